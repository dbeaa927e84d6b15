/*
 * Declares the calls that create, update and delete stored job and task definitions, addressed by
 * folder or item path strings, plus a lookup of the jobs containing a task; each reports failure
 * as a JobDefinitionExceptionHolder.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

public interface JobDefinitionServiceInterface
{
    public abstract String addJob(JobType jobType, String folderPath) throws JobDefinitionExceptionHolder;

    public abstract void updateJob(JobType jobType, String jobPath) throws JobDefinitionExceptionHolder;

    public abstract void removeJob(String jobPath) throws JobDefinitionExceptionHolder;

    public abstract String addTask(TaskType taskType, String folderPath) throws JobDefinitionExceptionHolder;

    public abstract void updateTask(TaskType taskType, String taskPath) throws JobDefinitionExceptionHolder;

    public abstract void removeTask(String taskPath) throws JobDefinitionExceptionHolder;
    
    public abstract ArrayOfJobNameType getJobsContainingTask(String taskPath) throws JobDefinitionExceptionHolder;
}
