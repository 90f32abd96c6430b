/*
 * Stores a participant's five attributes as a flat name, value array in a fixed order.
 * DICOMInstancesTransferred.add turns these into XML attributes and leaves out those whose value
 * is null.
 */
package com.melvitro.log.base;

public class ActiveParticipant {

    private String[] attributes;

    /**
     * Leaves UserName and both network access point values null, so only UserID and
     * AlternativeUserID are written.
     */
    public ActiveParticipant(String userID, String alternativeUserID) {
        this(userID, alternativeUserID, null, null, null);
    }

    public ActiveParticipant(String userID, String alternativeUserID, String userName,
            String networkAccessPointID, String networkAccessPointTypeCode) {
        attributes = new String[] {"UserID", userID, "AlternativeUserID", alternativeUserID, "UserName", userName,
                "NetworkAccessPointID", networkAccessPointID, "NetworkAccessPointTypeCode", networkAccessPointTypeCode};
    }

    // The attributes of its element, as name, value pairs.
    public String[] getAttributes() {
        return attributes;
    }
}
