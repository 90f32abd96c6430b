/*
 * Groups a host name, IP address and aeTitle, set once in the constructor.
 */
package com.melvitro.log.audittrail;

public class RemoteNode {

    private String hostName;
    private String ip;
    private String aeTitle;

    public RemoteNode(String hostName, String ip, String aeTitle) {
        this.hostName = hostName;
        this.ip = ip;
        this.aeTitle = aeTitle;
    }
}
