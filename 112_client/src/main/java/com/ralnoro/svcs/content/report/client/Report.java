/*
 * Holds one report as a serializable data object: dates, content bytes, keywords, free-form
 * attributes, comments, responsible parties and cache name lists, on top of the display fields
 * inherited from ReportDisplayInfo. The no-argument constructor tags the object with the report
 * type code, while the other constructor lets a caller supply its own type. The keyword, attribute
 * and responsible-party getters create an empty collection on first call and hand back that same
 * live instance, so callers can add to it directly. The matching setters swap in the caller's
 * collection, including null.
 */
package com.ralnoro.svcs.content.report.client;

import com.ralnoro.svcs.common.client.ReferenceList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Report extends ReportDisplayInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Type code that the no-argument constructor passes to setObjectType; a caller that needs
     * another type uses Report(long) instead.
     */
    private static final long TYPE_REPORT = 98L;

    protected ReferenceList<ReportResponsibleParty> reportResponsibleParties;

    protected Date reportCreationDate;

    protected Date reportModifiedDate;

    protected Date reportReferenceDate;

    protected byte[] reportContent;

    protected List<String> keywords;

    protected Map<String, String> attributes;

    protected String comments;

    protected List<String> reportCacheNames;

    protected List<String> reportCacheItemNames;

    protected byte[] document;

    protected String locationPath;

    protected String reportParent;

    public Report() {
        this(TYPE_REPORT);
    }

    /**
     * Only the object type is set here; every field declared in this class stays null until a
     * setter runs or, for the three lazily built collections, until their getter is first called.
     */
    public Report(long objectType) {
        setObjectType(objectType);
    }

    /**
     * Never returns null: whenever the field is null, even after setReportResponsibleParty(null),
     * a new empty list is created, stored and returned.
     */
    public ReferenceList<ReportResponsibleParty> getReportResponsibleParties() {
        if (reportResponsibleParties == null) {
            reportResponsibleParties = new ReferenceList<ReportResponsibleParty>();
        }

        return this.reportResponsibleParties;
    }

    public Date getReportCreationDate() {
        return reportCreationDate;
    }

    public void setReportCreationDate(Date value) {
        reportCreationDate = value;
    }

    public Date getReportModifiedDate() {
        return reportModifiedDate;
    }

    public void setReportModifiedDate(Date value) {
        reportModifiedDate = value;
    }

    public Date getReportReferenceDate() {
        return reportReferenceDate;
    }

    public void setReportReferenceDate(Date value) {
        reportReferenceDate = value;
    }

    @Deprecated
    public byte[] getReportContent() {
        return reportContent;
    }

    @Deprecated
    public void setReportContent(byte[] value) {
        reportContent = value;
    }

    public List<String> getKeywords() {
        if (keywords == null) {
            keywords = new ArrayList<String>();
        }

        return keywords;
    }

    public Map<String, String> getAttributes() {
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }

        return this.attributes;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    public byte[] getDocument() {
        return document;
    }

    public void setDocument(byte[] value) {
        document = value;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up through
     * getReportResponsibleParties.
     */
    public void setReportResponsibleParty(ReferenceList<ReportResponsibleParty> reportResponsibleParties) {
        this.reportResponsibleParties = reportResponsibleParties;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setAttributes(Map<String, String> attributeMap) {
        this.attributes = attributeMap;
    }

    public String getReportParent() {
        return reportParent;
    }

    public void setReportParent(String value) {
        this.reportParent = value;
    }

    public void setReportCacheItemNames(List<String> cacheItemList) {
        this.reportCacheItemNames = cacheItemList;
    }

    /**
     * Returns a raw List and has no lazy default, unlike keywords and attributes, so this is null
     * until setReportCacheItemNames assigns a list.
     */
    public List getReportCacheItemNames() {
        return this.reportCacheItemNames;
    }

    public void setReportCacheNames(List<String> cacheNames) {
        this.reportCacheNames = cacheNames;
    }

    /**
     * Also raw and possibly null, since only setReportCacheNames assigns this field.
     */
    public List getReportCacheNames() {
        return this.reportCacheNames;
    }
}
