/*
 * Content node holding a library's secured tables as a child reference list.
 */
package com.ralnoro.svcs.content.platform.secureddata.client;

import com.ralnoro.svcs.common.client.ChildReferenceList;
import com.ralnoro.svcs.content.framework.client.ContentNode;

import java.io.Serializable;

public class SecuredLibrary extends ContentNode implements Serializable {

    private static final long serialVersionUID = 1L;

    private ChildReferenceList<SecuredTable> tables;

    /**
     * Gets the value of the tables property.
     *
     */
    public ChildReferenceList<SecuredTable> getTables() {
        // The list is created on first access, so callers can add to it without a null check, even
        // after setTables(null).
        if (tables == null) {
            tables = new ChildReferenceList<SecuredTable>();
        }
        return tables;
    }

    public void setTables(ChildReferenceList<SecuredTable> tables) {
        this.tables = tables;
    }
}
