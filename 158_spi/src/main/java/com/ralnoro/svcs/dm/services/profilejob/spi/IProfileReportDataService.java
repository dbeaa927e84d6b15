package com.ralnoro.svcs.dm.services.profilejob.spi;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnDetailsMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobMetaReport;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobNotesMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileReportMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileReportTable;

import java.util.Date;
import java.util.List;

public interface IProfileReportDataService {

    //
    // Creation methods.
    //
    IProfileJobMeta createNewJob(String name, String jobContent);

    int saveJob(IProfileJobMeta profileJob);

    IProfileJobNotesMeta createNewJobNotes(int profileJobId, String jobNotesContent);

    void saveJobNotes(IProfileJobNotesMeta jobNotes);

    IProfileJobMeta getJobById(int jobId);

    IProfileJobNotesMeta getNotesById(int Id);

    IProfileReportMeta createNewReport(IProfileJobMeta profileJobMeta);
    
    IProfileReportMeta createNewReport(IProfileJobMeta profileJobMeta, String folderPath);

    List<IProfileReportMeta> getReports(IProfileJobMeta profileJobMeta);

    IProfileReportTable createNewReportTable(IProfileReportMeta profilereport, String location, String tableName);

    void addReportTableColumns(IProfileReportTable profilereporttable, List<String> columnNames);

    void addReportTableColumnDetails(IProfileReportTable profilereporttable, String columnId, String columnName, String freqDataJSON,
            String patternJSON);

    List<Table> getReportTables(IProfileReportMeta profileReport);
    
    List<IProfileReportTable> getProfileReportTables(IProfileReportMeta profileReport);
    
    IProfileReportTable getTableById(int id);
    
    void saveTable(IProfileReportTable profileReportTable);

    IProfileReportMeta getReportById(int reportId);

    List<IProfileColumnDetailsMeta> getColumnsDetailsByTableId(int tableId);

    IProfileColumnDetailsMeta getColumnDetailsByIdAndName(int tableId, String columnName);

    void deleteReport(IProfileReportMeta profileReport);
    
    void saveReport(IProfileReportMeta profileReport);

    List<IProfileJobMetaReport> getJobsAndRecentReports();

    IProfileJobMetaReport getJobAndRecentReportByJobId(int jobId);

    IProfileJobMeta getJobByLocationAndName(String location, String jobName);

    List<Table> getReportTablesinLocation(String baseLocation);

    void deleteJob(IProfileJobMeta job);

    /**
     * Gets the latest (most recent end time) profile report for a location and table and returns the folder path for 
     * that report.
     * @param location  The location of the job run by the report.
     * @param tableName  The table name of the job run by the report.
     * @param artifactsPath  The artifacts folder path where reports are written to. Reports for a job are stored
     * in subdirectory named using the job name and creation date. If this param is null, then the folder path column
     * in the database for the matching report will be returned.
     * @return The folder path for the profile report or null if there's no report for the location and table.
     */
    String getLatestProfileLocationForColumn(String location, String tableName, String artifactsPath);
    
    void cleanupReportsForJob(int jobId, Date cutoffDate);

    void cleanupAllReports(Date cutoffDate);
}
