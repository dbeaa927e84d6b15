package com.ralnoro.svcs.dm.businessdata.client.model;

/**
 * Contains the actual role entry details.
 *
 * These are intended to represent the type of roles that are performed with terms
 */
public class Role {
    /**
     * The unqiue id of the role.
     */
    public int id;
    /**
     * The name of the role.
     */
    public String name;
    /**
     * The description of the role.
     */
    public String desc;
    /**
     * The ID of the term type this role belongs to.
     */
    public int termTypeId;

    /**
    * @return a string representation in the form of id : termTypeId : name.
    **/
    @Override
    public String toString() {
        // Example: "3:7:Owner". A null name prints "null". Contact.toString embeds this text.
        return Integer.toString(id) + ':' + Integer.toString(termTypeId) + ':' + name;
    }
}
