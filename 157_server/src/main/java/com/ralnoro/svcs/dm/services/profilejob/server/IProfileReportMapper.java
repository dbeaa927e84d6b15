/*
 * MyBatis mapper declaring the SQL operations on profile jobs, their reports, report tables, table
 * columns, column details and job notes. The statements themselves come from the MyBatis mapping
 * bound to this interface. Methods that take several arguments name each one with @Param, so the
 * statements can refer to them by those names. Single-argument methods hand their object or value
 * straight to the statement. By MyBatis convention, the int returned by insert, update and delete
 * methods is the count of affected rows.
 */
package com.ralnoro.svcs.dm.services.profilejob.server;

import com.ralnoro.svcs.dm.services.profilejob.server.dao.ProfileReportTableLocation;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnDetailsMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobMetaReport;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobNotesMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileReportMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileReportTable;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface IProfileReportMapper {
	
	public List<IProfileReportMeta> selectReports(IProfileJobMeta job);
	public List<IProfileJobMeta> selectJobs();
	public List<IProfileJobMeta> selectJobsWithRunningReports();
	public IProfileJobMeta selectJobById(int id);
	/**
	 * Both arguments are bound by the names location and name. A query that matches no row yields
	 * null for this single-object return.
	 */
	public IProfileJobMeta selectJobByLocationAndName(@Param("location") String location, @Param("name") String name);
	public IProfileJobNotesMeta selectNotesById(int notesId);
	/**
	 * The table id is bound by the name tableId, and each matching row becomes one column details
	 * object in the returned list.
	 */
	public List<IProfileColumnDetailsMeta> selectColumnsDetailsByTableId(@Param("tableId") int tableId);
	public IProfileColumnDetailsMeta selectColumnDetailsByIdAndName(@Param("tableId") int tableId, @Param("column") String columnName);
	public List<IProfileJobMetaReport> selectJobsRecentReports();
	public IProfileJobMetaReport selectJobAndRecentReportByJobId(@Param("jobId") int jobId);
	public List<IProfileReportTable> selectReportTables(int reportId);
	public List<IProfileReportTable> selectReportTablesInLocation(String Location);
	public List<ProfileReportTableLocation> selectReportTablesInLocationWithReportLocation(String Location);
	public String selectLocationForLastSuccessfulColumnReport(@Param("location") String location, @Param("tableName") String tableName, @Param("columnName") String columnName);
	public String selectLocationForLastSuccessfulTableReport(@Param("location") String location, @Param("tableName") String tableName);
	public int insertJob(IProfileJobMeta job);
	public int updateJob(IProfileJobMeta job);
	public IProfileReportMeta selectReportById(int reportId);
	public int insertReport(IProfileReportMeta report);
	public int insertReportTable(IProfileReportTable table);
	public IProfileReportTable selectTableById(int reportId);
	public int updateReportTable(IProfileReportTable table);
	/**
	 * The column names are bound as the collection named columns, alongside tableId.
	 * ProfileReportDataService.addReportTableColumns returns before reaching the DAO when the list
	 * is empty.
	 */
	public int insertReportColumns(@Param("tableId") int tableId, @Param("columns") List<String> columns);
	/**
	 * All three arguments are bound by name, so the statement can address one column by tableId
	 * and columnName while writing columnId.
	 */
	public int updateReportColumn(@Param("tableId") int tableId, @Param("columnName") String columnName, @Param("columnId") String columnId);
	public int insertColumnDetails(IProfileColumnDetailsMeta details);
	public int insertJobNotes(IProfileJobNotesMeta notes);
	public int updateJobNotes(IProfileJobNotesMeta notes);
	public int deleteAllReportTables(IProfileReportMeta report);
	public int deleteAllReportColumnDetails(int tableId);
	public int deleteAllReportColumns(int tableId);
	public int deleteReport(IProfileReportMeta report);
	public int deleteJobNotes(int jobId);
	public int deleteReports(IProfileJobMeta job);
	public int deleteJob(IProfileJobMeta job);
	/**
	 * The deleteAll methods take no arguments, so nothing from the caller narrows what their
	 * statements act on.
	 */
	public int deleteAllJobNotes();
	public int deleteAllJobs();
	public int deleteAllReports();
	public int deleteAllColumns();
	public int deleteAllColumnDetails();
	public int deleteAllTables();
	public int updateReport(IProfileReportMeta report);

}
