// Stand-in for dcm4che 1.x (no registry serves it): a plain map from tag to string value.
package org.dcm4che.data;

import java.util.HashMap;

public class Dataset {

    private HashMap<Integer, String> values = new HashMap<>();

    public void putString(int tag, String value) {
        values.put(tag, value);
    }

    public String getString(int tag) {
        return values.get(tag);
    }
}
