/*
 * Holds one event type code text as a string constant.
 */
package com.melvitro.log.tables;

public class AuditEventTypeCode {

    public static final String PATIENT_MANAGEMENT = "Patient Management";
}
