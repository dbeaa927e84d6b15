package com.ralnoro.svcs.dm.businessdata.server.util;

/**
 * The name of the database schema that holds the current (not snapshot) glossary.
 */
public class DefaultSchema {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
