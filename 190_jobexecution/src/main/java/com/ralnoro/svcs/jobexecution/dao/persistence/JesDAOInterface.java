/*
 * Declares the storage contract the job execution service uses for jobs, tasks and their data.
 * Most rows are keyed by opaque ID strings. Jobs and tasks each have insert, status update and
 * delete methods, plus keyword methods that work on a KeywordList. Each task child table (SAS
 * code, input names, input values, output names, resources, results) has a single-row insert, a
 * deprecated void list insert, an int-returning list insert and a delete. Further groups cover
 * queries, task history, and SAS log and listing storage; most of the log and listing methods
 * declare SASLogException.
 */
package com.ralnoro.svcs.jobexecution.dao.persistence;

import com.ralnoro.svcs.jobexecution.client.JobException;
import com.ralnoro.svcs.jobexecution.client.JobQueryOptions;
import com.ralnoro.svcs.jobexecution.client.TaskStatus;
import com.ralnoro.svcs.jobexecution.persistence.Job;
import com.ralnoro.svcs.jobexecution.persistence.Task;
import com.ralnoro.svcs.jobexecution.persistence.TaskHistory;
import com.ralnoro.svcs.jobexecution.persistence.TaskHistoryResult;
import com.ralnoro.svcs.jobexecution.persistence.TaskInputName;
import com.ralnoro.svcs.jobexecution.persistence.TaskInputNameList;
import com.ralnoro.svcs.jobexecution.persistence.TaskInputValue;
import com.ralnoro.svcs.jobexecution.persistence.TaskInputValueList;
import com.ralnoro.svcs.jobexecution.persistence.TaskOutputName;
import com.ralnoro.svcs.jobexecution.persistence.TaskOutputNameList;
import com.ralnoro.svcs.jobexecution.persistence.TaskResource;
import com.ralnoro.svcs.jobexecution.persistence.TaskResourceList;
import com.ralnoro.svcs.jobexecution.persistence.TaskResult;
import com.ralnoro.svcs.jobexecution.persistence.TaskResultList;
import com.ralnoro.svcs.jobexecution.persistence.TaskSasCode;
import com.ralnoro.svcs.jobexecution.persistence.TaskSasCodeList;
import com.ralnoro.svcs.saslog.SASLogException;
import com.ralnoro.svcs.saslog.client.types.LineItemList;
import com.ralnoro.svcs.saslog.client.types.LogLineItemList;
import com.ralnoro.svcs.saslog.client.types.LogListSegment;
import com.ralnoro.svcs.saslog.client.types.LogListingDeleteRequest;
import com.ralnoro.svcs.saslog.client.types.SASLogSummary;
import com.ralnoro.svcs.saslog.client.types.TaskLineItem;
import com.ralnoro.svcs.saslog.client.types.TaskLineItemList;
import com.ralnoro.svcs.saslog.client.types.TaskLogLineItem;
import com.ralnoro.svcs.saslog.client.types.TaskLogLineItemList;

import java.util.List;

/**
 * Every member is abstract, so whether the int results are row counts, and what happens on a
 * missing ID, depends on the implementing class.
 */
public interface JesDAOInterface
{
    // JOB table and JOB_KEYWORD table methods
    void insertJob(Job job);
    /**
     * Takes a KeywordList, which pairs one job ID with its keyword strings, while
     * deleteJobKeywords below takes only the job ID.
     */
    int deleteJobKeywordList(final KeywordList keywordList);
    int deleteJobKeywords(String opaqueID);
    int insertJobKeywords(final KeywordList keywordList);
    List<String> getJobKeywords(String opaqueID);
    /**
     * Receives the whole Job rather than an ID and a status, so the implementation chooses which
     * Job fields to read.
     */
    void updateJobStatus(Job job);
    void deleteJob(String opaqueID);

    // TASK table and TASK_KEYWORD table methods
    void insertTask(Task task);
    int deleteTaskKeywordList(final KeywordList keywordList);
    int deleteTaskKeywords(String opaqueID);
    int insertTaskKeywords(final KeywordList keywordList);
    List<String> getTaskKeywords(String opaqueID);
    void deleteTask(String opaqueID);
    void updateTaskStatus(Task task);

    // TASK_SAS_CODE list
    void insertTaskSasCode(TaskSasCode taskSASCode);
    /** @deprecated use {@ ref com.ralnoro.svcs.jobexecution.dao.persistence.JesDAOInterface#insertTaskSASCodeList(TaskSasCodeList list)} */
    @Deprecated
    void insertTaskSasCodeList(TaskSasCodeList list);
    /**
     * Replaces the deprecated insertTaskSasCodeList above. The two names differ only in the case
     * of "SAS" and in the int return, so callers must match the exact spelling.
     */
    int insertTaskSASCodeList(TaskSasCodeList list);
    void deleteTaskSasCode(String taskOpaqueID);

    // TASK_INPUT_NAME list
    void insertTaskInputName(TaskInputName taskInputName);
    /** @deprecated use {@ ref com.ralnoro.svcs.jobexecution.dao.persistence.JesDAOInterface#insertTaskInputNames(TaskInputNameList list)} */
    @Deprecated
    void insertTaskInputNameList(TaskInputNameList list);
    /**
     * Int-returning replacement for the deprecated void insertTaskInputNameList.
     */
    int insertTaskInputNames(TaskInputNameList taskInputNames);
    void deleteTaskInputNames(String taskOpaqueID);

    // TASK_INPUT_VALUE list
    void insertTaskInputValue(TaskInputValue taskInputValue);
    /** @deprecated use {@ ref com.ralnoro.svcs.jobexecution.dao.persistence.JesDAOInterface#insertTaskInputValues(TaskInputValueList list)} */
    @Deprecated
    void insertTaskInputValueList(TaskInputValueList list);
    /**
     * Int-returning replacement for the deprecated void insertTaskInputValueList.
     */
    int insertTaskInputValues(TaskInputValueList list);
    /**
     * Keyed by an input name's ID, not a task ID, so clearing a task's values means calling this
     * once for each of its input names.
     */
    void deleteTaskInputValues(String inputNameOpaqueID);

    // TASK_OUTPUT_NAME list
    void insertTaskOutputName(TaskOutputName taskOutputName);
    /** @deprecated use {@ ref com.ralnoro.svcs.jobexecution.dao.persistence.JesDAOInterface#insertTaskOutputNames(TaskOutputNameList list)} */
    @Deprecated
    void insertTaskOutputNameList(TaskOutputNameList list);
    /**
     * Int-returning replacement for the deprecated void insertTaskOutputNameList.
     */
    int insertTaskOutputNames(TaskOutputNameList taskOutputNames);
    void deleteTaskOutputNames(String taskOpaqueID);

    // TASK_RESOURCE list
    void insertTaskResource(TaskResource taskResource);
    /** @deprecated use {@ ref com.ralnoro.svcs.jobexecution.dao.persistence.JesDAOInterface#insertTaskResources(TaskResourceList list)} */
    @Deprecated
    void insertTaskResourceList(TaskResourceList list);
    /**
     * Int-returning replacement for the deprecated void insertTaskResourceList.
     */
    int insertTaskResources(TaskResourceList taskResources);
    /**
     * Keyed by an owner ID rather than the task ID that its sibling delete methods use.
     */
    void deleteTaskResources(String ownerOpaqueID);

    // TASK_RESULT list
    void insertTaskResult(TaskResult taskResult);
    /** @deprecated use {@ ref com.ralnoro.svcs.jobexecution.dao.persistence.JesDAOInterface#insertTaskResults(TaskResultList list)} */
    @Deprecated
    void insertTaskResultList(TaskResultList list);
    /**
     * Int-returning replacement for the deprecated void insertTaskResultList.
     */
    int insertTaskResults(TaskResultList list);
    void deleteTaskResults(String taskOpaqueID);

    // JobLogEntry list
    void insertTaskLogEntry(TaskLogLineItem lineItem) throws SASLogException;
    int insertTaskLogEntries(TaskLogLineItemList logEntryList) throws SASLogException;
    /**
     * Takes a request object rather than a task ID, so the scope of the delete is defined by
     * LogListingDeleteRequest.
     */
    void deleteSASLogListing(LogListingDeleteRequest request) throws SASLogException;

    // JobListingEntry list
    void insertTaskListEntry(TaskLineItem listEntry) throws SASLogException;
    int insertTaskListEntries(TaskLineItemList listEntryList) throws SASLogException;

    // getter methods for JobQueryOptions
    List<String> getJobIDs();
    /**
     * Both query methods take the same JobQueryOptions; this one returns only IDs, while
     * getJobForQueryOptions returns a single Job.
     */
    List<String> getJobIDsForQueryOptions(JobQueryOptions jobQueryOptions);
    Job getJobForQueryOptions(JobQueryOptions jobQueryOptions);

    // getter methods for Job, Task, and TaskResult lists
    Job getJob(String jobOpaqueID);

    List<Job> getJobs();
    /**
     * Returns a List even though it takes a single task ID.
     */
    List<Task> getTask(String taskOpaqueID);
    List<Task> getTasks(String jobOpaqueID);

    List<TaskResult> getTaskResults(String taskOpaqueID);

    // getter methods for the entries from the SAS Log
    LineItemList getTaskListEntries(LogListSegment jobListingSegment) throws SASLogException;
    /**
     * Log and listing entries are read by LogListSegment, but summary entries are read by task ID
     * alone.
     */
    LogLineItemList getTaskLogEntries(LogListSegment jobLogSegment) throws SASLogException;
    LogLineItemList getTaskLogSummaryEntries(String taskOpaqueID) throws SASLogException;

    List<String> getTaskSasCode(String taskOpaqueID);

    List<TaskInputName> getTaskInputNames(String taskOpaqueID);
    /**
     * Takes the whole TaskInputName rather than an ID string, unlike the other task getters.
     */
    List<String> getTaskInputValues(TaskInputName taskInputName);
    List<String> getTaskOutputNames(String taskOpaqueID);
    List<String> getTaskResources(String taskOpaqueID);

    // insert/delete/get task history
    void insertTaskHistory(TaskHistory taskHistory);
    void insertTaskHistoryResult(TaskHistoryResult taskHistoryResult);
    int insertTaskHistoryResults(List<TaskHistoryResult> results);
    void deleteTaskHistory(String taskOpaqueID);
    void deleteTaskHistoryResults(String taskOpaqueID);

    /**
     * History is looked up by task name, while its results are looked up by an opaque ID.
     */
    List<TaskHistory> getTaskHistory(String taskName);
    List<TaskHistoryResult> getTaskHistoryResults(String opaqueID);

    /**
     * Unlike insertTaskLogEntry, the three task-history log methods declare no SASLogException.
     */
    void insertTaskHistoryLogEntry(TaskLogLineItem taskLogEntry);
    void deleteTaskHistoryLogEntries(String taskOpaqueID);
    List<TaskLogLineItem> getTaskHistoryLogEntries(String taskOpaqueID);

    // methods that support SASLog Storage, e.g. back task listing and task logs
    int getSASListingLineCount(String taskOpaqueID) throws SASLogException;
    /**
     * Separate line counts for the listing and the log let callers size their reads of each one on
     * its own.
     */
    int getSASLogLineCount(String taskOpaqueID) throws SASLogException;
    SASLogSummary getSASLogSummary(String taskOpaqueID) throws SASLogException;

    // methods to clean up after completion of reading listing and log files
    void readListingCompleted(String taskOpaqueID);
    /**
     * Takes only the task ID, like its listing counterpart readListingCompleted.
     */
    void readLogCompleted(String taskOpaqueID);

    // method to get the current task status
    TaskStatus getTaskStatus(String jobOpaqueID, String taskId) throws JobException;
}
