/*
 * Holds one flat term row filled from a database call and turns it into a client Term through
 * toTermInfo, which copies each column and derives the draft and published flags from the version
 * numbers.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers.model;

import com.ralnoro.svcs.dm.businessdata.client.model.Term;

import java.util.Date;

public class MbFlatTerm {
    // properties will be reflected to be set from db call
    public int row;
    public int id;
    public String name;
    public Integer parentId;
    public int typeId;
    public boolean hasDraft;
    public boolean isDeletePending;
    public String workflowId;
    public int majorVersion;
    public int minorVersion;
    public Date modifiedDate;
    public String modifiedById;
    public String lockedById;
    public String description;
    public int statusId;
    public int importanceId;

    public MbFlatTerm() {
    }

    public Term toTermInfo() {
        Term term = new Term();
        // The mapped row number is one-based, so row 1 becomes index 0 here.
        term.row = row - 1; // zero-based index to the page
        term.id = id;
        term.name = name;
        // The parent column can be null for a term without a parent, and toInt maps that null to
        // 0.
        term.parentID = toInt(parentId);
        term.typeID = typeId;
        term.hasDraft = hasDraft;
        term.isPendingDelete = isDeletePending;
        term.workflowInstanceID = workflowId;
        term.version = majorVersion;
        term.minorVersion = minorVersion;
        term.lockedByID = lockedById;
        term.modifiedDate = modifiedDate;
        term.modifiedByID = modifiedById;
        // A minor version above 0 marks a draft and a major version above 0 marks a published
        // term, so 0.1 is an unpublished draft and 2.0 is published with no draft.
        term.isDraft = minorVersion > 0;
        term.hasPublished = majorVersion > 0;
        term.description = description;
        term.status = toInt(statusId);
        term.importance = toInt(importanceId);
        return term;
    }

    /**
     * Null becomes 0; the int fields passed here are autoboxed and come back unchanged.
     */
    private int toInt(Integer integer){
        return integer != null ? integer.intValue() : 0;
    }

    @Override
    public String toString() {
        return id + ":" + name;
    }

}
