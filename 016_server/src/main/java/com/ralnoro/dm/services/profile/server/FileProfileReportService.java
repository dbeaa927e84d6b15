/*
 * Serves profile reports, field details and table versions for a job by handing each request to
 * the injected FileReportDAO and returning its result unchanged. Most methods wrap any exception
 * from the DAO in a RuntimeException, so callers see only unchecked failures. The delete,
 * field-detail and single-report paths log a warning with the job, field or report id before
 * rethrowing. testProfileJobFile passes the DAO result and any exception straight through. The DAO
 * must be injected by Spring before any method is called, because no method checks it.
 */
package com.ralnoro.dm.services.profile.server;

import com.ralnoro.dm.services.profile.server.dao.FileReportDAO;
import com.ralnoro.dm.services.profile.spi.IProfileReportService;
import com.ralnoro.dm.services.profile.spi.model.IFieldDetail;
import com.ralnoro.dm.services.profile.spi.model.IReport;
import com.ralnoro.dm.services.profile.spi.model.ITable;
import com.ralnoro.dm.services.profile.spi.model.ITableHistory;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class FileProfileReportService implements IProfileReportService {

	@Autowired
	FileReportDAO _fileDAO;

	private Logger _logger = LoggerFactory.getLogger(this.getClass());

	
	/**
	 * Deletes only the listed report ids within the given job. The whole list goes to the DAO in
	 * one call, so a failure logs the job id and not which report failed.
	 */
	public void deleteProfileReports(int jobId, List<Integer> reportIds) {

		try 
		{
			_fileDAO.deleteProfileReports(jobId, reportIds);

		}
		catch (Exception e) 
		{
			_logger.warn("Failed to delete reports from job: " + jobId, e);
			throw new RuntimeException(e);
		}

	}

	
	public Boolean testProfileJobFile(int jobId) {
		return _fileDAO.testProfileJobFile(jobId);
	}

	
    /**
     * populateTableItems is passed to the DAO unchanged. A failure here is rethrown without being
     * logged.
     */
    public IReport getLatestReportFromJobId(int jobId, boolean populateTableItems) {
		try 
		{
			IReport latestReport = _fileDAO.getLatestReportByJobId(jobId, populateTableItems);
			return latestReport;
		}
		catch (Exception e) 
		{
			throw new RuntimeException(e);
		}
	}

	
	public IFieldDetail getDetailsForField(int jobId, int tableId, String fieldId) {
		try 
		{
			IFieldDetail fieldDetail = _fileDAO.getDetailsForField(jobId, tableId, fieldId);
			return fieldDetail;
		}
		catch (Exception e) 
		{
			_logger.warn("Failed to get details forr: " + fieldId, e);
			throw new RuntimeException(e);
		}
	}


	
    public IReport getReportFromJobId(int jobId, int reportId, boolean populateTableItems) {
        try 
        {
            IReport report = _fileDAO.getReportByJobId(jobId, reportId, populateTableItems);
            return report;
        }
        catch (Exception e) 
        {
        	_logger.warn("Failed to get report version for: " + reportId, e);
        	throw new RuntimeException(e);
        }
    }

	
	public List<ITableHistory> getTableVersionsForJob(int jobId, int numberOfVersions, int reportId) {
		return null;
	}


	
    public List<ITable> getVersionsForTable(int jobId, int reportId, String tableName, String schemaName, int maxNumVersions) {

    	try 
		{
    		List<ITable> tables = _fileDAO.getTableVersions(jobId, reportId, tableName, schemaName, maxNumVersions);
    		return tables;
		}
		catch (Exception e) 
		{
			throw new RuntimeException(e);
		}
	}

}
