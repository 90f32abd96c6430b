/*
 * Collects stored datasets into a tree of studies, series and instances keyed by their UIDs. It
 * also keeps the last dataset added, which getDs returns.
 */
package com.melvitro.notification.archive.store;

import java.util.Hashtable;

import org.dcm4che.data.Dataset;
import org.dcm4che.dict.Tags;

public class StoreInfoHandler {

    private Hashtable<String, StoreStudyInfo> mapStyInfo = new Hashtable<>();
    private Dataset ds;

    public void addInstance(Dataset ds) {
        this.ds = ds;
        // Hashtable rejects null keys, so a dataset without a study or series UID throws
        // NullPointerException here, before the tree changes.
        StoreSeriesInfo series = mapStyInfo.computeIfAbsent(ds.getString(Tags.StudyInstanceUID), k -> new StoreStudyInfo())
                .getMapSerInfo().computeIfAbsent(ds.getString(Tags.SeriesInstanceUID), k -> new StoreSeriesInfo());
        String instUid = ds.getString(Tags.SOPInstanceUID);
        // A repeated instance UID is listed twice but keeps a single map entry holding the latest
        // class UID.
        series.getListInst().add(instUid);
        series.getMapInst().put(instUid, new StoreInstanceInfo(ds.getString(Tags.SOPClassUID)));
    }

    public Hashtable<String, StoreStudyInfo> getMapStyInfo() {
        return mapStyInfo;
    }

    public Dataset getDs() {
        return ds;
    }
}
