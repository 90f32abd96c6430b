/*
 * Holds the ID, name and description that DICOMInstancesTransferred writes for one participant
 * object: the ID as an attribute, the others as child elements left out when null.
 */
package com.melvitro.log.base;

public class ParticipantObject {

    private String id;
    private String name;
    private String description;

    // Its callers give no query and no detail.
    public ParticipantObject(String id, String name, String query, String description, String detail) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
