package com.ralnoro.svcs.dm.services.profilejob.server.dao;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnData;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnDetailsMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobMetaReport;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobNotesMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileReportMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileReportTable;

import java.util.List;

/**
 * IProfileReportDataServiceDAO: Service for Execution information
 */
public interface IProfileReportDataServiceDAO
{

   /**
    * Create a new Profile job.
    *
    * @param name
    * @param uri
    * @return
    */
   public IProfileJobMeta createNewJob(String name, String uri);

   /**
    * Save profile job.
    *
    * @param item
    * @return
    */
   public int saveJob(IProfileJobMeta item);

   /**
    * Delete profile job.
    *
    * @param item
    */
   public void deleteJob(IProfileJobMeta item);

   /**
    * Retrieve the specified profile job.
    *
    * @param jobId
    * @return
    */
   public IProfileJobMeta getJobById(int jobId);

   /**
    * Create a new Profile report.
    *
    * @param jobMeta
    * @return
    */
   public IProfileReportMeta createNewReport(IProfileJobMeta jobMeta);

   /**
    * Same as createNewReport(jobMeta), but also takes a location uri for the new report.
    */
   public IProfileReportMeta createNewReport(IProfileJobMeta jobMeta, String uri);
   /**
    * Fetch associated reports for a job.
    *
    * @param jobMeta
    * @return
    */
   public List<IProfileReportMeta> getReports(IProfileJobMeta jobMeta);

   /**
    * Fetch tables for a specified report.
    *
    * @param item
    * @return
    */
   public List<Table> getReportTables(IProfileReportMeta item);
   /**
    * Unlike getReportTables, this returns the profile report table records rather than
    * object-definition Table models.
    */
   public List<IProfileReportTable> getProfileReportTables(IProfileReportMeta item);
   /**
    * get a list of all the tables available in the specified location.
    *
    * @param location
    * @return
    */
   public List<Table> getReportTablesinLocation(String location);

   /**
    * Retrieve report and location_uri from the report id
    */
   public IProfileReportMeta getReportById(int reportId);

   /**
    * Retrieve a list of column details for a table id.
    *
    * @param tableId
    * @return
    */
   public List<IProfileColumnDetailsMeta> getColumnsDetailsByTableId(int tableId);

   /**
    * Retrieve column details for a table id and specified column name.
    *
    * @param tableId
    * @param columnName
    * @return
    */
   public IProfileColumnDetailsMeta getColumnDetailsByIdAndName(int tableId, String columnName);

   /**
    * Delete profile report.
    *
    * @param item
    */
   public void deleteReport(IProfileReportMeta item);

   /**
    * Save profile report.
    *
    * @param item
    */
   public void saveReport(IProfileReportMeta item);

   /**
    * Returns a list of jobs with the their most recent report as a child.
    *
    * @return list of jobs
    */
   public List<IProfileJobMetaReport> getJobsAndRecentReports();

   /**
    * Retrieves a (job and recent report) pair, using the job id as a filter.
    *
    * @param jobId
    * @return
    */
   public IProfileJobMetaReport getJobAndRecentReportByJobId(int jobId);

   /**
    * Returns a job based on the location and name
    */
   public IProfileJobMeta getJobByLocationAndName(String location, String name);

  /**
   * Create a report table  */
  public IProfileReportTable createNewReportTable(IProfileReportMeta reportMeta, String schemaName, String tableName);

  /**
   * Add a report table columns */
  public void addReportTableColumns(IProfileReportTable reportTable, List<String> columnNames);

  /**
   * Adds details for one named column of reportTable. Unlike the int ids used elsewhere here,
   * lastProfileReportId is taken as a string.
   */
  public void addReportTableColumnDetails(IProfileReportTable reportTable, String columnName, String path, String type, String lastProfileReportId);

  /**
   * Looks up by schema, table and column name rather than by a numeric id.
   */
  public String getLatestProfileLocationForColumn(String schemaName, String tableName, String columnName);

  /**
   * Looks up a report table by its numeric id, not by schema and table name.
   */
  public IProfileReportTable getTableById(int tableId);

  public void saveTable(IProfileReportTable item);

  public IProfileJobNotesMeta getNotesById(int notesId);

  /**
   * Notes are keyed by the int job id rather than by an IProfileJobMeta.
   */
  public IProfileJobNotesMeta createNewJobNotes(int jobId, String notes);

  public void saveJobNotes(IProfileJobNotesMeta item);

  /**
   * Saves only the column id association of item.
   */
  public void saveReportTableColumnId(IProfileColumnData item);

  /**
   * Takes no filter and returns job metadata rather than job and report pairs.
   */
  public List<IProfileJobMeta> getJobsWithRunningReports();




}
