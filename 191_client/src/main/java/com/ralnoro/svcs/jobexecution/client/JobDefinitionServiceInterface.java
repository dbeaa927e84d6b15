package com.ralnoro.svcs.jobexecution.client;

import java.util.Set;

/**
 * Defines the interface for adding, updating and removing job and task definitions in the job
 * repository.
 */
public interface JobDefinitionServiceInterface
{
    /**
     * Adds a job definition in the folder.
     *
     * @return the ID of the job definition
     */
    String addJob(JobInterface job, String folderPath) throws JobDefinitionException;

    void updateJob(JobInterface job, String folderPath) throws JobDefinitionException;

    void removeJob(String jobPath) throws JobDefinitionException;

    /**
     * Adds a task definition in the folder.
     *
     * @return the ID of the task definition
     */
    String addTask(TaskInterface task, String folderPath) throws JobDefinitionException;

    void updateTask(TaskInterface task, String folderPath) throws JobDefinitionException;

    void removeTask(String taskPath) throws JobDefinitionException;

    /**
     * @return the names of the job definitions that hold the task
     */
    Set<String> getJobsContainingTask(String taskName) throws JobDefinitionException;
}
