/*
 * Serves job submission, control and monitoring requests by translating between web-service schema
 * types and a client-side execution service. Submitted jobs are converted with ConversionUtil,
 * which is also given the retrieval service, and then passed to the delegate. Status, results and
 * history are fetched from the delegate and converted back. Listing and log segments are unpacked
 * into an id, a task name, a start line and a line count. Each checked exception is mapped by Util
 * into the holder type that the interface declares for that operation.
 */
package com.ralnoro.svcs.jobexecution.ws.impl;

import com.ralnoro.svcs.jobexecution.client.JobException;
import com.ralnoro.svcs.jobexecution.client.JobExecutionException;
import com.ralnoro.svcs.jobexecution.client.JobInterface;
import com.ralnoro.svcs.jobexecution.client.JobResults;
import com.ralnoro.svcs.jobexecution.client.JobRetrievalException;
import com.ralnoro.svcs.jobexecution.client.JobStatus;
import com.ralnoro.svcs.jobexecution.client.JobSubmissionException;
import com.ralnoro.svcs.jobexecution.client.TaskResults;
import com.ralnoro.svcs.jobexecution.client.TaskStatus;
import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfJobIdType;
import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfJobStatusType;
import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfLineType;
import com.ralnoro.svcs.jobexecution.ws.client.JobExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.JobExecutionExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.JobExecutionServiceInterface;
import com.ralnoro.svcs.jobexecution.ws.client.JobQueryOptionsType;
import com.ralnoro.svcs.jobexecution.ws.client.JobResultsType;
import com.ralnoro.svcs.jobexecution.ws.client.JobRetrievalExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.JobStatusType;
import com.ralnoro.svcs.jobexecution.ws.client.JobSubmissionExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.JobType;
import com.ralnoro.svcs.jobexecution.ws.client.LogListSegmentType;
import com.ralnoro.svcs.jobexecution.ws.client.TaskResultType;
import com.ralnoro.svcs.jobexecution.ws.client.TaskStatusType;
import com.ralnoro.svcs.saslog.client.types.LineItemList;
import com.ralnoro.svcs.saslog.client.types.LogLineItemList;

import java.util.ArrayList;
import java.util.List;

public class JobExecutionService implements JobExecutionServiceInterface
{
	//
	// Private members
	//
	
	private com.ralnoro.svcs.jobexecution.client.JobExecutionServiceInterface _jobExecutionService;
	/**
	 * Used only as an argument to job conversion in the two unnamed submit methods; no other
	 * operation reads it.
	 */
	private com.ralnoro.svcs.jobexecution.client.JobRetrievalServiceInterface _jobRetrievalService;
	
	//
	// Constructor
	//
	
	public JobExecutionService()
	{
		super();
	}
	
	//
	// Set methods
	//
	
	public void setJobExecutionService(com.ralnoro.svcs.jobexecution.client.JobExecutionServiceInterface jobExecutionService)
	{
		// Setter injection: the constructor takes no arguments, so every operation dereferences a
		// null delegate until this is set.
		_jobExecutionService = jobExecutionService;
	}

	public void setJobRetrievalService(com.ralnoro.svcs.jobexecution.client.JobRetrievalServiceInterface jobRetrievalService)
	{
		_jobRetrievalService = jobRetrievalService;
	}
	
	//
	// JobExecutionServiceInterface interface methods
	//
	
	@Override
	public String submitJob(JobType job) 
	throws JobSubmissionExceptionHolder 
	{
		String jobID = null;
		
		try
		{
			// If conversion fails the job is never submitted, and the failure surfaces as a
			// JobSubmissionExceptionHolder just like a rejection from the delegate.
			JobInterface jobInterface = ConversionUtil.convertSchemaTypeToJavaType(job, _jobRetrievalService);
			jobID = _jobExecutionService.submitJob(jobInterface);
		}
		catch (ConversionException jee)
		{
			throw Util.getJobSubmissionExceptionHolder(jee);
		}
		catch (JobSubmissionException jse)
		{
			throw Util.getJobSubmissionExceptionHolder(jse);
		}
		
		return jobID;
	}

	@Override
	public String submitJobAndWait(JobType job) 
	throws JobSubmissionExceptionHolder 
	{
		String jobID = null;
		
		try
		{
			JobInterface jobInterface = ConversionUtil.convertSchemaTypeToJavaType(job, _jobRetrievalService);
			// Identical to submitJob except for the delegate method called; whatever differs in
			// behaviour lies in that delegate method.
			jobID = _jobExecutionService.submitJobAndWait(jobInterface);
		}
		catch (ConversionException jee)
		{
			throw Util.getJobSubmissionExceptionHolder(jee);
		}
		catch (JobSubmissionException jse)
		{
			throw Util.getJobSubmissionExceptionHolder(jse);
		}
		
		return jobID;
	}

	@Override
	public String submitNamedJob(String jobName) 
	throws JobSubmissionExceptionHolder, JobRetrievalExceptionHolder 
	{
		String jobID = null;
		
		try
		{
			// The job is identified by name only and needs no local conversion, so the two catches
			// keep retrieval failures (JobRetrievalExceptionHolder) apart from submission failures
			// (JobSubmissionExceptionHolder).
			jobID = _jobExecutionService.submitNamedJob(jobName);
		}
		catch (JobRetrievalException jre)
		{
			throw Util.getJobRetrievalExceptionHolder(jre);
		}
		catch (JobSubmissionException jse)
		{
			throw Util.getJobSubmissionExceptionHolder(jse);
		}
		
		return jobID;
	}

	@Override
	public String submitNamedJobAndWait(String jobName) 
	throws JobSubmissionExceptionHolder, JobRetrievalExceptionHolder 
	{
		String jobID = null;
		
		try
		{
			jobID = _jobExecutionService.submitNamedJobAndWait(jobName);
		}
		catch (JobRetrievalException jre)
		{
			throw Util.getJobRetrievalExceptionHolder(jre);
		}
		catch (JobSubmissionException jse)
		{
			throw Util.getJobSubmissionExceptionHolder(jse);
		}
		
		return jobID;
	}

	@Override
	public void triggerScheduledJob(String jobID) 
	throws JobExceptionHolder 
	{
		try
		{
			// Control operations return nothing and map only JobException, so a normal return
			// means the delegate raised no error.
			_jobExecutionService.triggerScheduledJob(jobID);
		}
		catch (JobException je)
		{
			throw Util.getJobExceptionHolder(je);
		}
	}

	@Override
	public void cancelJob(String jobID) 
	throws JobExceptionHolder 
	{
		try
		{
			_jobExecutionService.cancelJob(jobID);
		}
		catch (JobException je)
		{
			throw Util.getJobExceptionHolder(je);
		}
	}

	@Override
	public void releaseJob(String jobID) 
	throws JobExceptionHolder 
	{
		try
		{
			// releaseJob, like cancelJob and triggerScheduledJob, passes the ID unchanged; any
			// checking of the ID is left to the delegate.
			_jobExecutionService.releaseJob(jobID);
		}
		catch (JobException je)
		{
			throw Util.getJobExceptionHolder(je);
		}
	}

	@Override
	public JobStatusType getJobStatus(String jobID) 
	throws JobExecutionExceptionHolder 
	{
		JobStatusType jobStatusType = null;
		
		try
		{
			// Fetch, then convert: a ConversionException here arises after the delegate has
			// already succeeded, yet both failures map to the same JobExecutionExceptionHolder.
			JobStatus jobStatus = _jobExecutionService.getJobStatus(jobID);
			jobStatusType = ConversionUtil.convertJavaTypeToSchemaType(jobStatus);
		}
		catch (JobExecutionException jee)
		{
			throw Util.getJobExecutionExceptionHolder(jee);
		}
		catch (ConversionException ce)
		{
			throw Util.getJobExecutionExceptionHolder(ce);
		}
		
		// Null only if an exception escaped, so a normal return always carries the converted
		// status.
		return jobStatusType;
	}

	@Override
	public ArrayOfJobStatusType getStatusForJobs(ArrayOfJobIdType jobIDTypes)
	throws JobExecutionExceptionHolder 
	{
		ArrayOfJobStatusType arrayJobStatusType = new ArrayOfJobStatusType();
		// A null jobIDTypes throws NullPointerException here, before the try block, so it is not
		// mapped to a holder; an empty ID list reaches the delegate unchanged.
		List<String> jobIDsList = jobIDTypes.getJobId();
		
		try
		{
			List<JobStatus> jobStatuses  = _jobExecutionService.getStatusForJobs(jobIDsList);
			// The whole status list is converted in one call and appended to the initially empty
			// schema array, so the result holds exactly the converted statuses.
			arrayJobStatusType.getJobStatus().addAll(ConversionUtil.convertJavaTypeToSchemaType(jobStatuses));
		}
		catch (JobExecutionException jee)
		{
			throw Util.getJobExecutionExceptionHolder(jee);
		}
		catch (ConversionException ce)
		{
			throw Util.getJobExecutionExceptionHolder(ce);
		}
		
		return arrayJobStatusType;
	}

	@Override
	public JobResultsType getJobResults(String jobID) 
	throws JobExecutionExceptionHolder 
	{
		JobResultsType jobResultsType = null;
		
		try
		{
			JobResults jobResults = _jobExecutionService.getJobResults(jobID);
			jobResultsType = ConversionUtil.convertJavaTypeToSchemaType(jobResults);
		}
		catch (JobExecutionException jee)
		{
			throw Util.getJobExecutionExceptionHolder(jee);
		}
		
		return jobResultsType;
	}

	@Override
	public ArrayOfJobIdType getJobsInSystem() 
	throws JobExceptionHolder 
	{
		ArrayOfJobIdType arrayIDType = new ArrayOfJobIdType();
		
		try
		{
			// The delegate's IDs are appended to a fresh array, so a system with no jobs yields an
			// empty, non-null ArrayOfJobIdType.
			arrayIDType.getJobId().addAll(_jobExecutionService.getJobsInSystem());
		}
		catch (JobException je)
		{
			throw Util.getJobExceptionHolder(je);
		}
		
		return arrayIDType;
	}
	
	@Override
	public List<String> getJobsInSystemUsingQueryOptions(JobQueryOptionsType jobQueryOptions) 
	throws JobExceptionHolder
	{
		List<String> jobIds = null;
		try
		{
			// The query options are converted before the delegate is called, so a conversion
			// failure becomes a JobExceptionHolder without any query running; unlike
			// getJobsInSystem, the delegate's list is returned directly rather than wrapped.
			jobIds = _jobExecutionService.getJobsInSystem(ConversionUtil.convertSchemaTypeToJavaType(jobQueryOptions));
		}
		catch (JobException je)
		{
			throw Util.getJobExceptionHolder(je);
		}
		catch (ConversionException ce)
		{
			throw Util.getJobExceptionHolder(ce);
		}
		
		return jobIds;
	}

	@Override
	public ArrayOfLineType getSASListingLines(LogListSegmentType listingSegment) 
	throws JobExecutionExceptionHolder 
	{
		ArrayOfLineType arrayOfLineType = null;
		
		try
		{
			// The (int) casts narrow the schema's start line and line count, and a primitive
			// narrowing never throws, so out-of-range values reach the delegate altered rather
			// than rejected.
			List<String> listLines = _jobExecutionService.getSASListingLines(listingSegment.getId(),
			                                                                 listingSegment.getTaskName(),
			                                                                 (int) listingSegment.getStartLine(),
			                                                                 (int) listingSegment.getLineCount());
			// The plain string lines are turned into the schema line array type for the response.
			arrayOfLineType = ConversionUtil.convertStringArrayToLineArrayType(listLines);
		}
		catch (JobExecutionException jee)
		{
			throw Util.getJobExecutionExceptionHolder(jee);
		}
		
		return arrayOfLineType;
	}

	@Override
	public ArrayOfLineType getSASLogLines(LogListSegmentType logSegment) 
	throws JobExecutionExceptionHolder 
	{
		ArrayOfLineType arrayOfLineType = null;
		
		try
		{
			// Same unpacking and narrowing as getSASListingLines, applied to the log rather than
			// the listing.
			List<String> logLines = _jobExecutionService.getSASLogLines(logSegment.getId(),
			                                                            logSegment.getTaskName(),
			                                                            (int) logSegment.getStartLine(),
			                                                            (int) logSegment.getLineCount());
			arrayOfLineType = ConversionUtil.convertStringArrayToLineArrayType(logLines);
		}
		catch (JobExecutionException jee)
		{
			throw Util.getJobExecutionExceptionHolder(jee);
		}
		
		return arrayOfLineType;
	}

	@Override
	public LineItemList getSASListingSegment(LogListSegmentType listingSegment) 
	throws JobExecutionExceptionHolder 
	{
		LineItemList lineItemList = null;
		
		try
		{
			// The segment variant returns the delegate's LineItemList as is, with no conversion,
			// so only JobExecutionException needs mapping.
			lineItemList = _jobExecutionService.getSASListingSegment(listingSegment.getId(),
			                                                         listingSegment.getTaskName(),
			                                                         (int) listingSegment.getStartLine(),
			                                                         (int) listingSegment.getLineCount());
		}
		catch (JobExecutionException jee)
		{
			// Any failure while fetching the segment becomes a JobExecutionExceptionHolder, and no
			// partial segment is returned.
			throw Util.getJobExecutionExceptionHolder(jee);
		}
		
		return lineItemList;
	}

	@Override
	public LogLineItemList getSASLogSegment(LogListSegmentType logSegment) 
	throws JobExecutionExceptionHolder 
	{
		LogLineItemList lineItemList = null;
		
		try
		{
			// Mirrors getSASListingSegment for the log and returns the delegate's LogLineItemList
			// unchanged.
			lineItemList = _jobExecutionService.getSASLogSegment(logSegment.getId(),
			                                                     logSegment.getTaskName(),
			                                                     (int) logSegment.getStartLine(),
			                                                     (int) logSegment.getLineCount());
		}
		catch (JobExecutionException jee)
		{
			throw Util.getJobExecutionExceptionHolder(jee);
		}
		
		return lineItemList;
	}
	
	/**
	 * Retrieves the status history for a given task within a job submission
	 * over time.
	 * @param jobId the ID of the job for which the retrieval is being done
	 * @param taskName the name of the task for which the retrieval is being done
	 * @param start the first point in the history to include in the returned list
	 * @param count the maximum number of status items to return
	 * @return a list of TaskStatusType objects representing the status history of the task
	 * @throws JobExecutionExceptionHolder for problems with the retrieval of the task status history
	 */
	@Override
	public List<TaskStatusType> getTaskStatusHistory(String jobId, String taskName, int start, int count)
	throws JobExecutionExceptionHolder 
	{
		// Starts empty so that a delegate returning no statuses yields an empty list rather than
		// null.
		List<TaskStatusType> statusHistory = new ArrayList<TaskStatusType>();
		
		try
		{
			List<TaskStatus> statuses = _jobExecutionService.getTaskStatusHistory(jobId, taskName, start, count);
			
			// Converting element by element keeps the delegate's order and size. The start and
			// count values are passed through unchecked, so any bounds handling is the delegate's.
			for (TaskStatus status : statuses)
			{
				statusHistory.add(ConversionUtil.convertJavaTypeToSchemaType(status));
			}
		}
		catch (JobExecutionException jee)
		{
			throw Util.getJobExecutionExceptionHolder(jee);
		}
		catch (ConversionException ce)
		{
			// A failure converting any single status aborts the whole call and discards the
			// entries already converted.
			throw Util.getJobExecutionExceptionHolder(ce);
		}
		
		return statusHistory;
	}
	
	/**
	 * Retrieves the results history for a given task within a job submission
	 * over time.
	 * @param jobId the ID of the job for which the retrieval is being done
	 * @param taskName the name of the task for which the retrieval is being done
	 * @param start the first point in the history to include in the returned list
	 * @param count the maximum number of result items to return
	 * @return a list of TaskResultType objects representing the results history of the task
	 * @throws JobExecutionExceptionHolder for problems with the retrieval of the task results history
	 */
	@Override
	public List<TaskResultType> getTaskResultsHistory(String jobId, String taskName, int start, int count)
	throws JobExecutionExceptionHolder 
	{
		List<TaskResultType> resultsHistory = new ArrayList<TaskResultType>();
		
		try
		{
			List<TaskResults> results = _jobExecutionService.getTaskResultsHistory(jobId, taskName, start, count);
			
			for (TaskResults result : results)
			{
				// Each TaskResults is converted in order; unlike the status history, no
				// ConversionException is caught here, so only delegate failures are mapped to the
				// holder.
				resultsHistory.add(ConversionUtil.convertJavaTypeToSchemaType(result));
			}
		}
		catch (JobExecutionException jee)
		{
			throw Util.getJobExecutionExceptionHolder(jee);
		}
		
		return resultsHistory;
	}

	/**
	 * Returns a list of server names available for executing jobs.
	 * @return the list of server names
	 * @throws JobExceptionHolder if there is a problem getting the server names
	 */
	@Override
	public List<String> getServerNames() 
	throws JobExceptionHolder
	{
		List<String> serverNames = new ArrayList<String>();
		
		try
		{
			// The initial empty list is replaced by the delegate's list itself, so callers receive
			// that same list object rather than a copy.
			serverNames = _jobExecutionService.getServerNames();
		}
		catch (JobException je)
		{
			throw Util.getJobExceptionHolder(je);
		}
		
		return serverNames;
	}

}
