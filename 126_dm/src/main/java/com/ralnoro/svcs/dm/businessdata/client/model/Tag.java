package com.ralnoro.svcs.dm.businessdata.client.model;

/**
 * The tag associated with a term.
 *
 */
public class Tag {
    /**
     * Tagged identifier, unique per term and tag combination.
     */
    public int id;
    /**
     * The name of the tag.  Method names that return a list of tags will
     * always fill the name property.
     */
    public String name;
    /**
     * The ID of the tag associated with a term.
     * Tagged identifier, unique per term and tag combination.
     */
    public String resourceID;
}
