/*
 * After a job ends, merges each step's exit status into the job's exit status with ExitStatus.and,
 * so the job reports the most severe step outcome.
 */
package com.ralnoro.svcs.dm.batch.listeners;

import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.JobExecution;
import org.springframework.batch.core.JobExecutionListener;
import org.springframework.batch.core.StepExecution;
import org.springframework.stereotype.Component;

@Component("jobFailureListener")
public class JobFailureListener implements JobExecutionListener
{
	@Override
	public void beforeJob(JobExecution jobExecution)
	{
	}

	@Override
	public void afterJob(JobExecution jobExecution)
	{
        if (!jobExecution.getStepExecutions().isEmpty())
        {
            for (StepExecution step : jobExecution.getStepExecutions())
            {
                // Writing the result back on each pass carries the combined status forward to the
                // next step.
                ExitStatus ex = jobExecution.getExitStatus().and(step.getExitStatus());
                jobExecution.setExitStatus(ex);
            }
        } 
	}
}
