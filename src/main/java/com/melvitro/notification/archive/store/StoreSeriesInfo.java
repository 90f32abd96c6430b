/*
 * Tracks one series' instances twice: as a list of instance UIDs in arrival order, and as a map
 * from UID to class. Callers must keep the two in step.
 */
package com.melvitro.notification.archive.store;

import java.util.ArrayList;
import java.util.HashMap;

public class StoreSeriesInfo {

    private ArrayList<String> listInst = new ArrayList<>();
    private HashMap<String, StoreInstanceInfo> mapInst = new HashMap<>();

    /**
     * Counts list entries, so a repeated UID counts twice.
     */
    public int getInstCnt() {
        return listInst.size();
    }

    public ArrayList<String> getListInst() {
        return listInst;
    }

    public HashMap<String, StoreInstanceInfo> getMapInst() {
        return mapInst;
    }
}
