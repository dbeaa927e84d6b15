/*
 * Holds a profile report's data: numeric id, job id, description, date, job setup id and name, and
 * its table items. Report(ReportItem) turns it into a Report, converting the id to a string and
 * deriving run status from the tables.
 */
package com.ralnoro.dm.services.profile.server.model;

import com.ralnoro.dm.services.profile.spi.model.ITable;

import java.io.Serializable;
import java.util.List;

/**
 * This class provides modeled data for a profile report.
 * 
 */

public class ReportItem implements Serializable {

    private static final long serialVersionUID = -6189567452199767981L;

    private int id;

    /**
     * Not read by Report(ReportItem), so the job id is not carried into the Report built from this
     * item.
     */
    private int jobId;

    private String reportDesc;

    private long reportDate;

    private int jobSetupId;

    private String jobSetupName;

    /**
     * Null until setTableItems is called; in that case Report(ReportItem) leaves both run flags
     * false.
     */
    List<ITable> tableItems = null;

    public ReportItem() {

    }

    public int getJobSetupId() {
        return this.jobSetupId;
    }

    public void setJobSetupId(int jobSetupId) {
        this.jobSetupId = jobSetupId;
    }

    public String getJobSetupName() {
        return this.jobSetupName;
    }

    public void setJobSetupName(String jobSetupName) {
        this.jobSetupName = jobSetupName;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReportDesc() {
        return this.reportDesc;
    }

    public void setReportDesc(String reportDesc) {
        this.reportDesc = reportDesc;
    }

    public int getJobId() {
        return this.jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public long getReportDate() {
        return this.reportDate;
    }

    public void setReportDate(long reportDate) {
        this.reportDate = reportDate;
    }

    public List<ITable> getTableItems() {
        return this.tableItems;
    }

    public void setTableItems(List<ITable> items) {
        this.tableItems = items;
    }

}
