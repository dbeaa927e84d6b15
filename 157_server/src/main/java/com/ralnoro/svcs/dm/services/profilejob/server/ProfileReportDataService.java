/*
 * Spring service that passes profile report, job, table, column and notes requests straight
 * through to IProfileReportDataServiceDAO. It adds only an empty-list guard and a cleanup routine.
 * Cleanup removes reports still marked RUNNING that started before a cutoff date, either for one
 * job looked up by id or for every job the DAO lists as having running reports. A job is removed
 * once all its reports are gone, and the private cleanupReportsForJob does this work for both
 * public entry points.
 */
package com.ralnoro.svcs.dm.services.profilejob.server;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.services.profilejob.server.dao.IProfileReportDataServiceDAO;
import com.ralnoro.svcs.dm.services.profilejob.spi.IProfileReportDataService;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnDetailsMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobMetaReport;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobNotesMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileReportMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileReportTable;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.ReportStatus;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Publishable
public class ProfileReportDataService  implements IProfileReportDataService  {

	private Logger _logger = LoggerFactory.getLogger(getClass());
	@Autowired
	private IProfileReportDataServiceDAO reportDAO;
	
	public void deleteReport(IProfileReportMeta report) {
		reportDAO.deleteReport(report);

	}

	public List<IProfileReportMeta> getReports(IProfileJobMeta job) {
		return reportDAO.getReports(job);
	}

	public List<Table> getReportTables(IProfileReportMeta report) {
		return reportDAO.getReportTables(report);
	}
	@Override
	public List<IProfileReportTable> getProfileReportTables(IProfileReportMeta report) {
		return reportDAO.getProfileReportTables(report);
	}

	public List<IProfileColumnDetailsMeta> getColumnsDetailsByTableId(int tableId) {
		return reportDAO.getColumnsDetailsByTableId(tableId);
	}

	@Override
	public IProfileColumnDetailsMeta getColumnDetailsByIdAndName(int tableId, String column) {
		return reportDAO.getColumnDetailsByIdAndName(tableId, column);
	}

	public void saveReport(IProfileReportMeta report) {
		reportDAO.saveReport(report);
	}


	public IProfileReportMeta createNewReport(IProfileJobMeta job) {
		return reportDAO.createNewReport(job);
	}
	public IProfileReportMeta createNewReport(IProfileJobMeta job, String folderPath) {
		return reportDAO.createNewReport(job,folderPath);
	}

	@Override
	public IProfileJobMeta getJobByLocationAndName(String value, String name) {
		return reportDAO.getJobByLocationAndName(value, name);
	}


	public List<IProfileJobMetaReport> getJobsAndRecentReports() {
		return reportDAO.getJobsAndRecentReports();
	}

	public IProfileJobMetaReport getJobAndRecentReportByJobId(int jobId) {
		return reportDAO.getJobAndRecentReportByJobId(jobId);
	}

	@Override
	public IProfileJobMeta createNewJob(String name, String location) {
		return reportDAO.createNewJob(name, location);
	}

	public IProfileJobMeta getJobById(int id) {
		return reportDAO.getJobById(id);
	}

	
	public IProfileJobNotesMeta getNotesById(int id) {
		return reportDAO.getNotesById(id);
	}
	
	@Override
	public IProfileReportMeta getReportById(int id) {
		return reportDAO.getReportById(id);
	}

	@Override
	public int saveJob(IProfileJobMeta job) {
		return reportDAO.saveJob(job);
	}

	public void addReportTableColumns(IProfileReportTable table, List<String> columns)
	{
		// An empty column list returns at once, so the DAO never receives an empty list. columns
		// must not be null, or isEmpty throws NullPointerException.
		if (columns.isEmpty())
			return;
		
		reportDAO.addReportTableColumns(table, columns);
	}
	
	public void addReportTableColumnDetails(IProfileReportTable table, String columnName, String columnId, String freqContent, String pattContent) {
		reportDAO.addReportTableColumnDetails(table, columnName, columnId, freqContent, pattContent);
	}

	public IProfileReportTable createNewReportTable(IProfileReportMeta report, String location, String tableName) {
		return reportDAO.createNewReportTable(report, location, tableName);
	}
		
	public List<Table> getReportTablesinLocation(String location) {
		return reportDAO.getReportTablesinLocation(location);

	}

	public void deleteJob(IProfileJobMeta job) {
		reportDAO.deleteJob(job);

	}

	@Override
	public String getLatestProfileLocationForColumn(String tableLocation, String tableName, String columnName) {

		return reportDAO.getLatestProfileLocationForColumn(tableLocation, tableName, columnName);
	}
	
	public IProfileJobNotesMeta createNewJobNotes(int jobId, String content) {
		return reportDAO.createNewJobNotes(jobId,content);

	}

	public void saveJobNotes(IProfileJobNotesMeta notes) {
		reportDAO.saveJobNotes(notes);
	}

	@Override
	public IProfileReportTable getTableById(int id) {
		return reportDAO.getTableById(id);
	}

	public void saveTable(IProfileReportTable table) {
		reportDAO.saveTable(table);
	}

	public void cleanupReportsForJob(int jobId, Date oldestToKeep) {
		// Looks up the job by id, then applies the same cutoff rule that cleanupAllReports uses
		// for each job.
		final IProfileJobMeta job = reportDAO.getJobById(jobId);
		cleanupReportsForJob(job,oldestToKeep);
	}

	public void cleanupAllReports(Date oldestToKeep) {
		final List<IProfileJobMeta> jobs = reportDAO.getJobsWithRunningReports();
		// Only jobs returned by getJobsWithRunningReports are examined, so jobs without running
		// reports are not touched by this pass.
		_logger.debug(String.format("Found %d jobs with running reports which may be eligible for cleanup.",jobs.size()));
		for (IProfileJobMeta job : jobs) {
			cleanupReportsForJob(job, oldestToKeep);
		}
	}
	/**
	 * A report is deleted only if its status is RUNNING and its start time is strictly before
	 * oldestToKeep. Finished reports, and reports started exactly at the cutoff, are kept.
	 */
	private void cleanupReportsForJob(IProfileJobMeta job, Date oldestToKeep) {
		final List<IProfileReportMeta> reports = reportDAO.getReports(job);
		int deleted = 0;
		for (IProfileReportMeta report : reports) {
			if (report.getStatus() == ReportStatus.RUNNING) {
				final Date startDate = report.getStartTime();
				if (startDate.before(oldestToKeep)) {
					_logger.debug(String.format("Deleting report %d with start date %s.",report.getId(),report.getStartTime().toString()));
					reportDAO.deleteReport(report);
					deleted++;
				}
			}
		}
		_logger.debug(String.format("Deleted %d reports for job id %d",deleted,job.getId()));
		// The job is deleted when every report it had was removed here; a job with no reports also
		// qualifies, since zero equals zero. Example: three reports, two running and old and one
		// finished, give deleted 2 against a size of 3, so the job stays.
		if (deleted == reports.size()) {
			_logger.debug(String.format("Deleting job id %d because all reports were removed.",job.getId()));
			reportDAO.deleteJob(job);
		}
	}

}
