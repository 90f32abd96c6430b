/*
 * The constructor writes the whole message into xml in a fixed element order. It uses add for a
 * tag with its non-null attributes and addElement for text children. send only wraps that text in
 * a syslog header and sends it, so every call sends the same message. time is taken once, when the
 * object is built, and appears both as EventDateTime and in the header.
 */
package com.melvitro.log.audittrail2;

import com.melvitro.log.base.ActiveParticipant;
import com.melvitro.log.base.ParticipantObject;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

/**
 * The DICOM Instances Transferred audit message (EventID 110104, DCM), sent as RFC 5424 syslog over
 * UDP. Fields given null are left out; the last argument has no place in it (its caller gives null).
 */
public class DICOMInstancesTransferred {

    /**
     * Field initializers run before the constructor body, so time is already set when
     * EventDateTime uses it; truncating to milliseconds keeps at most three fractional digits in
     * Instant's ISO-8601 text.
     */
    private String time = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    private StringBuilder xml = new StringBuilder("<AuditMessage>");

    public DICOMInstancesTransferred(String outcome, String action, String eventType, String sourceID,
            String siteID, String sourceType, ActiveParticipant source, ActiveParticipant destination,
            ActiveParticipant process, ParticipantObject[] studies, ParticipantObject[] patients,
            String studyIDType, String detail) {
        // Each start tag is left open and closed by the ">" that begins the next call's text, so
        // these calls must stay in this order.
        add("<EventIdentification", "EventActionCode", action, "EventDateTime", time, "EventOutcomeIndicator", outcome);
        add("><EventID csd-code=\"110104\" codeSystemName=\"DCM\" originalText=\"DICOM Instances Transferred\"/>"
                + "<EventTypeCode", "originalText", eventType).append("/></EventIdentification>");
        // source, destination and process must all be non-null, since getAttributes is called on
        // each of them.
        for (ActiveParticipant p : new ActiveParticipant[] {source, destination, process}) {
            add("<ActiveParticipant", p.getAttributes()).append("/>");
        }
        add("<AuditSourceIdentification", "AuditEnterpriseSiteID", siteID, "AuditSourceID", sourceID);
        add("><AuditSourceTypeCode", "code", sourceType).append("/></AuditSourceIdentification>");
        // studies and patients must be non-null arrays, though they may be empty; only study
        // objects get an ID type code.
        addObjects(studies, studyIDType);
        addObjects(patients, null);
        xml.append("</AuditMessage>");
    }

    /**
     * After the priority, the header carries version 1, the timestamp, the local host name,
     * deviceName as the app name, a nil process ID, IHE+RFC-3881 as the message ID and nil
     * structured data, then the XML.
     */
    public void send(String deviceName) throws Exception {
        // PRI 85: facility authpriv (10), severity notice (5).
        byte[] data = ("<85>1 " + time + " " + InetAddress.getLocalHost().getHostName() + " " + deviceName
                + " - IHE+RFC-3881 - " + xml).getBytes(StandardCharsets.UTF_8);
        // audit.host defaults to localhost; getByName throws UnknownHostException for a name it
        // cannot resolve.
        InetAddress host = InetAddress.getByName(System.getProperty("audit.host", "localhost"));
        try (DatagramSocket socket = new DatagramSocket()) {
            // Integer.getInteger falls back to 514 when audit.port is unset or not a number. A
            // port outside 0 to 65535 makes the DatagramPacket constructor throw
            // IllegalArgumentException, so nothing is sent. The socket binds any free local port
            // and is closed by try-with-resources.
            socket.send(new DatagramPacket(data, data.length, host, Integer.getInteger("audit.port", 514)));
        }
    }

    /**
     * Each object becomes one ParticipantObjectIdentification element; a null name or description
     * drops that child element.
     */
    private void addObjects(ParticipantObject[] objects, String idType) {
        for (ParticipantObject o : objects) {
            add("<ParticipantObjectIdentification", "ParticipantObjectID", o.getId()).append('>');
            if (idType != null) {
                add("<ParticipantObjectIDTypeCode", "originalText", idType).append("/>");
            }
            addElement("ParticipantObjectName", o.getName());
            addElement("ParticipantObjectDescription", o.getDescription());
            xml.append("</ParticipantObjectIdentification>");
        }
    }

    // Appends the text, then name="value" for each pair whose value is not null.
    private StringBuilder add(String text, String... pairs) {
        xml.append(text);
        // pairs must have an even length, because an odd count reads past the end and throws. For
        // example, add("<A", "x", "1", "y", null) appends <A x="1" and leaves the tag open.
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                xml.append(' ').append(pairs[i]).append("=\"").append(pairs[i + 1]).append('"');
            }
        }
        return xml;
    }

    private void addElement(String name, String value) {
        if (value != null) {
            xml.append('<').append(name).append('>').append(value).append("</").append(name).append('>');
        }
    }
}
