/*
 * Carries the lighter display fields of a report (locale, location, author, type, a quick note and
 * a size) on top of ContentNode. The getters and setters are plain and have no checks, so each
 * string may be null and the size starts at 0.
 */
package com.ralnoro.svcs.content.report.client;

import com.ralnoro.svcs.content.framework.client.ContentNode;

import java.io.Serializable;

public class ReportDisplayInfo extends ContentNode implements Serializable {
    private static final long serialVersionUID = 1L;

    protected String locale;

    protected String location;

    protected String reportAuthor;

    protected String reportType;

    protected String quickNote;

    protected long reportSize;

    public String getLocale() {
        return locale;
    }

    public void setLocale(String value) {
        locale = value;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String value) {
        location = value;
    }

    public String getReportAuthor() {
        return reportAuthor;
    }

    public void setReportAuthor(String value) {
        reportAuthor = value;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String value) {
        reportType = value;
    }

    public String getQuickNote() {
        return quickNote;
    }

    public void setQuickNote(String value) {
        quickNote = value;
    }

    /**
     * The size accessors are named SizeOfContent but read and write the reportSize field.
     */
    public long getSizeOfContent() {
        return reportSize;
    }

    public void setSizeOfContent(long value) {
        reportSize = value;
    }

}
