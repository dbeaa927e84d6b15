package com.ralnoro.svcs.dm.businessdata.client.model;

import java.util.Arrays;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The base term information.
 *
 */
@XmlRootElement(name="term")
public class Term extends BasicTerm {
    /**
     * The user who created this term.
     */
    public String createdByID;
    /**
     * The name of the user who created this term.
     */
    public String createdByName;
    /**
     * The creation date of this term.
     */
    public Date createdDate;
    /**
     * A value indicating whether the term is currently locked for editing.
     */
    public boolean isLocked;
    /**
     * The ID of the user that has locked the term for editing.
     */
    public String lockedByID;
    /**
     * The full name of the user that has locked the term for editing.
     */
    public String lockedByName;
    /**
     * Date time on which the term was locked for editing.
     */
    public Date lockedDate;
    /**
     * The ID of the user that modified the term.
     */
    public String modifiedByID;
    /**
     * The full name of the user that modified the term.
     */
    public String modifiedByName;
    /**
     * The date at which the term was modified.
     */
    public Date modifiedDate;
    /**
     * version and minorVersion print together as "version.minorVersion", for example 2.1.
     * versionID is a separate field.
     */
    public int version;
    public int minorVersion;
    /**
     * The historical version of the term.
     */
    public int versionID;
    /**
     * This is set on a draft to indicate that it has been marked for deletion.
     */
    public boolean isPendingDelete;
    /**
     * The short description of the term.
     */
    public String label;
    public boolean populated;
    /**
     * The actual detail associated with the definition of the term.
     */
    public String description;
    /**
     * The actual detail associated with the requirements of the term.
     */
    public String requirements;
    /**
     * The relative importance on a scale of 1 (highly unimportant) to 5 (highly important).
     */
    public int importance;
    /**
     * The status of this term.
     * Values are 0 = Active, 1 = Pending, 2 = Obsolete, 3 = Candidate
     */
    public int status;
    /**
     * Get an array of term items to describe member properties of a term.
     */
    public TermItem[] getItems() {
        // Returns a copy of the array, so changing the returned array leaves the term unchanged.
        // The copy is shallow: the TermItem objects are shared. Null stays null.
        return items != null ? Arrays.copyOf(items, items.length) : null;
    }
    /**
     * Set the array of term items that describe member properties of a term.
     */
    public void setItems(TermItem[] value) {
        // Stores a shallow copy, so later changes to the caller's array do not reach the term.
        // Null is kept as null.
        items = value != null ? Arrays.copyOf(value, value.length) : null;
    }
    /**
     * A collection of properties that describe this term.
     *
     * This will include the attributes and roles through the self-contained
     * list of column-wise data curves which describe the associated properties.
     * Do not change this property but we can assign value to it.
     */
    private TermItem[] items;
    @Override
    public String toString() {
        // Example: id 42, name Revenue, versionID 108, version 2.1 gives "42:Revenue:108:2.1:",
        // including the trailing colon.
        return Integer.toString(id) + ':'
               + name + ':'
               + Integer.toString(versionID) + ':'
               + Integer.toString(version) + '.'
               + Integer.toString(minorVersion) + ':';
    }
}
