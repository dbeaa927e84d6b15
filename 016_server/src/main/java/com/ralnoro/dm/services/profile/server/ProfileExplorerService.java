package com.ralnoro.dm.services.profile.server;

import com.ralnoro.dm.services.profile.spi.IExplorerJobDAO;
import com.ralnoro.dm.services.profile.spi.IProfileExplorerService;
import com.ralnoro.dm.services.profile.spi.model.IProfileObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 *  There is really only one thing we need to do here, get the profile explorer object
 *  from the DAO and return the list of objects.
 */
public class
        ProfileExplorerService
    implements
        IProfileExplorerService
{
	@Autowired
	private IExplorerJobDAO _explorerDAO;

	private Logger _logger;
	/**
	 * Age in hours; values of zero or less turn off cleanup of running jobs.
	 */
	@Value("${sas.webprofile.runningJobsMaxAge}")
	private int maxRunningJobAge;

	/**
	 * Constructor
	 */
	public ProfileExplorerService()
	{
        _logger = LoggerFactory.getLogger(this.getClass());
	}

	public List<IProfileObject> getProfileObjects()
	{
		List<IProfileObject> objects = new ArrayList<IProfileObject>();

	    // Use a value of <= 0 to indicate we should not cleanup running jobs at all
        try 
        {
        	if (maxRunningJobAge > 0) {
        		_logger.debug(String.format("Using value of sas.webprofile.runningJobsMaxAge set to %d hours", maxRunningJobAge));
        		// Cleanup runs before the lookup, so the list is read after any reports started
        		// before the cutoff were handled.
        		Date maxStartDate = calculateThresholdCleanupDate(maxRunningJobAge, new Date());
        		_explorerDAO.cleanupProfileReports(maxStartDate);
        	}
        	else {
        		_logger.debug(String.format("Not cleaning up profile reports because sas.webprofile.runningJobsMaxAge=%d is <= 0", maxRunningJobAge));
        	}

			// Now lookup existing jobs and return to the client
        	List<IProfileObject> daoObjects = _explorerDAO.getProfileObjects();
      	    // Copied into a local list so the returned list is not the one the DAO gave.
      	    objects.addAll(daoObjects);
		}
		catch (Exception e) 
		{
			_logger.warn("Failed to get job information from configured path: ", e);
			throw new RuntimeException(e);
		}

		
	    return objects;
	}

	public void deleteProfileObject(int jobId) {
		try
		{
			_explorerDAO.deleteProfileJob(jobId);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}


	/**
	 * Subtracts maxAgeHours from fromDate. Example: 24 hours gives 24 * 60 * 60 * 1000 =
	 * 86,400,000 ms, a cutoff exactly one day earlier.
	 */
	private Date calculateThresholdCleanupDate(int maxAgeHours, Date fromDate) 
	{
		long currentDateMs = fromDate.getTime();
		// The trailing 1000L makes the last multiply, and the result, long.
		long thresholdMs = maxAgeHours * 60 * 60 * 1000L;
		long maxStart = currentDateMs - thresholdMs;
		Date maxStartDate = new Date(maxStart);
		
		_logger.debug(String.format("Calculated cutoff for running jobs to be %s.", maxStartDate.toString()));
		
		return maxStartDate;
	}

}
