package com.ralnoro.svcs.jobexecution.ws.impl;

import com.ralnoro.svcs.jobexecution.client.JobException;
import com.ralnoro.svcs.jobexecution.client.JobInterface;
import com.ralnoro.svcs.jobexecution.client.JobRetrievalException;
import com.ralnoro.svcs.jobexecution.client.StoredProcessTaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskInterface;
import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfJobNameType;
import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfKeywordType;
import com.ralnoro.svcs.jobexecution.ws.client.JobExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.JobRetrievalExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.JobRetrievalServiceInterface;
import com.ralnoro.svcs.jobexecution.ws.client.JobType;
import com.ralnoro.svcs.jobexecution.ws.client.StoredProcessTaskType;
import com.ralnoro.svcs.jobexecution.ws.client.TaskType;
import com.ralnoro.svcs.jobexecution.ws.client.TaskTypeType;

import java.util.HashSet;
import java.util.List;

/**
 * Web-service front end for job and task retrieval. It calls the client retrieval service,
 * converts the results to schema types, and rewraps retrieval and conversion failures as holders.
 * The setter must be called before use.
 */
public class JobRetrievalService implements JobRetrievalServiceInterface
{
	//
	// Private members
	//
	
	private com.ralnoro.svcs.jobexecution.client.JobRetrievalServiceInterface _jobRetrievalService;

	//
	// Constructor
	//
	
	public JobRetrievalService()
	{
		super();
	}
	
	//
	// Set methods
	//
	
	public void setJobRetrievalService(com.ralnoro.svcs.jobexecution.client.JobRetrievalServiceInterface jobRetrievalService)
	{
		_jobRetrievalService = jobRetrievalService;
	}
	
	//
	// JobRetrievalServiceInterface interface methods
	//

	@Override
	public JobType newJob() 
	throws JobRetrievalExceptionHolder
	{
		JobType job = null;
		
		try
		{
			JobInterface jobInterface = _jobRetrievalService.newJob();
			// Every method in this class passes false for objects created empty and true for
			// objects built from a stored definition.
			job = ConversionUtil.convertJavaTypeToSchemaType(jobInterface, false);
		}
		catch (JobRetrievalException jre)
		{
			throw Util.getJobRetrievalExceptionHolder(jre);
		}
		catch (ConversionException ce)
		{
			throw Util.getJobRetrievalExceptionHolder(ce);
		}
		
		return job;
	}

	@Override
	public JobType newJobFromDefinition(String jobName) 
	throws JobRetrievalExceptionHolder 
	{
		JobType job = null;
		
		try
		{
			JobInterface jobInterface = _jobRetrievalService.newJobFromDefinition(jobName);
			job = ConversionUtil.convertJavaTypeToSchemaType(jobInterface, true);
		}
		catch (JobRetrievalException jre)
		{
			throw Util.getJobRetrievalExceptionHolder(jre);
		}
		catch (ConversionException ce)
		{
			throw Util.getJobRetrievalExceptionHolder(ce);
		}
		
		return job;
	}

	@Override
	public TaskType newTask(TaskTypeType taskType) 
	throws JobRetrievalExceptionHolder 
	{
		TaskType task = null;
		
		// A null task type returns null without calling the delegate; it is not treated as an
		// error.
		if (null != taskType)
		{
			com.ralnoro.svcs.jobexecution.client.TaskType taskInterfaceType = null;
			
			// Maps the schema enum to the client enum by hand. A constant added to TaskTypeType
			// without a case here ends in "Unknown task type."
			switch (taskType)
			{
			case SAS_CODE:
				taskInterfaceType = com.ralnoro.svcs.jobexecution.client.TaskType.SAS_CODE;
				break;
			case STORED_PROCESS:
				taskInterfaceType = com.ralnoro.svcs.jobexecution.client.TaskType.STORED_PROCESS;
				break;
				default:
					throw Util.getJobRetrievalExceptionHolder("Unknown task type.");
			}
			
			try
			{
				TaskInterface taskInterface = _jobRetrievalService.newTask(taskInterfaceType);
				task = ConversionUtil.convertJavaTypeToSchemaType(taskInterface, false);
			}
			catch (JobRetrievalException jre)
			{
				throw Util.getJobRetrievalExceptionHolder(jre);
			}
			catch (ConversionException ce)
			{
				throw Util.getJobRetrievalExceptionHolder(ce);
			}
		}
		
		return task;
	}

	@Override
	public TaskType newTaskFromDefinition(String taskName) 
	throws JobRetrievalExceptionHolder 
	{
		TaskType task = null;
		
		try
		{
			TaskInterface taskInterface = _jobRetrievalService.newTaskFromDefinition(taskName);
			task = ConversionUtil.convertJavaTypeToSchemaType(taskInterface, true);
		}
		catch (JobRetrievalException jre)
		{
			throw Util.getJobRetrievalExceptionHolder(jre);
		}
		catch (ConversionException ce)
		{
			throw Util.getJobRetrievalExceptionHolder(ce);
		}
		
		return task;
	}

	@Override
	public StoredProcessTaskType newTaskFromStoredProcessDefinition(String stpPath) 
	throws JobRetrievalExceptionHolder 
	{
		StoredProcessTaskType task = null;
		
		try
		{
			StoredProcessTaskInterface taskInterface = _jobRetrievalService.newTaskFromStoredProcessDefinition(stpPath);
			// Casting through Object lets the compiler accept the cast. It succeeds only if the
			// converter returned a StoredProcessTaskType; otherwise the ClassCastException is not
			// caught by the handlers below.
			task = (StoredProcessTaskType) (Object) ConversionUtil.convertJavaTypeToSchemaType(taskInterface, true);
		}
		catch (JobRetrievalException jre)
		{
			throw Util.getJobRetrievalExceptionHolder(jre);
		}
		catch (ConversionException ce)
		{
			throw Util.getJobRetrievalExceptionHolder(ce);
		}
		
		return task;
	}
	
	/**
	 * Searches for jobs matching specific search criteria and returns a 
	 * list of the paths of matching job definitions.
	 * @param name the name to search for
	 * @param keywords the keywords to use for the search
	 * @return the job path Strings
	 * @throws JobExceptionHolder
	 */
	@Override
	public ArrayOfJobNameType getJobPaths(String name, ArrayOfKeywordType keywords) 
	throws JobExceptionHolder
	{
		ArrayOfJobNameType jobNamesType = new ArrayOfJobNameType();
		
		try
		{
			// keywords must not be null; the NullPointerException it would cause is not mapped to
			// a holder.
			List<String> keywordList = keywords.getKeyword();
			// Copying into a HashSet drops duplicates and order; for example, keywords [a, b, a]
			// reach the delegate as the set {a, b}.
			jobNamesType.getJobName().addAll(_jobRetrievalService.getJobPaths(name, new HashSet<String>(keywordList)));
		}
		catch (JobException je)
		{
			throw Util.getJobExceptionHolder(je);
		}
		
		return jobNamesType;
	}
	
	/**
	 * Searches for jobs matching specific search criteria and returns a 
	 * list of the paths of matching job definitions.
	 * @param name the name to search for
	 * @param keywords the keywords to use for the search
	 * @param folder path of the specified folder
	 * @param isSearchingSubfolders indicates whether the search will be performed on subfolders
	 * @return the job path Strings
	 * @throws JobExceptionHolder
	 */
	@Override
	public ArrayOfJobNameType getJobPathsForFolder(String name, ArrayOfKeywordType keywords, String folder, boolean isSearchingSubfolders)
	throws JobExceptionHolder
	{
		ArrayOfJobNameType jobNamesType = new ArrayOfJobNameType();
		
		try
		{
			List<String> keywordList = keywords.getKeyword();
			// Same keyword handling as getJobPaths; folder and the subfolder flag pass through
			// unchanged.
			jobNamesType.getJobName().addAll(_jobRetrievalService.getJobPathsForFolder(name, new HashSet<String>(keywordList), folder, isSearchingSubfolders));
		}
		catch (JobException je)
		{
			throw Util.getJobExceptionHolder(je);
		}
		
		return jobNamesType;
	}

	/**
	 * Searches for tasks matching specific search criteria and returns a 
	 * list of the paths of matching task definitions.
	 * @param name the name to search for
	 * @param keywords the keywords to use for the search
	 * @return the task path Strings
	 * @throws JobExceptionHolder
	 */
	@Override
	public ArrayOfJobNameType getTaskPaths(String name, ArrayOfKeywordType keywords) 
	throws JobExceptionHolder
	{
		ArrayOfJobNameType jobNamesType = new ArrayOfJobNameType();
		
		try
		{
			List<String> keywordList = keywords.getKeyword();
			// Task paths are returned in ArrayOfJobNameType, the same wrapper used for job paths.
			jobNamesType.getJobName().addAll(_jobRetrievalService.getTaskPaths(name, new HashSet<String>(keywordList)));
		}
		catch (JobException je)
		{
			throw Util.getJobExceptionHolder(je);
		}
		
		return jobNamesType;
	}
	
	/**
	 * Searches for tasks matching specific search criteria and returns a 
	 * list of the paths of matching task definitions.
	 * @param name the name to search for
	 * @param keywords the keywords to use for the search
	 * @param folder path of the specified folder
	 * @param isSearchingSubfolders indicates whether the search will be performed on subfolders
	 * @return the task path Strings
	 * @throws JobExceptionHolder
	 */
	@Override
	public ArrayOfJobNameType getTaskPathsForFolder(String name, ArrayOfKeywordType keywords, String folder, boolean isSearchingSubfolders)
	throws JobExceptionHolder
	{
		ArrayOfJobNameType jobNamesType = new ArrayOfJobNameType();
		
		try
		{
			List<String> keywordList = keywords.getKeyword();
			jobNamesType.getJobName().addAll(_jobRetrievalService.getTaskPathsForFolder(name, new HashSet<String>(keywordList), folder, isSearchingSubfolders));
		}
		catch (JobException je)
		{
			throw Util.getJobExceptionHolder(je);
		}
		
		return jobNamesType;
	}
}
