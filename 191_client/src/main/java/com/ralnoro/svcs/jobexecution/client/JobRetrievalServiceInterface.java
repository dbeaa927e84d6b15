package com.ralnoro.svcs.jobexecution.client;

import java.util.Set;

/**
 * The functionality supported by the job retrieval service, which is the client service for the 
 * creation of:
 * <ul>
 * <li>{@code JobInterface} objects from job definitions
 * <li>{@code TaskInterface} objects from task definitions
 * <li>{@code StoredProcessTaskInterface} objects from stored process task definitions
 * </ul>
 * 
 */
public interface JobRetrievalServiceInterface
{
    /**
     * Returns a newly created {@code JobInterface} object initialized from the
     * specified job definition.
     * 
     * @param jobDefinitionPath the path to a job definition.
     * @return a newly-created {@code JobInterface} object initialized from the 
     * specified job definition.
     * @throws JobRetrievalException thrown if the job definition object cannot be created from the 
     * specified job definition path.
     */
    public JobInterface newJobFromDefinition(final String jobDefinitionPath) 
        throws JobRetrievalException;

    /**
     * Returns a newly created {@code JobInterface} object with default job definition properties.
     * 
     * @return a newly-created {@code JobInterface} object with default properties.
     * @throws JobRetrievalException thrown if the job cannot be created.
     */    
    public JobInterface newJob() 
        throws JobRetrievalException;
    
    /**
     * Returns a newly created {@code TaskInterface} object initialized from the
     * specified task definition.
     * 
     * @param taskDefinitionPath the path to a task definition.
     * @return a newly-created {@code TaskInterface} object initialized from the 
     * specified task definition.
     * @throws JobRetrievalException thrown if the task object cannot be created from the 
     * specified task definition path.
     */
    public TaskInterface newTaskFromDefinition(final String taskDefinitionPath) 
        throws JobRetrievalException;

    /**
     * Returns a newly created {@code StoredProcessTaskInterface} object initialized from the 
     * specified stored process task definition.
     * 
     * @param taskDefinitionPath the path to a stored process task definition.
     * @return a newly-created {@code StoredProcessTaskInterface} object initialized from the 
     * specified stored process task definition.
     * @throws JobRetrievalException thrown if the task object cannot be created from the 
     * specified stored process task definition path.
     */    
    public StoredProcessTaskInterface newTaskFromStoredProcessDefinition(
            final String taskDefinitionPath) 
    throws JobRetrievalException;
    
    /**
     * Returns a newly created task of the specified type.
     * 
     * @param taskType the type of task to create.
     * @return the newly created task.
     * @throws JobRetrievalException thrown if there is a problem creating the task.
     */
    public TaskInterface newTask(final TaskType taskType) throws JobRetrievalException;

    /**
     * Returns the paths to job definitions in the specified folder path that have the
     * specified keywords.
     * 
     * @param folderPath the path to the folder to be searched for job definitions.
     * @param keywords the keywords the job definitions must have.
     * @return the paths to all job definitions found in the specified folder.
     * @throws JobException thrown if there is a problem with the job definitions.
     */
    public Set<String> getJobPaths(final String folderPath, final Set<String> keywords)
    throws JobException;
    
    /**
     * Returns the paths to job definitions in the specified folder path, optionally
     * searching subfolders and filtering by a name pattern.
     * 
     * @param folderPath the path to the folder to be searched for job definitions.
     * @param keywords the keywords the job definitions must have.
     * @param filterPattern a name pattern to filter the list of job definitions to be returned.
     * @param searchSubfolders a flag that signifies whether to recursively get job definitions in 
     * any subfolders.
     * @return the paths to all job definitions found in the specified folder path that match the 
     * filter pattern.
     * @throws JobException thrown if there is a problem with the job definitions.
     */
    public Set<String> getJobPathsForFolder(final String folderPath, final Set<String> keywords, 
            final String filterPattern, final boolean searchSubfolders)
    throws JobException;
        
    /**
     * Returns the paths to task definitions in the specified folder path that have the
     * specified keywords.
     * 
     * @param folderPath the path to the folder to be searched for task definitions.
     * @param keywords the keywords the task definitions must have.
     * @return the paths to all task definitions found in the specified folder.
     * @throws JobException thrown if there is a problem with the task definitions.
     */
    public Set<String> getTaskPaths(final String folderPath, final Set<String> keywords)
    throws JobException;
    
    /**
     * Returns the paths to task definitions in the specified folder path, optionally
     * searching subfolders and filtering by a name pattern.
     * 
     * @param folderPath the path to the folder to be searched for task definitions.
     * @param keywords the keywords the task definitions must have.
     * @param filterPattern a name pattern to filter the list of task definitions to be returned.
     * @param searchSubfolders a flag that signifies whether to recursively get task definitions  
     * in any subfolders.
     * @return the paths to all task definitions found in the specified folder path that match the 
     * filter pattern.
     * @throws JobException thrown if there is a problem with the task definitions.
     */
    public Set<String> getTaskPathsForFolder(final String folderPath, final Set<String> keywords, 
            final String filterPattern, final boolean searchSubfolders)
    throws JobException;
}
