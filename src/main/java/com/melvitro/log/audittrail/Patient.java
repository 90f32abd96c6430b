/*
 * Holds a patient's ID, name and study UIDs, fixed at construction. getStudyUids returns the same
 * array that was passed in, so changes to that array show through.
 */
package com.melvitro.log.audittrail;

public class Patient {

    private String patientID;
    private String patientName;
    private String[] studyUids;

    public Patient(String patientID, String patientName, String[] studyUids) {
        this.patientID = patientID;
        this.patientName = patientName;
        this.studyUids = studyUids;
    }

    public String getPatientID() {
        return patientID;
    }

    public String getPatientName() {
        return patientName;
    }

    public String[] getStudyUids() {
        return studyUids;
    }
}
