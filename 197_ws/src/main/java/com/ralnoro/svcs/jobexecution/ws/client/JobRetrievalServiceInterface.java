package com.ralnoro.svcs.jobexecution.ws.client;

/**
 * Creates job and task objects, either empty or loaded from stored definitions, and searches for
 * job and task paths. Names passed to the FromDefinition methods are expected to include the full
 * folder path. Construction methods report failures as JobRetrievalExceptionHolder, while the path
 * searches use JobExceptionHolder. Each search takes a name plus an ArrayOfKeywordType. The
 * ForFolder variants limit the search to folderPath, and to its subfolders as well when recursive
 * is true. newTaskFromStoredProcessDefinition is the only call returning the concrete
 * StoredProcessTaskType rather than TaskType.
 */
public interface JobRetrievalServiceInterface
{
    /**
     * @return Object of type JobType with empty values
     */
    public abstract JobType newJob() throws JobRetrievalExceptionHolder;

    /**
     * @param jobName
     *            name of the JobType to be retrieved, should contain the complete folder path as well
     * @return the JobType with the name given
     */
    public abstract JobType newJobFromDefinition(String jobName) throws JobRetrievalExceptionHolder;

    /**
     * @param taskType
     *            the type of the task to create
     * @return Object of type Task with empty values
     */
    public abstract TaskType newTask(TaskTypeType taskType) throws JobRetrievalExceptionHolder;

    /**
     * Retrieves an existing task from the metadata, using the name and folder path provided
     * 
     * @return Object of type Task with values reflecting saved values
     */
    public abstract TaskType newTaskFromDefinition(String taskName) throws JobRetrievalExceptionHolder;

    /**
     * This is only used for SAS_STORED_PROCESS task type Retrieves an existing task from the metadata, using the name
     * and folder path provided
     * 
     * @return the SAS_STORED_PROCESS Task with values reflecting saved values
     */
    public abstract StoredProcessTaskType newTaskFromStoredProcessDefinition(String taskName)
            throws JobRetrievalExceptionHolder;

    /**
     * This method will search the metadata for the @name specified and return all names the @name occurs in or *
     * 
     * @param name
     * @return paths of the JobTypes that have the @name in them
     */
    public abstract ArrayOfJobNameType getJobPaths(String name, ArrayOfKeywordType keywords) throws JobExceptionHolder;

    /**
     * This method will search the metadata for the @name specified and return all names the @name occurs in or *
     * 
     * @param name
     * @param folderPath
     * @param recursive
     *            true will search all folders under the specified folder path
     * @return paths of the JobType's in the specified folder that match the @name
     */
    public abstract ArrayOfJobNameType getJobPathsForFolder(String name, ArrayOfKeywordType keywords, String folderPath,
            boolean recursive) throws JobExceptionHolder;

    /**
     * This method will search the metadata for @name specified and return all names the @name occurs in or *.
     * 
     * @param name
     * @return folder path of the TaskType that has the @name string in it
     */
    public abstract ArrayOfJobNameType getTaskPaths(String name, ArrayOfKeywordType keywords) throws JobExceptionHolder;

    /**
     * This method will search the metadata for the @name in the specified folder path
     * 
     * @param name
     * @param keywords
     * @param folderPath
     * @param recursive
     *            true will search all folders under the specified folder path
     * @return paths of the TaskTypes in the specified folder that match the @name
     */
    public abstract ArrayOfJobNameType getTaskPathsForFolder(String name, ArrayOfKeywordType keywords,
            String folderPath, boolean recursive) throws JobExceptionHolder;
}
