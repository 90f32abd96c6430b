/*
 * Holds a summary of stored instances: a count, the patient, an accession number and two UID
 * lists. Each value is set through its own setter, and the lists are kept as the references given.
 * Only the count and the patient have getters.
 */
package com.melvitro.archive.log;

import com.melvitro.log.audittrail.Patient;

import java.util.ArrayList;

public class AuditInstanceStoredInfo {

    /**
     * Stays 0, and pat stays null, until the matching setter is called.
     */
    private int numberOfInstances;
    private String accessionNumber;
    private Patient pat;
    private ArrayList<String> cUids;
    private ArrayList<String> sUids;

    public int getNumberOfInstances() {
        return numberOfInstances;
    }

    public void setNumberOfInstances(int numberOfInstances) {
        this.numberOfInstances = numberOfInstances;
    }

    public void setAccessionNumber(String accessionNumber) {
        this.accessionNumber = accessionNumber;
    }

    public Patient getPat() {
        return pat;
    }

    public void setPat(Patient pat) {
        this.pat = pat;
    }

    public void setCUids(ArrayList<String> cUids) {
        this.cUids = cUids;
    }

    public void setSUids(ArrayList<String> sUids) {
        this.sUids = sUids;
    }
}
