/*
 * Maps series UIDs to the series of one study; as a Hashtable, it throws on null keys.
 */
package com.melvitro.notification.archive.store;

import java.util.Hashtable;

public class StoreStudyInfo {

    private Hashtable<String, StoreSeriesInfo> mapSerInfo = new Hashtable<>();

    public Hashtable<String, StoreSeriesInfo> getMapSerInfo() {
        return mapSerInfo;
    }
}
