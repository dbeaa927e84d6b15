/*
 * Describes one profile report: id, date, description, job details, run-status flags, its table
 * items and its other profile versions. Three constructors build it: an empty one with new lists,
 * a copy of another IReport, or a conversion from a ReportItem that derives run status from the
 * tables. The remaining members are getters and setters that store references as given.
 */
package com.ralnoro.dm.services.profile.server.model;

import com.ralnoro.dm.services.profile.spi.model.IReport;
import com.ralnoro.dm.services.profile.spi.model.ITable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class provides information about a single profile report.
 * 
 */
public class Report implements Serializable, IReport {
    private static final long serialVersionUID = 4751282105532159742L;

    private String id;

    private long date;

    private String desc;

    private int jobSetupId;

    private String jobName;

    private String jobPath;

    private boolean isRunFinished = false;

    private boolean finishedWithError = false;

    /**
     * Package-private, like tableItems, so code in the same package can reach these lists without
     * the setters.
     */
    List<IReport> profileVersions;

    List<ITable> tableItems = null;

    public Report() {
        profileVersions = new ArrayList<IReport>();
        tableItems = new ArrayList<ITable>();
    }

    /**
     * Copies the scalar fields, and copies both lists into new ArrayLists. Adding or removing
     * entries here does not change the source, but the table and report elements themselves are
     * shared. Both source lists must be non-null, because the ArrayList copy constructor rejects
     * null.
     */
    public Report(IReport report) {
        this.id = report.getId();
        this.date = report.getDate();
        this.desc = report.getDesc();
        this.jobSetupId = report.getJobSetupId();
        this.jobName = report.getJobName();
        this.jobPath = report.getJobPath();
        this.isRunFinished = report.isRunFinished();
        this.finishedWithError = report.isFinishedWithError();
        this.tableItems = new ArrayList<ITable>(report.getTableItems());
        this.profileVersions = new ArrayList<IReport>(report.getProfileVersions());
    }

    /**
     * The id becomes the decimal text of the int id, so 42 becomes "42". The table list is kept by
     * reference. jobPath and profileVersions stay null, so getProfileVersions returns null until
     * setProfileVersions is called.
     */
    public Report(ReportItem reportItem) {
        this.id = Integer.toString(reportItem.getId());
        this.desc = reportItem.getReportDesc();
        this.jobName = reportItem.getJobSetupName();
        this.jobSetupId = reportItem.getJobSetupId();
        this.tableItems = reportItem.getTableItems();

        // A report with tables has finished; any unsuccessful table marks it as finished with error.
        if (this.id != null && tableItems != null && tableItems.size() > 0) {
            // With two tables where the second is unsuccessful, both flags end true and the loop
            // stops at that table; with null or empty tables both flags stay false.
            this.isRunFinished = true;
            for (ITable tableItem : tableItems) {
                if (!tableItem.isRunSuccessful()) {
                    this.finishedWithError = true;
                    break;
                }
            }
        }
        this.date = reportItem.getReportDate();
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public int getJobSetupId() {
        return jobSetupId;
    }

    public void setJobSetupId(int jobSetupId) {
        this.jobSetupId = jobSetupId;
    }

    @Override
    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    @Override
    public String getJobPath() {
        return jobPath;
    }

    public void setJobPath(String jobPath) {
        this.jobPath = jobPath;
    }

    @Override
    public List<ITable> getTableItems() {
        return tableItems;
    }

    public void setTableItems(List<ITable> items) {
        tableItems = items;
    }

    @Override
    public boolean isRunFinished() {
        return isRunFinished;
    }

    public void setRunFinished(boolean isFinished) {
        this.isRunFinished = isFinished;
    }

    @Override
    public boolean isFinishedWithError() {
        return finishedWithError;
    }

    public void setFinishedWithError(boolean hasRunError) {
        this.finishedWithError = hasRunError;
    }

    @Override
    public List<IReport> getProfileVersions() {
        return this.profileVersions;
    }

    public void setProfileVersions(List<IReport> versions) {
        this.profileVersions = versions;
    }
}
