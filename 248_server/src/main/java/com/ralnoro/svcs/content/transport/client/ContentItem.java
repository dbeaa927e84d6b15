/*
 * Describes one item of a content package by three string fields (id, name and object type), each
 * null until its setter is called.
 */
package com.ralnoro.svcs.content.transport.client;

import java.io.Serializable;

/**
 * An item of a content package: its id, name and object type.
 */
public class ContentItem implements Serializable {

    /**
     * The fixed version ID keeps serialized items readable across builds only while the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String objectType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }
}
