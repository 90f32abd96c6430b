/*
 * Holds one audit source type code, kept as a string.
 */
package com.melvitro.log.tables;

public class AuditSourceType {

    public static final String IHE_IMAGE_MANAGER = "4";
}
