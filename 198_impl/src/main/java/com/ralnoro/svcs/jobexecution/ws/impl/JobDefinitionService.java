/*
 * Exposes job and task definition operations to web-service callers by adapting schema-bound types
 * to a client-side definition service. Job and task payloads are first converted by
 * ConversionUtil, which is also handed the retrieval service, and then delegated; paths and names
 * are passed straight through. Every checked failure from conversion or the delegate is rethrown
 * as a JobDefinitionExceptionHolder built by Util. Both setters are expected to run before any
 * operation, because the delegate field is dereferenced without a null check.
 */
package com.ralnoro.svcs.jobexecution.ws.impl;

import com.ralnoro.svcs.jobexecution.client.JobDefinitionException;
import com.ralnoro.svcs.jobexecution.client.JobInterface;
import com.ralnoro.svcs.jobexecution.client.TaskInterface;
import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfJobNameType;
import com.ralnoro.svcs.jobexecution.ws.client.JobDefinitionExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.JobDefinitionServiceInterface;
import com.ralnoro.svcs.jobexecution.ws.client.JobType;
import com.ralnoro.svcs.jobexecution.ws.client.TaskType;

import java.util.Set;

public class JobDefinitionService implements JobDefinitionServiceInterface
{
	//
	// Private members
	//
	
	private com.ralnoro.svcs.jobexecution.client.JobDefinitionServiceInterface _jobDefinitionService;
	/**
	 * Never called here directly; it is only forwarded to ConversionUtil when a job or task is
	 * converted, so removals and the task search do not touch it.
	 */
	private com.ralnoro.svcs.jobexecution.client.JobRetrievalServiceInterface _jobRetrievalService;
	
	//
	// Constructor
	//
	
	public JobDefinitionService()
	{
		super();
	}
	
	//
	// Set methods
	//
	
	public void setJobDefinitionService(com.ralnoro.svcs.jobexecution.client.JobDefinitionServiceInterface jobDefinitionService)
	{
		_jobDefinitionService = jobDefinitionService;
	}

	public void setJobRetrievalService(com.ralnoro.svcs.jobexecution.client.JobRetrievalServiceInterface jobRetrievalService)
	{
		_jobRetrievalService = jobRetrievalService;
	}
	
	//
	// JobDefinitionServiceInterface interface methods
	//
	
	@Override
	public String addJob(JobType job, String folderPath) 
	throws JobDefinitionExceptionHolder 
	{
		// Stays null only when an exception is thrown, and then it is never returned; otherwise it
		// holds the ID string the delegate returned.
		String jobID = null;
		
		try
		{
			// Conversion happens first, so a ConversionException means the delegate was never
			// called for this job.
			JobInterface jobInterface = ConversionUtil.convertSchemaTypeToJavaType(job, _jobRetrievalService);
			jobID = _jobDefinitionService.addJob(jobInterface, folderPath);
		}
		catch (ConversionException ce)
		{
			throw Util.getJobDefinitionExceptionHolder(ce);			
		}
		catch (JobDefinitionException jde)
		{
			throw Util.getJobDefinitionExceptionHolder(jde);
		}
		
		return jobID;
	}

	@Override
	public void updateJob(JobType job, String folder) 
	throws JobDefinitionExceptionHolder 
	{
		try
		{
			JobInterface jobInterface = ConversionUtil.convertSchemaTypeToJavaType(job, _jobRetrievalService);
			// Same convert-then-delegate order as addJob; the folder argument is passed on
			// unchanged.
			_jobDefinitionService.updateJob(jobInterface, folder);
		}
		catch (ConversionException ce)
		{
			throw Util.getJobDefinitionExceptionHolder(ce);			
		}
		catch (JobDefinitionException jde)
		{
			throw Util.getJobDefinitionExceptionHolder(jde);
		}
	}

	@Override
	public void removeJob(String jobPath)
	throws JobDefinitionExceptionHolder 
	{
		try
		{
			// There is no conversion step here, so only the delegate's JobDefinitionException
			// needs mapping.
			_jobDefinitionService.removeJob(jobPath);
		}
		catch (JobDefinitionException jde)
		{
			throw Util.getJobDefinitionExceptionHolder(jde);
		}
	}

	@Override
	public String addTask(TaskType task, String folderPath) 
	throws JobDefinitionExceptionHolder 
	{
		String taskID = null;
		
		try
		{
			TaskInterface taskInterface = ConversionUtil.convertSchemaTypeToJavaType(task, _jobRetrievalService);
			taskID = _jobDefinitionService.addTask(taskInterface, folderPath);
		}
		catch (ConversionException ce)
		{
			throw Util.getJobDefinitionExceptionHolder(ce);			
		}
		catch (JobDefinitionException jde)
		{
			throw Util.getJobDefinitionExceptionHolder(jde);
		}
		
		return taskID;
	}

	@Override
	public void updateTask(TaskType task, String folder) 
	throws JobDefinitionExceptionHolder 
	{
		try
		{
			TaskInterface taskInterface = ConversionUtil.convertSchemaTypeToJavaType(task, _jobRetrievalService);
			_jobDefinitionService.updateTask(taskInterface, folder);
		}
		catch (ConversionException ce)
		{
			throw Util.getJobDefinitionExceptionHolder(ce);			
		}
		catch (JobDefinitionException jde)
		{
			throw Util.getJobDefinitionExceptionHolder(jde);
		}
	}

	@Override
	public void removeTask(String taskPath)
	throws JobDefinitionExceptionHolder 
	{
		try
		{
			_jobDefinitionService.removeTask(taskPath);
		}
		catch (JobDefinitionException jde)
		{
			throw Util.getJobDefinitionExceptionHolder(jde);
		}
	}

	/**
	 * Given the name of a task, returns a list of the definitions in the 
	 * repository of jobs that contain a task with that name.
	 * @param taskName the name of the task to find in job definitions
	 * @return list of job names
	 * @throws JobDefinitionExceptionHolder
	 */
	@Override
	public ArrayOfJobNameType getJobsContainingTask(String taskName) 
	throws JobDefinitionExceptionHolder
	{
		Set<String> jobNames = null;
		
		try
		{
			jobNames = _jobDefinitionService.getJobsContainingTask(taskName);
		}
		catch (JobDefinitionException jde)
		{
			throw Util.getJobDefinitionExceptionHolder(jde);
		}
		
		ArrayOfJobNameType arrayNameType = new ArrayOfJobNameType();
		// The delegate's Set is appended to the schema list in its iteration order, so the names
		// are unique but ordered however the Set yields them; an empty set gives an empty
		// ArrayOfJobNameType.
		arrayNameType.getJobName().addAll(jobNames);
		
		return arrayNameType;
	}
}
