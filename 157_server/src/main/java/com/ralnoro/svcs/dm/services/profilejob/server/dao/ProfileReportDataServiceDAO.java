/*
 * Persists profile jobs, their reports, report tables, columns, column details and job notes
 * through the injected report mapper. It can also mirror each job as a repository profile-report
 * object through the smart object service. A system property, read once per instance, picks the
 * mode: when false, job lookups, saves and listings use only the mapper; when true, job lookups go
 * through the repository object first and list results keep only entries the repository also
 * returns. Report saves and deletes first pass a write-permission check against the job's
 * repository object. Deletes run child-first: column details and columns per table, then tables,
 * then the report; for a job, its reports, notes, job row and finally its repository object.
 */
package com.ralnoro.svcs.dm.services.profilejob.server.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.lookup.utils.Strings;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.services.profilejob.server.IProfileReportMapper;
import com.ralnoro.svcs.dm.services.profilejob.spi.exception.ProfileJobException;
import com.ralnoro.svcs.dm.services.profilejob.spi.exception.ProfileReportPersistenceException;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnData;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnDetailsMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobMetaReport;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobNotesMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileReportMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileReportTable;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.ProfileColumnDetailsMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.ProfileJobMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.ProfileJobNotesMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.ProfileReportMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.ProfileReportTable;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * The ProfileReportDataService is responsible for definition data services related to report data.
 */
public class ProfileReportDataServiceDAO implements IProfileReportDataServiceDAO
{

	/**
	 * Logs failures from the smart object service. Several lookups only log these and return what
	 * they have, while saves and deletes rethrow them wrapped.
	 */
	protected Logger _logger = LoggerFactory.getLogger(ProfileReportDataServiceDAO.class);

	/**
	 * The mapper is the only route in this class to the stored rows for jobs, reports, report
	 * tables, columns, column details and notes.
	 */
	@Autowired
	private IProfileReportMapper reportMapper;

	/**
	 * Resolves a stored table location string into a full Table object, so report-table rows can
	 * be returned as table metadata.
	 */
	@Autowired
	private IObjectFactoryManager factoryManager;

	/**
	 * Holds the repository-side profile-report objects, which carry the job id as their internal
	 * id. It is consulted only when the repository mode flag is true, except by existsReportById.
	 */
	@Autowired
	private ProfileSmartObjectService _smartObjectService;

	/**
	 * This property specifies where Profile jobs should be loaded from and saved to. If TRUE, then the data service
	 * will load/save from the jobs from an object in OMR. If FALSE the jobs will be loaded and saved to a local (non-repos)
	 * location.
	 */
	boolean _bEnableOMRProfileReports = Boolean.parseBoolean(System.getProperty("sas.svcs.dm.profile.report.omr.enable", "true"));

	/**
	 * Method uses the {@link #_bEnableOMRProfileReports} property to determine whether profile reports are loaded and saved
	 * from OMR or the local DB
	 * 
	 * @return boolean TRUE if profile reports are stored in OMR, or FALSE if locally
	 * @see #_bEnableOMRProfileReports
	 */
	private boolean isLoadProfileReportsFromOMREnabled()
	{
		return _bEnableOMRProfileReports;
	}

	/**
	 * Retrieves the profile reports of the given job.
	 * 
	 * @param job
	 * @return List<IProfileReportMeta>
	 */
	@Override
	public List<IProfileReportMeta> getReports(IProfileJobMeta job) {
		// Returns the mapper result as is, with no repository filtering even in repository mode.
		return reportMapper.selectReports(job);
	}

	/**
	 * Tables of the given report, with the report's job and end time set as their recent profile
	 * 
	 * @param report
	 * @return {@link List} list of Table object defined in the metadata
	 */
	@Override
	public List<Table> getReportTables(IProfileReportMeta report) {
		// Starts empty, so a null report or a report with no table rows gives an empty list rather
		// than null.
		List<Table> tables = new ArrayList<Table>();
		if (null != report) {
			List<IProfileReportTable> rtpTables = reportMapper.selectReportTables(report.getId());
			if (null != rtpTables) {
				for (IProfileReportTable table : rtpTables) {
					// Rows with an empty location are skipped, and so are locations the factory
					// manager cannot resolve, so the result can be shorter than the stored rows.
					String loc = table.getLocation();
					if (Strings.isNotEmpty(loc)) {
						Table tbl = factoryManager.getObjectByParent(loc, "Table", Table.class);
						if (null != tbl) {
							// The resolved Table takes the stored table name, the report's job id
							// as text (job 42 becomes "42") and the report's end time.
							tbl.setName(table.getTableName());
							tbl.setRecentProfile(String.valueOf(report.getJobId()));
							tbl.setRecentProfileDate(report.getEndTime());
							tables.add(tbl);
						}
					}
				}
			}
		}
		return tables;
	}

	/**
	 * get all of profile report tables
	 * 
	 * @param report
	 * @return {@link List} list of ProfileReportTable object defined in the metadata
	 */
	@Override
	public List<IProfileReportTable> getProfileReportTables(IProfileReportMeta report) {
		// Unlike getReportTables there is no null check here, so a null report throws a
		// NullPointerException.
		return reportMapper.selectReportTables(report.getId());
	}

	/*
	 * (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.services.profilejob.server.dao.IProfileReportDataServiceDAO#getReportTablesinLocation(java.lang.String)
	 */
	@Override
	public List<Table> getReportTablesinLocation(String location) {
		// Same shape as getReportTables but starts from a location; each row carries its own
		// report id, so every resolved table costs one extra report lookup.
		List<Table> tables = new ArrayList<Table>();
		if (Strings.isNotEmpty(location)) {
			List<ProfileReportTableLocation> rtpTables = reportMapper.selectReportTablesInLocationWithReportLocation(location);
			if (null != rtpTables) {
				for (ProfileReportTableLocation table : rtpTables) {
					if (null != table) {
						String loc = table.getLocation();
						if (Strings.isNotEmpty(loc)) {
							Table tbl = factoryManager.getObjectByParent(loc, "Table", Table.class);
							if (null != tbl) {
								// The report is fetched only to get its job id. If that report row
								// is gone, the table is still returned, but without a recent
								// profile job or date.
								IProfileReportMeta meta = reportMapper.selectReportById(table.getReportId());
								tbl.setName(table.getTableName());
								if (meta != null) {
									tbl.setRecentProfile(Integer.toString(meta.getJobId()));
									// The date comes from the table-location row, not from the
									// report.
									tbl.setRecentProfileDate(table.getEndTime());
								}
								tables.add(tbl);
							}
						}
					}
				}
			}
		}
		return tables;
	}

	/**
	 * Deletes an individual report. This will delete all reference mappings to tables and data, however it will not delete
	 * any associated notes for the report. Note data is attached to the job itself.
	 * 
	 * @param report
	 */
	@Override
	public void deleteReport(IProfileReportMeta report) {
		// The permission check runs first, so nothing is deleted when it throws; in repository
		// mode it also re-saves the job's repository object.
		checkReportMetadataPermission(report);

		// Children go before parents: column details and columns for each table id, then all table
		// rows for the report, then the report row.
		List<IProfileReportTable> tables = reportMapper.selectReportTables(report.getId());
		if (null != tables) {
			for (IProfileReportTable table : tables) {
				reportMapper.deleteAllReportColumnDetails(table.getId());
				reportMapper.deleteAllReportColumns(table.getId());
			}
		}
		reportMapper.deleteAllReportTables(report);
		reportMapper.deleteReport(report);
	}

	/**
	 * Checks the report metadata permission, then inserts the report if it does not exist yet or updates it otherwise.
	 * 
	 * @param report
	 * 
	 */
	@Override
	public void saveReport(IProfileReportMeta report) {
		checkReportMetadataPermission(report);
		// Upsert on the report id: with no matching row the report is inserted, otherwise updated.
		// The permission check has already run in both cases.
		if (getReportById(report.getId()) == null) {
			reportMapper.insertReport(report);
		} else {
			reportMapper.updateReport(report);
		}
	}

	@Override
	public void saveTable(IProfileReportTable table) {
		// Same upsert rule for report tables, keyed on the table id, with no permission check.
		if (getTableById(table.getId()) == null) {
			reportMapper.insertReportTable(table);
		} else {
			reportMapper.updateReportTable(table);
		}
	}

	/**
	 * Creates and saves a new report for the given job.
	 * 
	 * @param job
	 * @return
	 */
	@Override
	public IProfileReportMeta createNewReport(IProfileJobMeta job) {
		// Delegates with an empty path.
		return createNewReport(job, "");
	}

	@Override
	public IProfileReportMeta createNewReport(IProfileJobMeta job, String path) {
		ProfileReportMeta report = null;
		report = new ProfileReportMeta();
		// The report is tied to the job by id and saved through saveReport, so the permission
		// check and upsert apply; the same object passed to the mapper is returned.
		report.setJobId(job.getId());
		saveReport(report);
		return report;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.services.profilejob.server.dao.IProfileReportDataServiceDAO#getJobsAndRecentReports()
	 */
	@Override
	public List<IProfileJobMetaReport> getJobsAndRecentReports() {
		// In local mode the mapper list is returned unchanged.
		List<IProfileJobMetaReport> fromDb = reportMapper.selectJobsRecentReports();
		if (!isLoadProfileReportsFromOMREnabled()) return fromDb;

		// Indexes database rows by id so each repository object is matched with one lookup; if two
		// rows share an id, the later one wins.
		Map<Integer, IProfileJobMetaReport> reportLookup = new TreeMap<Integer, IProfileJobMetaReport>();
		for (IProfileJobMetaReport report : fromDb)
			reportLookup.put(report.getId(), report);

		List<IProfileJobMetaReport> results = new ArrayList<IProfileJobMetaReport>();
		try {
			// Output order follows the repository listing, and database rows with no repository
			// object are dropped. For example, rows 3 and 7 with repository objects for 7 and 9
			// give just [7], and 9 is logged as unmatched.
			List<BrowseMetadataInterface> metadataReports = _smartObjectService.getAllBrowseMetadataProfileReports();
			for (BrowseMetadataInterface bo : metadataReports) {
				int reportId = _smartObjectService.getProfileReportId(bo);
				// Internal ids of zero or below are logged and skipped.
				if (reportId > 0) {
					IProfileJobMetaReport match = reportLookup.get(reportId);
					if (match != null) {
						sloshAttributesFromBrowseObject(bo, match);
						results.add(match);
					} else
						_logger.warn("Browse all Metadata Profile Reports returned a report [id:{}] with internal id {} that was not matched to an existing profile report.", bo.getReposId(), reportId);
				} else
					_logger.warn("Browse all Metadata Profile Reports returned a report [id:{}] with invalid internal id {}", bo.getReposId(), reportId);
			}
		} catch (ServiceException se) {
			// On a service failure the entries gathered so far are returned instead of an error.
			_logger.error(se.getLocalizedMessage(), se);
		} catch (RemoteException re) {
			_logger.error(re.getLocalizedMessage(), re);
		}
		return results;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.services.profilejob.server.dao.IProfileReportDataServiceDAO#getJobAndRecentReportByJobId(int)
	 */
	@Override
	public IProfileJobMetaReport getJobAndRecentReportByJobId(int jobId) {
		IProfileJobMetaReport result = reportMapper.selectJobAndRecentReportByJobId(jobId);

		if (!isLoadProfileReportsFromOMREnabled())
			return result;

		// In repository mode, a missing database row and a missing repository object both give
		// null.
		if (result == null)
			return null;

		try {
			BrowseMetadataInterface bo = _smartObjectService.getBrowseMetadataProfileReportById(result.getId());
			if (bo == null)
				return null;
			sloshAttributesFromBrowseObject(bo, result);
		} catch (ServiceException se) {
			_logger.error(se.getLocalizedMessage(), se);
			// Unlike the list methods, a failure here is rethrown as a ProfileJobException with
			// code ERROR_READING_JOB.
			throw new ProfileJobException("Error getting job by id", se, "ERROR_READING_JOB");
		} catch (RemoteException re) {
			_logger.error(re.getLocalizedMessage(), re);
			throw new ProfileJobException("Error getting job by id", re, "ERROR_READING_JOB");
		}
		return result;
	}

	@Override
	public IProfileJobMeta getJobByLocationAndName(String location, String name) {
		IProfileJobMeta returnValue = null;
		// Repository mode finds the repository object by path and name, then loads the job by the
		// id stored there through getJobById, which queries the repository again.
		if (isLoadProfileReportsFromOMREnabled()) {
			try {
				BrowseMetadataInterface bo = _smartObjectService.getBrowseMetadataProfileReportByPathAndName(location, name);
				if (null != bo) {
					int id = _smartObjectService.getProfileReportId(bo);
					returnValue = getJobById(id);
					sloshAttributesFromBrowseObject(bo, returnValue);
				}
			} catch (ServiceException se) {
				// Failures are logged and null is returned.
				_logger.error(se.getLocalizedMessage(), se);
			} catch (RemoteException re) {
				_logger.error(re.getLocalizedMessage(), re);
			}
			return returnValue;
		}

		// Local mode queries the mapper by location and name directly.
		return reportMapper.selectJobByLocationAndName(location, name);
	}

	@Override
	public IProfileJobMeta createNewJob(String name, String location) {
		IProfileJobMeta returnValue = null;
		// Returns the existing job when one is found for this location and name; otherwise it
		// returns a new, unsaved job holding only name and location. Nothing is persisted here, so
		// saveJob must follow. If the service throws, the error is logged and null can be
		// returned.
		if (isLoadProfileReportsFromOMREnabled()) {
			try {
				BrowseMetadataInterface bo = _smartObjectService.getBrowseMetadataProfileReportByPathAndName(location, name);
				if (null != bo) {
					int id = _smartObjectService.getProfileReportId(bo);
					returnValue = getJobById(id);
					sloshAttributesFromBrowseObject(bo, returnValue);
				}
				if (null == returnValue) {
					returnValue = new ProfileJobMeta();
					returnValue.setName(name);
					returnValue.setLocation(location);
				}
			} catch (ServiceException se) {
				_logger.error(se.getLocalizedMessage(), se);
			} catch (RemoteException re) {
				_logger.error(re.getLocalizedMessage(), re);
			}
		} else {
			// Local mode reuses an existing row for this location and name before building a new
			// job.
			returnValue = getJobByLocationAndName(location, name);
			if (returnValue != null) {
				return returnValue;
			}
			returnValue = new ProfileJobMeta();
			returnValue.setName(name);
			returnValue.setLocation(location);
		}
		return returnValue;
	}

	@Override
	@Transactional
	public int saveJob(IProfileJobMeta job) {
		int returnValue = -1;
		if (isLoadProfileReportsFromOMREnabled()) {
			try {
				// In repository mode, insert versus update depends on whether a repository object
				// exists for the location and name, not on the database row.
				BrowseMetadataInterface so = _smartObjectService.getBrowseMetadataProfileReportByPathAndName(job.getLocation(), job.getName());
				if (null == so) {
					// The row is inserted before the repository object is created, because that
					// object stores the generated job id.
					reportMapper.insertJob(job);
					if (job.getId() == 0) {
						// the insert must have assigned a non-zero id to the job
						throw new ProfileJobException("Error creating report.", null, "ERROR_SAVING_JOB");
					}
					so = _smartObjectService.createProfileReport(job.getName(), job.getId(), job.getLocation());
					sloshAttributesFromBrowseObject(so, job);
				} else {
					// If a repository object already exists for this location and name but the job
					// has id 0, it is rejected before either store is touched.
					if (job.getId() == 0) {
						_logger.error("Invalid jobId=0 when updating a profile job.");
						throw new ProfileJobException("Error creating or updating report.", null, "ERROR_SAVING_JOB");
					}

					// The database row is updated first, then the repository object is saved from
					// the job.
					reportMapper.updateJob(job);
					so = _smartObjectService.saveProfileReport(job);
					sloshAttributesFromBrowseObject(so, job);
				}
			} catch (ServiceException se) {
				_logger.error(se.getLocalizedMessage(), se);
				throw new ProfileJobException("Error creating or updating report.", se, "ERROR_SAVING_JOB");
			} catch (RemoteException re) {
				_logger.error(re.getLocalizedMessage(), re);
				throw new ProfileJobException("Error creating or updating report.", re, "ERROR_SAVING_JOB");
			}
		} else {
			// Local mode upserts on the job id.
			int jobId = job.getId();
			if (getJobById(jobId) == null) {
				reportMapper.insertJob(job);
			} else {
				reportMapper.updateJob(job);
			}
		}
		// The id is read after saving, so for an insert it is whatever the mapper left on the job.
		returnValue = job.getId();
		return returnValue;
	}

	@Override
	public IProfileJobMeta getJobById(int id) {
		IProfileJobMeta returnValue = null;
		// In repository mode the database row is loaded only when the repository object exists;
		// otherwise an error is logged and null returned.
		if (isLoadProfileReportsFromOMREnabled()) {
			try {
				BrowseMetadataInterface so = _smartObjectService.getBrowseMetadataProfileReportById(id);
				if (null != so) {
					returnValue = reportMapper.selectJobById(id);
					sloshAttributesFromBrowseObject(so, returnValue);
				} else {
					_logger.error("Unable to find ProfileReport with id=" + id);
				}
			} catch (RemoteException re) {
				// Service errors are logged and give null, so callers cannot tell a failure from a
				// missing job.
				_logger.error(re.getLocalizedMessage(), re);
			} catch (ServiceException se) {
				_logger.error(se.getLocalizedMessage(), se);
			}
		} else {
			returnValue = reportMapper.selectJobById(id);
		}
		return returnValue;
	}

	@Override
	public IProfileJobNotesMeta getNotesById(int id) {
		// Notes are stored under the job's id (see createNewJobNotes), so this looks notes up by
		// job id.
		return reportMapper.selectNotesById(id);
	}

	/**
	 * Retrieve the profile report by the report id. This method will not include any additional data beyond the report
	 * data itself
	 * 
	 * @param id
	 * @return
	 */
	@Override
	public IProfileReportMeta getReportById(int id) {
		// Reads only the mapper, in both modes.
		IProfileReportMeta returnValue = reportMapper.selectReportById(id);
		return returnValue;
	}

	private void sloshAttributesFromBrowseObject(BrowseMetadataInterface bo, IProfileJobMeta returnValue) {
		// currently copies no attributes
	}

	/**
	 * Asks only the smart object service, whatever the mode flag; a service failure is logged and
	 * reported as false.
	 */
	public boolean existsReportById(int id) {
		boolean returnValue = false;
		try {
			if (_smartObjectService.doesProfileReportExistById(id))
				returnValue = true;
		} catch (ServiceException se) {
			_logger.error(se.getLocalizedMessage(), se);
		}
		return returnValue;
	}

	@Override
	public IProfileReportTable getTableById(int id) {
		return reportMapper.selectTableById(id);
	}

	@Override
	public IProfileReportTable createNewReportTable(IProfileReportMeta report, String location, String tableName) {
		// Inserted directly, without saveTable's upsert check, so the report must already carry
		// its id.
		ProfileReportTable table = new ProfileReportTable();
		table.setReportId(report.getId());
		table.setLocation(location);
		table.setTableName(tableName);
		reportMapper.insertReportTable(table);
		return table;
	}

	@Override
	public void addReportTableColumns(IProfileReportTable table, List<String> columns) {
		// All column names go to the mapper in one call, against the table's id.
		reportMapper.insertReportColumns(table.getId(), columns);

	}

	@Override
	public void addReportTableColumnDetails(IProfileReportTable table, String columnName, String columnId, String freqContent, String pattContent) {
		// Frequency and pattern content for one column are stored together, keyed by table id and
		// column name.
		IProfileColumnDetailsMeta colMeta = new ProfileColumnDetailsMeta();
		colMeta.setTableId(table.getId());
		colMeta.setColumnName(columnName);
		colMeta.setColumnId(columnId);
		colMeta.setFreqContent(freqContent);
		colMeta.setPatternContent(pattContent);
		reportMapper.insertColumnDetails(colMeta);
	}

	@Override
	@Transactional
	public void deleteJob(IProfileJobMeta job) {
		// Delete all reports for this job
		List<IProfileReportMeta> reports = reportMapper.selectReports(job);
		if (null != reports) {
			// Each report goes through deleteReport, so each one runs the permission check and
			// removes its tables, columns and details.
			for (IProfileReportMeta report : reports)
				deleteReport(report);
		}
		// Notes are removed here because deleteReport leaves them; they are keyed by job id.
		reportMapper.deleteJobNotes(job.getId());
		reportMapper.deleteJob(job);

		// The repository object is removed last, after all database rows for the job.
		if (isLoadProfileReportsFromOMREnabled()) {
			try {
				_smartObjectService.deleteProfileReport(job);
			} catch (ServiceException se) {
				_logger.error(se.getLocalizedMessage(), se);
				throw new ProfileJobException("Error deleting profile report.", se, "ERROR_DELETING_JOB");
			}
		}
	}

	@Override
	public String getLatestProfileLocationForColumn(String tableLocation, String tableName, String columnName) {
		// Answered from the mapper alone, in both modes.
		return reportMapper.selectLocationForLastSuccessfulColumnReport(tableLocation, tableName, columnName);
	}

	@Override
	public IProfileJobNotesMeta createNewJobNotes(int jobId, String content) {
		IProfileJobNotesMeta notes = new ProfileJobNotesMeta();
		notes.setContent(content);
		// The notes id is set to the job id, linking each job to a single notes row.
		notes.setId(jobId);
		reportMapper.insertJobNotes(notes);
		return notes;
	}

	@Override
	public void saveJobNotes(IProfileJobNotesMeta notes) {
		// Upsert keyed on the notes id, which is the job id.
		if (getNotesById(notes.getId()) == null) {
			reportMapper.insertJobNotes(notes);
		} else {
			reportMapper.updateJobNotes(notes);
		}
	}

	@Override
	public void saveReportTableColumnId(IProfileColumnData columnData) {
		// Updates the column row matched by table id and column name, setting its id.
		reportMapper.updateReportColumn(columnData.getTableId(), columnData.getName(), columnData.getId());
	}

	@Override
	public List<IProfileColumnDetailsMeta> getColumnsDetailsByTableId(int tableId) {
		return reportMapper.selectColumnsDetailsByTableId(tableId);
	}

	@Override
	public IProfileColumnDetailsMeta getColumnDetailsByIdAndName(int tableId, String column) {
		return reportMapper.selectColumnDetailsByIdAndName(tableId, column);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.services.profilejob.server.dao.IProfileReportDataServiceDAO#getJobsWithRunningReports()
	 */
	@Override
	public List<IProfileJobMeta> getJobsWithRunningReports() {
		// Uses the same matching as getJobsAndRecentReports: database rows with no repository
		// object are dropped, and unmatched repository entries are logged only at debug level.
		List<IProfileJobMeta> fromDb = reportMapper.selectJobsWithRunningReports();
		if (!isLoadProfileReportsFromOMREnabled())
			return fromDb;

		Map<Integer, IProfileJobMeta> reportLookup = new TreeMap<Integer, IProfileJobMeta>();
		for (IProfileJobMeta report : fromDb)
			reportLookup.put(report.getId(), report);

		List<IProfileJobMeta> results = new ArrayList<IProfileJobMeta>();
		try {
			List<BrowseMetadataInterface> metadataReports = _smartObjectService.getAllBrowseMetadataProfileReports();
			for (BrowseMetadataInterface bo : metadataReports) {
				int reportId = _smartObjectService.getProfileReportId(bo);
				if (reportId > 0) {
					IProfileJobMeta match = reportLookup.get(reportId);
					if (match != null) {
						sloshAttributesFromBrowseObject(bo, match);
						results.add(match);
						_logger.debug("Browse all metadata reports returned a report [id:{}] with internal id {} that WAS matched to a running profile report.",
								bo.getReposId(), reportId);
					} else
						_logger.debug("Browse all metadata reports returned a report [id:{}] with internal id {} that WAS NOT matched to a running profile report.",
								bo.getReposId(), reportId);
				} else
					_logger.warn("Browse all Metadata Profile Reports returned a report [id:{}] with invalid internal id {}", bo.getReposId(), reportId);
			}
		} catch (ServiceException se) {
			// On failure the partially built list is returned.
			_logger.error(se.getLocalizedMessage(), se);
		} catch (RemoteException re) {
			_logger.error(re.getLocalizedMessage(), re);
		}
		return results;
	}

	/**
	 * checkReportMetadataPermission: This method will check the corresponding metadata object for the report permissions. If
	 * the user does not have write permission on the corresponding metadata object the operation will fail.
	 * 
	 * @param report
	 * @throws ProfileReportPersistenceException
	 */
	private void checkReportMetadataPermission(IProfileReportMeta report) {
		if (isLoadProfileReportsFromOMREnabled()) {
			try {
				// Write permission is checked against the report's job id. A denial becomes a
				// ProfileReportPersistenceException with code PERMISSION_DENIED, wrapping a
				// ServiceException.
				if (!_smartObjectService.isWriteEnabled(report.getJobId())) {
					Throwable t = new ServiceException("You do not have permission to modify report : " + report.getJobId());
					throw new ProfileReportPersistenceException("Unable to modify profile report", t, "PERMISSION_DENIED");
				}
				// Once permission passes, the job is reloaded and its repository object saved, so
				// every report save or delete also writes the job's repository object.
				IProfileJobMeta job = getJobById(report.getJobId());
				_smartObjectService.saveProfileReport(job);
			} catch (ProfileReportPersistenceException pe) {
				// Rethrown unchanged so the generic catch below does not rewrap it and lose the
				// PERMISSION_DENIED code.
				throw pe;
			} catch (Exception e) {
				// Any other failure, including a runtime error from getJobById or
				// saveProfileReport, becomes GENERIC_ERROR_001.
				throw new ProfileReportPersistenceException("Unknown error encountered checking report metadata permissions.", e, "GENERIC_ERROR_001");
			}
		}
	}
}
