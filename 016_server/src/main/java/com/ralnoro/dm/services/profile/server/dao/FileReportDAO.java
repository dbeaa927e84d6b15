/*
 * Reads the profiling reports of a job through the profile report data service and unmarshals
 * their stored XML with the model factory. It converts them into report, table, field-detail and
 * table-history models. getProfileReports loads every report of a job into working units, and
 * populateSubjectReport turns one of them into a report carrying all versions, newest first, and
 * optionally its tables. The version queries walk that list from a chosen starting report.
 * Deletion removes reports and then the job once no reports remain, and every unmarshalling
 * failure is logged and rethrown.
 */
package com.ralnoro.dm.services.profile.server.dao;

import com.ralnoro.dm.services.profile.server.model.FieldDetail;
import com.ralnoro.dm.services.profile.server.model.Report;
import com.ralnoro.dm.services.profile.server.model.ReportWorkingUnit;
import com.ralnoro.dm.services.profile.server.model.TableHistory;
import com.ralnoro.dm.services.profile.server.util.ModelUtil;
import com.ralnoro.dm.services.profile.spi.model.IFieldDetail;
import com.ralnoro.dm.services.profile.spi.model.IReport;
import com.ralnoro.dm.services.profile.spi.model.ITable;
import com.ralnoro.dm.services.profile.spi.model.ITableHistory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.DataServiceInterface;
import com.ralnoro.svcs.dm.profile.model.job.Datasource;
import com.ralnoro.svcs.dm.profile.model.job.Datasources;
import com.ralnoro.svcs.dm.profile.model.job.Dmprofilefreq;
import com.ralnoro.svcs.dm.profile.model.job.Dmprofilejob;
import com.ralnoro.svcs.dm.profile.model.job.Dmprofilepattern;
import com.ralnoro.svcs.dm.profile.model.job.Dmprofilereport;
import com.ralnoro.svcs.dm.profile.model.job.Dmprofiletable;
import com.ralnoro.svcs.dm.profile.model.job.ModelObjectFactory;
import com.ralnoro.svcs.dm.profile.model.job.Table;
import com.ralnoro.svcs.dm.profile.model.job.Tables;
import com.ralnoro.svcs.dm.services.profilejob.spi.IProfileReportDataService;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnDetailsMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileReportMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileReportTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.oxm.UnmarshallingFailureException;

@SuppressWarnings("deprecation")
public class FileReportDAO  {
	
	@Autowired
	private DataServiceInterface _dbmsDataService;
	
	@Autowired
	private ModelObjectFactory _modelFactory;
	
	@Autowired
	private IProfileReportDataService _profileReportDataService;
	
	private Logger _logger = LoggerFactory.getLogger(getClass());
	
	/*
	 * Supposing that 0 is the latest file
	 */
	public IReport getLatestReportByJobId(int jobId, boolean populateTableItems) throws Exception {
		// Index 0 is whichever report the data service returned first after reports with null
		// content were dropped; a job with no such reports yields null instead of an exception.
		List<ReportWorkingUnit> reports = getProfileReports(jobId);
		if (reports.isEmpty()) {
			return null;
		}
		return populateSubjectReport(reports, 0, populateTableItems);
	}

	public IReport getReportByJobId(int jobId, int reportId,
			boolean populateTableItems) throws Exception {
		List<ReportWorkingUnit> reports = getProfileReports(jobId);
		int subjectIndex = -1;
		for (int i = 0; i < reports.size(); i++) {
			// Compares the converted report's id with the decimal string of reportId, e.g. 42
			// matches "42". The loop does not stop at a match, so with duplicate ids the last one
			// is chosen.
			if (reports.get(i).report.getId().equals(Integer.toString(reportId))) {
				subjectIndex = i;
			}
		}
		// A missing id is an error here, unlike getLatestReportByJobId, which returns null for a
		// job without reports.
		if (subjectIndex == -1) {
			throw new Exception("Could not find profile report:" + reportId);
		}
		IReport report = populateSubjectReport(reports, subjectIndex, populateTableItems);
		return report;
	}

	public IFieldDetail getDetailsForField(int jobId, int tableId, String fieldId) throws Exception {
		FieldDetail result = null;
		// Every exception in this block, including the rethrown unmarshalling failures, ends in
		// the outer catch, which logs it and rethrows it to the caller.
		try {
			// Column metadata may be null. It is still passed to extractFieldDetail below, and
			// only the frequency and pattern enrichment is skipped in that case.
			IProfileColumnDetailsMeta columnMeta = _profileReportDataService.getColumnDetailsByIdAndName(tableId, fieldId);

			IProfileReportTable tableMeta = _profileReportDataService.getTableById(tableId);
			Dmprofiletable table = null;
			try {
				table = _modelFactory.fromXML(tableMeta.getContent(), Dmprofiletable.class);
			} catch (UnmarshallingFailureException e) {
				_logger.trace("Failed to get table "+ tableMeta.getContent());
				throw e;
			}
			IProfileJobMeta jobMeta = _profileReportDataService.getJobById(jobId);
			Dmprofilejob job = null;
			try {
				job = _modelFactory.fromXML(jobMeta.getContent(), Dmprofilejob.class);
			} catch (UnmarshallingFailureException e) {
				_logger.trace("Failed to get job "+ jobMeta.getContent());
				throw e;
			}
			
			result = ModelUtil.extractFieldDetail(columnMeta, table, job);

			if (columnMeta == null) {
				return result;
			}
			// Frequency and pattern distributions are optional; each is unmarshalled and converted
			// only when its XML content is present.
			if (columnMeta.getFreqContent() != null) {
				try{
					Dmprofilefreq freqDist = _modelFactory.fromXML(columnMeta.getFreqContent(), Dmprofilefreq.class);
					result.setFrequencyDistribution(ModelUtil
							.convertFrequencyDistributionObject(freqDist));
				} catch (UnmarshallingFailureException e) {
					_logger.trace("Failed to get frequency " + columnMeta.getFreqContent());
					throw e;
				}
			}

			if (columnMeta.getPatternContent() != null) {
				try{
					Dmprofilepattern pattDist = _modelFactory.fromXML(columnMeta.getPatternContent(), Dmprofilepattern.class);
					result.setPatternDistribution(ModelUtil
							.convertPatternDistributionObject(pattDist));
				} catch (UnmarshallingFailureException e) {
					_logger.trace("Failed to get pattern " + columnMeta.getPatternContent());
					throw e;
				}
			}

		} catch (Exception ex) {
			_logger.info("Failed to handle field " + fieldId);
			throw ex;
		}

		return result;
	}
	
	public void deleteProfileReports(int jobId,
			List<Integer> reportIdsToDelete) throws Exception {
		
		// Reports are deleted one at a time by first reading their current state. The first
		// failure stops the loop, so earlier ids stay deleted and later ones are not attempted.
		for(int reportId: reportIdsToDelete) {
			try {
				_logger.debug("deleting report id:" +reportId);
				_profileReportDataService.deleteReport(_profileReportDataService.getReportById(reportId));
			} catch (Exception e) {
				_logger.info("Failed to delete profile report or read current state of report" + reportId);
				throw e;
			}
		}
		// The job is reread after the deletions and is removed only when it still exists and has
		// no remaining reports.
		IProfileJobMeta job = _profileReportDataService.getJobById(jobId);
		List<IProfileReportMeta> reports = _profileReportDataService.getReports(job);
		try {
			if (job != null) {
				if (reports.isEmpty()) {
					_profileReportDataService.deleteJob(job);
				}
			}
		} catch (Exception e) {
			_logger.info("Failed to delete profile job " + jobId);
			throw e;
		}
	}
	
	/**
	 * Builds one working unit per stored report, keeping the raw meta, the unmarshalled XML and
	 * the converted report together, in the order the data service returns them. The XML report's
	 * id is overwritten with the storage id before conversion.
	 */
	private List<ReportWorkingUnit> getProfileReports(int jobId) throws Exception {
		IProfileJobMeta job = _profileReportDataService.getJobById(jobId);
		List<IProfileReportMeta> reportsMeta = _profileReportDataService.getReports(job);
		
		List<ReportWorkingUnit> reports = new ArrayList<ReportWorkingUnit>();
			
			for (IProfileReportMeta reportFile : reportsMeta) {
				ReportWorkingUnit report = new ReportWorkingUnit();
				
				try{
					// Reports without content are silently skipped, whereas unparsable content
					// aborts the whole list, so callers never receive a partial list after a parse
					// error.
					if (reportFile.getContent() == null) continue;
					Dmprofilereport xmlReport = _modelFactory.fromXML(reportFile.getContent(), Dmprofilereport.class);
					xmlReport.setId(Integer.toString(reportFile.getId()));
					report.xmlReport = xmlReport;
					report.sourceFile = reportFile;
					report.report = ModelUtil.convertReportObject(job.getName(), job.getLocation(), jobId, xmlReport);
					reports.add(report);
				} catch (UnmarshallingFailureException e) {
					_logger.info("Failed to unmarshall file " + reportFile.getContent());
					throw e;
				}
			}
		return reports;
	}

	/**
	 * Copies the chosen unit's report into a new Report, attaches every version of the job and,
	 * when asked, fills its table items. Versions go into a separate list, so sorting them leaves
	 * the caller's list and subjectIndex untouched.
	 */
	private IReport populateSubjectReport(List<ReportWorkingUnit> reports, int subjectIndex, boolean populateTableItems) throws Exception {
		
		Report subjectReport = new Report(reports.get(subjectIndex).report);
		Dmprofilereport subjectSourceReport = reports.get(subjectIndex).xmlReport;
		IProfileReportMeta sourceFile = reports.get(subjectIndex).sourceFile;
		List<IReport> versionsList = new ArrayList<IReport>();
		for (ReportWorkingUnit r : reports) {
			versionsList.add(r.report);
		}
			
		// Newest first by date: dates 200 and 100 compare as -1, so 200 comes first. Comparing
		// instead of subtracting the longs keeps the result free of overflow.
		Collections.sort(versionsList, new Comparator<IReport>() {

			public int compare(IReport first, IReport second) {
				long firstDate = first.getDate();
				long secondDate = second.getDate();

				if (firstDate == secondDate) {
					return 0;
				} else if (firstDate > secondDate) {
					return -1; //reverse sort
				} else {
					return 1;
				}
			}
		});

		// add all of the versions to the report object.
		subjectReport.setProfileVersions(versionsList);
		if (populateTableItems) {
			//Collect all table items.
			List<ITable> tableItems = new ArrayList<ITable>();
			// Maps the table id found inside each stored table XML to its unmarshalled table,
			// which is how the report's datasource tables refer to them.
			Map<String, Dmprofiletable> dmTables = new HashMap<String, Dmprofiletable>();
			List<Datasources> tables = subjectSourceReport.getDatasources();

			List<IProfileReportTable> reportTables = _profileReportDataService.getProfileReportTables(sourceFile);
			for(IProfileReportTable tableMeta : reportTables) {
				if (tableMeta.getContent() == null) continue;
				try {
					Dmprofiletable table = _modelFactory.fromXML(
							tableMeta.getContent(), Dmprofiletable.class);
						// The original XML id is kept as the map key before the object's id is
						// replaced by the storage id, so lookups by the report's table ids still
						// match.
						String id = table.getId();
						table.setId(Integer.toString(tableMeta.getId()));
						dmTables.put(id, table);
				} catch (UnmarshallingFailureException e) {
					_logger.info("Failed to unmarshall file " + tableMeta.getContent());
					throw e;
				}
			}

			// Walks datasources, datasource, table groups and tables in the report XML. A table
			// with no stored details gets null from the map and is passed to convertTableObject as
			// is; a null conversion result is left out.
			for (Datasources ds : tables) {
				for (Datasource d : ds.getDatasources()) {
					for (Tables ts : d.getTables()) {
						for (Table t : ts.getTables()) {
							ITable profileTable = ModelUtil.convertTableObject(d,
									t, dmTables.get(t.getId()),
									subjectReport.getId());
							if(null == profileTable){
								continue;
							}
							// The resource path is looked up from the DBMS data service by schema
							// and table name for each table that is kept.
							profileTable
									.setResourcePath(_dbmsDataService
											.getResourcePath(
													profileTable
															.getTableSchema(),
													profileTable.getTableName()));
							tableItems.add(profileTable);
						}
					}
				}
			}

			subjectReport.setTableItems(tableItems);
		}
		return subjectReport;
	}

	/**
	 * Returns successful runs of one table from up to numberOfVersions reports, starting at
	 * reportId in newest-first order. The bound grows by one for each report skipped before the
	 * start and for each report without a successful run of the table. Example: sorted reports r5,
	 * r4, r3, reportId 4 and numberOfVersions 1. r5 is skipped and the bound becomes 2, then r4 is
	 * processed. If r4 holds the table the loop ends at index 2; otherwise r3 is tried too.
	 */
	public List<ITable> getTableVersions(int jobId, int reportId,
			String tableName, String tableSchema, int numberOfVersions) throws Exception {
		List<ITable> tables = new ArrayList<ITable>();
		List<ReportWorkingUnit> reports = getProfileReports(jobId);

		// This sort reorders the working units themselves, so the subjectIndex passed to
		// populateSubjectReport refers to the sorted position.
		Collections.sort(reports, new Comparator<ReportWorkingUnit>() {

			public int compare(ReportWorkingUnit o1, ReportWorkingUnit o2) {
				long d0 = o1.report.getDate();
				long d1 = o2.report.getDate();

				if (d0 == d1) {
					return 0;
				} else if (d0 > d1) {
					return -1;
				} else {
					return 1;
				}
			}
		});
		boolean foundStartReport = false;
		for(int subjectIndex = 0; subjectIndex < reports.size() && subjectIndex < numberOfVersions; subjectIndex++){
			IProfileReportMeta sourceFile = reports.get(subjectIndex).sourceFile;
			if(!foundStartReport) {
				if (sourceFile.getId() != reportId) { 
					numberOfVersions++;
					continue;
				}  else { 
					foundStartReport = true;
				}
			}
			
			IReport report = populateSubjectReport(reports, subjectIndex,
					true);
			List<ITable> allTables = report.getTableItems();
			
			boolean tableFound = false; //reports without the table don't count towards the requested number of versions.
			for (ITable table : allTables) {
				if (null == table.getTableSchema()) {
					continue;
				}
				// The name is compared only after a non-null schema. A run that was not successful
				// neither adds a table nor counts the report as found.
				if (table.getTableSchema().equals(tableSchema) && table.getTableName().equals(tableName)) {
					if (table.isRunSuccessful()) {
						tables.add(table);
						tableFound = true;
					} 
				}
			}
			if (!tableFound) {
				numberOfVersions++;
			}
		}

		return tables;
	}
	
	/**
	 * Groups the tables of successive reports into one history per schema and name, with histories
	 * in order of first appearance. Unlike getTableVersions, the reports are not sorted, so the
	 * data service order is used. The loop ends when subjectIndex equals numberOfVersions; reports
	 * before the start and reports that finished with an error extend that bound.
	 */
	public List<ITableHistory> getTableVersionsForJob(int jobId, int reportId, int numberOfVersions) throws Exception {
		List<ITableHistory> tableHistories = new ArrayList<ITableHistory>();
		Map<String, ITableHistory> historyMap = new HashMap<String, ITableHistory>();
		
		List<ReportWorkingUnit> reports = getProfileReports(jobId);
		
		boolean foundStartReport = false;

		for (int subjectIndex = 0; subjectIndex < reports.size()
				&& subjectIndex != numberOfVersions; subjectIndex++) {
			IProfileReportMeta sourceFile = reports.get(subjectIndex).sourceFile;
			if (!foundStartReport) {
				if (sourceFile.getId() != reportId) {
					numberOfVersions++;
					continue;
				} else {
					foundStartReport = true;
				}
			}

			IReport report = populateSubjectReport(reports, subjectIndex, true);
			if (report.isFinishedWithError()) {
				numberOfVersions++;
			} else {
				List<ITable> allTables = report.getTableItems();

				for (ITable table : allTables) {
					// The key joins schema and name with a slash, e.g. "SALES/ORDERS". Each
					// processed report appends its table to the matching history, so the tables
					// follow report order.
					ITableHistory history = historyMap.get(
							table.getTableSchema() + '/' + table.getTableName());
					if (history == null) {
						history = new TableHistory();
						history.setTableName(table.getTableName());
						history.setTableSchema(table.getTableSchema());
						historyMap.put(table.getTableSchema() + '/'
								+ table.getTableName(), history);
						tableHistories.add(history);
					}
					history.getTables().add(table);
				}
			}
		}
		return tableHistories;
	}
	
	/**
	 * Tests whether a given profile job Id is present in DB.
	 *
	 * @param jobId the job id
	 * @return true, if successful
	 */
	public boolean testProfileJobFile(int jobId) { 
		// Only checks whether the data service returns a job for the id; no report content is
		// read.
		return _profileReportDataService.getJobById(jobId) != null;
	 }
}
