package com.ralnoro.svcs.dm.batch.service;

import com.ralnoro.svcs.dm.batch.BatchExecution;
import com.ralnoro.svcs.dm.batch.BatchServiceException;
import com.ralnoro.svcs.dm.batch.IBatchExecutionService;

import org.springframework.batch.core.Job;
import org.springframework.batch.core.JobExecution;
import org.springframework.batch.core.JobParameters;

public interface BatchExecutionInternal extends IBatchExecutionService {
	 
	/**
     * Start the provided job.
     *
     * @param job  Job to run.
     * @param jobParameters the parameters to use for the job.
     *
     * @return JobExecution the details of the job
     *
     * @throws BatchServiceException
     */
	public JobExecution executeJob(Job job, JobParameters jobParameters) throws BatchServiceException;
	/**
	 * Overload that starts a run from a BatchExecution rather than a Job plus parameters. Either
	 * way the run is reported through the returned JobExecution.
	 */
	public JobExecution executeJob(BatchExecution batchExecution) throws BatchServiceException;
}
