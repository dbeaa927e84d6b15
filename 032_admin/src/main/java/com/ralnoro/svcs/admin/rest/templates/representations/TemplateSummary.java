/*
 * Carries one entry of the template list as a mutable bean. Each field is set on its own, and any
 * of them may stay null.
 */
package com.ralnoro.svcs.admin.rest.templates.representations;

import java.util.Date;
import java.util.Locale;

/**
 * A notification template or letterhead in the list of the editor: its id, name, locale, who made
 * and last changed it and when, and its active version.
 */
public class TemplateSummary {
    /**
     * The setters check nothing, so any field may be null or empty when the object is serialized.
     */
    private String id;
    private String name;
    private Locale locale;
    /**
     * createdBy and modifiedBy are plain strings, and nothing here ties them to stored users.
     */
    private String createdBy;
    private String modifiedBy;
    /**
     * Date is mutable and is stored and returned as given, so a change made through either
     * reference shows up in this object.
     */
    private Date lastModifiedDate;
    /**
     * The active version is held as text, so "10" and "9" are compared as strings, not as numbers.
     */
    private String activeVersion;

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
    public Locale getLocale() {
        return locale;
    }
    public void setLocale(Locale locale) {
        this.locale = locale;
    }
    public String getCreatedBy() {
        return createdBy;
    }
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }
    public String getModifiedBy() {
        return modifiedBy;
    }
    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }
    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }
    public String getActiveVersion() {
        return activeVersion;
    }
    public void setActiveVersion(String activeVersion) {
        this.activeVersion = activeVersion;
    }
}
