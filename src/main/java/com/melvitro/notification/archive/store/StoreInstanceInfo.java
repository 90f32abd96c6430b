/*
 * Keeps the SOP class UID of one instance; StoreSeriesInfo maps these by instance UID.
 */
package com.melvitro.notification.archive.store;

public class StoreInstanceInfo {

    private String classUid;

    public StoreInstanceInfo(String classUid) {
        this.classUid = classUid;
    }

    public String getClassUid() {
        return classUid;
    }
}
