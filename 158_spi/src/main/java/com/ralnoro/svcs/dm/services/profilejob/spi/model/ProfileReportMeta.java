/*
 * Serializable bean for the profilereportmeta root element, bound by JAXB through its getters and
 * setters. It links a report to its job through jobId and keeps the report XML as one string.
 */
package com.ralnoro.svcs.dm.services.profilejob.spi.model;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A report (one run) of a profile job: its status, start and end times, content (the report's
 * XML) and the folder it is filed in.
 */
@XmlRootElement(name = "profilereportmeta")
public class ProfileReportMeta implements IProfileReportMeta, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both ids are primitive ints, so each one reads as 0 until it is set.
     */
    private int id;
    private int jobId;
    private ReportStatus status;
    /**
     * The Date setters store the caller's object and the getters hand that same object back, so
     * changing the Date later changes this report's times too.
     */
    private Date startTime;
    private Date endTime;
    private String content;
    /**
     * The folder path is a plain string, and nothing here checks its form.
     */
    private String folderPath;

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getJobId() {
        return jobId;
    }

    @Override
    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    @Override
    public ReportStatus getStatus() {
        return status;
    }

    @Override
    public void setStatus(ReportStatus status) {
        this.status = status;
    }

    @Override
    public Date getStartTime() {
        return startTime;
    }

    @Override
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    @Override
    public Date getEndTime() {
        return endTime;
    }

    @Override
    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getFolderPath() {
        return folderPath;
    }

    @Override
    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }
}
