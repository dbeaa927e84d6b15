/*
 * Gives the profile explorer its job list and job removal by calling the injected report data
 * service. getProfileObjects turns each job and its most recent report into a ProfileObject, whose
 * error and finished flags come from that report's status. deleteProfileJob looks up the job by id
 * and passes the job to deleteJob. cleanupProfileReports forwards a cutoff date to the service
 * unchanged. Failures in listing and deleting are wrapped in ExplorerJobException, while
 * exceptions from cleanup propagate as they are.
 */
package com.ralnoro.dm.services.profile.server.dao;

import com.ralnoro.dm.services.profile.server.model.ProfileObject;
import com.ralnoro.dm.services.profile.spi.IExplorerJobDAO;
import com.ralnoro.dm.services.profile.spi.exception.ExplorerJobException;
import com.ralnoro.dm.services.profile.spi.model.IProfileObject;
import com.ralnoro.svcs.dm.services.profilejob.spi.IProfileReportDataService;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobMetaReport;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.ReportStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class ExplorerJobDAO implements IExplorerJobDAO {

    @Autowired
    private IProfileReportDataService _profileReportDataService;

    private Logger _logger = LoggerFactory.getLogger(this.getClass());
 
    /**
     * Constructor
     */
    public ExplorerJobDAO() {
    }
    
	public List<IProfileObject> getProfileObjects()
            throws ExplorerJobException 
    {
    	List<IProfileObject> objects = new ArrayList<IProfileObject>();
        try 
        {
        	List<IProfileJobMetaReport> jobs = _profileReportDataService.getJobsAndRecentReports();
        	for (IProfileJobMetaReport job : jobs) {
        		IProfileObject profileObj = createProfileObjectFromJobMeta(job);
        		objects.add(profileObj);
        	}
                        
            return objects;
        } 
        catch (Exception ex) 
        {
            throw new ExplorerJobException(ex);
        }
    } 

    public void deleteProfileJob(int jobId) throws ExplorerJobException {
    	try
    	{
    		_logger.debug("deleting job:" + jobId);
        	// The service deletes by job object, so the id is first resolved to its job, whose
        	// name is then used for the log line.
        	IProfileJobMeta job = _profileReportDataService.getJobById(jobId);
        	_profileReportDataService.deleteJob(job);
        	_logger.debug("Job deleted:" + job.getName());
    	}
    	catch (Exception ex)
    	{
            throw new ExplorerJobException(ex);
    	}
    }


	public void cleanupProfileReports(Date maxAge) {
		_logger.debug(String.format("cleaning all running jobs started before %s", maxAge.toString()));
		_profileReportDataService.cleanupAllReports(maxAge);
	}


	/**
	 * The job location fills both the location name and the path. Every job passed in must have a
	 * last report, because its status and start time are read with no null checks.
	 */
	private IProfileObject createProfileObjectFromJobMeta(
			IProfileJobMetaReport job) 
	{
		IProfileObject result = new ProfileObject();
		
		result.setFinishedWithError(hasError(job.getLastReport().getStatus()));
		result.setJobId(job.getId());
		result.setLocationName(job.getLocation());
		result.setName(job.getName());
		result.setPath(job.getLocation());
		result.setRunDate(job.getLastReport().getStartTime().getTime());
		// Only RUNNING counts as unfinished. Any other status, including the failed ones, marks
		// the run finished.
		result.setRunFinished(! job.getLastReport().getStatus().equals(ReportStatus.RUNNING));
		
		return result;
	}


	private boolean hasError(ReportStatus status) 
	{
		// SUCCESS_WITH_ERRORS counts as an error as well as FAILED, so a run that completed can
		// still be flagged as finished with error.
		return status.equals(ReportStatus.FAILED) || status.equals(ReportStatus.SUCCESS_WITH_ERRORS);
	}


}
