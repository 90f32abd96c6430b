/*
 * Holds one participant object ID type code as a string constant.
 */
package com.melvitro.log.tables;

public class ParticipantObjectIDType {

    public static final String IHE_TRANSACTION_RETRIEVES_IMAGES = "RAD-16";
}
