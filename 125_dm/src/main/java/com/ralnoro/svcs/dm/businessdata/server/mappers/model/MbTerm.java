/*
 * Maps a MyBatis term, with its current version and item collection, onto the client Term in one
 * of two shapes. toTerm copies every item as a TermItem and marks the result populated. toTermInfo
 * copies the relation label and pulls description, status, importance and requirements out of the
 * items by context type. Both start from toTermCommon, which copies the base fields and adds
 * version and lock details only when currentVersion is set. Both loop over items, so items must be
 * non-null before either conversion is called.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers.model;

import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * MyBatis specific definition of the Term.
 * 
 */
public class MbTerm extends MbBasicTerm {
    public Date createDate;
    public String createdByID;
    public MbTermVersion currentVersion;
    public String relationLabel; // this is a label used when retrieving related terms
    /**
     * Must be non-null before toTerm or toTermInfo runs, since iterating a null collection throws
     * NullPointerException.
     */
    public Collection<MbTermItem> items;

    public MbTerm() {
    }

    public Collection<MbTermItem> getItems() {
        return items;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("Term={");
        sb.append("termID=").append(termID);
        // A term with no current version prints termVersionID=0.
        sb.append(", termVersionID=").append(this.currentVersion != null ? this.currentVersion.termVersionID : 0);
        sb.append(", termName=").append(this.name);
        sb.append(", termType=").append(this.type);
        sb.append(", parentID=").append(parentID);
        sb.append(", typeID=").append(typeID);
        sb.append(", createDate=").append(createDate);        
        sb.append(", workflowID=").append(this.workflowID != null ? this.workflowID : "");
        sb.append("}");

        return sb.toString();
    }

    public Term toTerm() {
        Term t = toTermCommon();
        List<TermItem> termItems = new ArrayList<TermItem>();
        // Items keep the iteration order of the collection.
        for (MbTermItem ti: items) {
            termItems.add(ti.toTermItem());
        }
        
        t.setItems(termItems.toArray(new TermItem[termItems.size()]));        
        t.realTermID = this.realTermID;
        // Only this full conversion sets populated; toTermInfo leaves it at the Term default.
        t.populated = true;
        
        return t;
    }

    public Term toTermInfo() {
        Term term = toTermCommon();

        term.label = this.relationLabel;
        
        // A later item of the same context type overwrites an earlier one, and items of other
        // types are ignored.
        for (MbTermItem item : this.getItems()) {
            String type = item.contextType;

            if ("DF_DESCRIPTION".equals(type)) {
                // Only the first attribute's value is used, and an item with no attributes leaves
                // the description unset.
                if (item.attributes.size() > 0)
                    term.description = item.attributes.get(0).getItemAttributeValue();
            } else if ("DF_STATUS".equals(type)) {
                // Status and importance take the item's ID, not an attribute value.
                term.status = item.itemID;
            } else if ("DF_IMPORTANCE".equals(type)) {
                term.importance = item.itemID;
            } else if ("DF_REQUIREMENTS".equals(type)) {
                if (item.attributes.size() > 0)
                    term.requirements = item.attributes.get(0).getItemAttributeValue();
            }
        }

        return term;
    }

    private Term toTermCommon() {
        Term t = new Term();

        t.id = termID;
        t.name = this.name;
        t.parentID = parentID;
        t.typeID = typeID;
        t.hasDraft = getHasDraft();
        t.realTermID = this.realTermID;
        t.workflowInstanceID = workflowID;
        // Only the exact, case-sensitive string "Y" sets the flag; null or any other value gives
        // false.
        t.isPendingDelete = "Y".equals(this.isPendingDelete);
        t.createdByID = this.createdByID;
        t.createdDate = this.createDate;
        t.isLocked = "Y".equals(this.isLocked);

        // Without a current version, the version, lock and modification fields keep their Term
        // defaults.
        if (this.currentVersion != null) {
            t.isDraft = this.currentVersion.minorVersion > 0;
            t.hasPublished = this.currentVersion.version > 0;
            t.lockedByID = this.currentVersion.lockedByID;
            t.lockedDate = this.currentVersion.lockedDate;
            // The modifier and modified date are the creator and creation date of the current
            // version.
            t.modifiedByID = this.currentVersion.createdByID;
            t.modifiedDate = this.currentVersion.createDate;
            t.version = this.getInt(this.currentVersion.version);
            t.minorVersion = this.getInt(this.currentVersion.minorVersion);
            t.versionID = this.getInt(this.currentVersion.termVersionID);
        }

        return t;
    }

    /**
     * A null version number becomes 0.
     */
    private int getInt(Integer in) {
        if (in == null)
            return 0;
        else
            return in;
    }
}
