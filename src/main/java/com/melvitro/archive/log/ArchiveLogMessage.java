/*
 * Buffers log lines in memory, each prefixed INFO or ERROR and ended by a newline; toString
 * returns all of them at once.
 */
package com.melvitro.archive.log;

public class ArchiveLogMessage {

    private StringBuilder entries = new StringBuilder();

    public void addInfo(String message) {
        entries.append("INFO ").append(message).append('\n');
    }

    public void addError(String message, Exception e) {
        // The exception is written through its toString, so the class name appears in the line.
        entries.append("ERROR ").append(message).append(' ').append(e).append('\n');
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
