package com.ralnoro.svcs.dm.services.profilejob.spi.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The profile of one table in a report: the table's location and name, and the content (the
 * table's part of the report XML).
 */
@XmlRootElement(name = "profilereporttable")
public class ProfileReportTable implements IProfileReportTable, Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String location;
    private String tableName;
    private String content;
    private int reportId;

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /** The id of the report that profiled the table. */
    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public String getTableName() {
        return tableName;
    }

    @Override
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }
}
