/*
 * Builds the persistence records for a submitted job and its tasks, and converts keyword sets to
 * and from delimited strings. newPersistedJob starts from newPersistedJobStatus and adds the job's
 * settings and one record per task. Each task record likewise starts from newPersistedTaskStatus
 * and adds the task's definition. The status-only builders are also used on their own for status
 * updates. persistJobAndTasks inserts the full record and then passes the running job to the
 * store's enqueue.
 */
package com.ralnoro.svcs.jobexecution.impl;

import com.ralnoro.svcs.jobexecution.SubmittedJobInterface;
import com.ralnoro.svcs.jobexecution.SubmittedTaskInterface;
import com.ralnoro.svcs.jobexecution.client.JobInterface;
import com.ralnoro.svcs.jobexecution.client.JobStatus;
import com.ralnoro.svcs.jobexecution.client.SASTaskInterface;
import com.ralnoro.svcs.jobexecution.client.StoredProcessTaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskStatus;
import com.ralnoro.svcs.jobexecution.persistence.Job;
import com.ralnoro.svcs.jobexecution.persistence.JobExecutionServicePersistenceInterface;
import com.ralnoro.svcs.jobexecution.persistence.Task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Turns submitted jobs and tasks into the records of the persistent store, and keyword sets into
 * the delimited strings they are stored as.
 */
public final class PersistenceUtility
{
    /**
     * Private so the class cannot be instantiated; all members are static.
     */
    private PersistenceUtility()
    {
    }

    /**
     * Splits a delimited string into a set of its trimmed, non-empty parts.
     *
     * @param delimitedString the string; null gives null
     * @param delimiter the delimiter
     * @return the parts, in their order
     */
    public static Set<String> convertDelimitedStringToSet(
        String delimitedString,
        String delimiter)
    {
        // Null is passed straight through, so a caller can tell a missing value from an empty one.
        if (null == delimitedString)
        {
            return null;
        }
        // A LinkedHashSet keeps first-seen order and drops repeats, so "b,a,b" gives [b, a].
        Set<String> set = new LinkedHashSet<String>();
        // Pattern.quote makes the delimiter match literally, so "|" or "." split on that character
        // and not as regex operators.
        for (String part : delimitedString.split(java.util.regex.Pattern.quote(delimiter)))
        {
            // Parts are trimmed before the empty check, so blanks between delimiters are dropped:
            // " a, b,,a " split on "," gives the set [a, b].
            String trimmed = part.trim();
            if (0 < trimmed.length())
            {
                set.add(trimmed);
            }
        }
        return set;
    }

    /**
     * Joins a set into a comma-delimited string.
     *
     * @param set the set; null or empty gives an empty string
     * @return the joined string
     */
    public static String convertSetToDelimitedString(
        Set<String> set)
    {
        // Null and empty sets both produce an empty builder, so both give the same empty result.
        StringBuilder sb = new StringBuilder();
        if (null != set)
        {
            Iterator<String> iterator = set.iterator();
            while (iterator.hasNext())
            {
                sb.append(iterator.next());
                // The comma is written only when another element follows, so [a, b, c] becomes
                // "a,b,c" with no trailing comma. Unlike the split method, the delimiter here is
                // fixed.
                if (iterator.hasNext())
                {
                    sb.append(',');
                }
            }
        }
        return sb.toString();
    }

    /**
     * Stores the job and its tasks (with their code, parameters and resources) in the persistent
     * store, and hands the store the running job.
     *
     * @param persistentStore the store
     * @param submittedJob the job just submitted
     */
    public static void persistJobAndTasks(
        JobExecutionServicePersistenceInterface persistentStore,
        SubmittedJobInterface submittedJob)
    {
        // The full record, with every task, is inserted first; the live job object is passed to
        // enqueue afterwards.
        persistentStore.insertJob(newPersistedJob(submittedJob));
        persistentStore.enqueue(submittedJob);
    }

    /**
     * @return the record of the job with its tasks
     */
    public static Job newPersistedJob(
        SubmittedJobInterface submittedJob)
    {
        JobInterface job = submittedJob.getJob();
        // Starting from the status record fills the ID, execution state, times and completed-run
        // count before the job's own settings are added.
        Job persistedJob = newPersistedJobStatus(submittedJob);
        persistedJob.setName(submittedJob.getName());
        persistedJob.setDesc(job.getDescription());
        // The keywords are copied into a new LinkedHashSet, keeping their order without sharing
        // the job's set. SubmittedJob.getKeywords returns an empty set in place of null.
        persistedJob.setKeywordsSet(new LinkedHashSet<String>(submittedJob.getKeywords()));
        persistedJob.setPriority(submittedJob.getJobPriority().getPriority());
        persistedJob.setClientIdentity(submittedJob.getSubmitterIdentity());
        persistedJob.setClientPrincipal(submittedJob.getSubmitterPrincipal());
        persistedJob.setClientDomain(submittedJob.getSubmitterDomain());
        persistedJob.setExecutionType(submittedJob.getJobExecutionType().getType());
        persistedJob.setReusingConnections(job.isReusingConnections());
        persistedJob.setMaxQueuedTime(job.getMaxQueuedTime());
        persistedJob.setMaxQueuedTimeForTasks(job.getMaxQueuedTimeForTasks());
        persistedJob.setMaxExecutionTime(job.getMaxExecutionTime());
        persistedJob.setMaxExecutionTimeForTasks(job.getMaxExecutionTimeForTasks());
        persistedJob.setNumHistoryRecordsForScheduledTasks(job.getNumHistoryRecordsForScheduledTasks());

        // Sequence numbers follow the order of getSubmittedTasks and start at 0, so a job with
        // three tasks stores them as 0, 1 and 2.
        int sequenceNumber = 0;
        for (SubmittedTaskInterface submittedTask : submittedJob.getSubmittedTasks())
        {
            Task persistedTask = newPersistedTask(submittedTask);
            // Each task record carries its job's ID, which links the task rows to the job row.
            persistedTask.setJobId(submittedJob.getID());
            persistedTask.setSequenceNumber(sequenceNumber++);
            persistedJob.addTask(persistedTask);
        }
        return persistedJob;
    }

    /**
     * @return a record of the job's ID and status, for a status update
     */
    public static Job newPersistedJobStatus(
        SubmittedJobInterface submittedJob)
    {
        JobStatus status = submittedJob.getStatus();
        Job persistedJob = new Job();
        persistedJob.setId(submittedJob.getID());
        persistedJob.setExecutionState(status.getExecutionState().getState());
        persistedJob.setSubmittedTime(status.getSubmittedTime());
        persistedJob.setQueuedTime(status.getQueuedTime());
        persistedJob.setStartedTime(status.getStartedTime());
        persistedJob.setCompletedTime(status.getCompletedTime());
        persistedJob.setCompletedExecutions(status.getCompletedExecutions());
        return persistedJob;
    }

    /**
     * @return the record of the task with its code, parameters and resources
     */
    public static Task newPersistedTask(
        SubmittedTaskInterface submittedTask)
    {
        TaskInterface task = submittedTask.getTask();
        // As with jobs, the status record supplies the ID, state, completion code, exception
        // message and times.
        Task persistedTask = newPersistedTaskStatus(submittedTask);
        persistedTask.setName(task.getName());
        persistedTask.setDesc(task.getDescription());
        persistedTask.setKeywordsSet(new LinkedHashSet<String>(task.getKeywords()));
        persistedTask.setType(task.getType().getType());
        persistedTask.setServerContextName(task.getServerContextName());
        persistedTask.setRunAsClientIdentityOnServer(task.isRunAsClientIdentityOnServer());
        persistedTask.setPersistingResultPackage(task.isPersistingResultPackage());
        persistedTask.setMaxQueuedTime(task.getMaxQueuedTime());
        persistedTask.setMaxExecutionTime(task.getMaxExecutionTime());
        // Only SAS tasks store code lines and only stored-process tasks store a path; a task of
        // any other type stores neither. A null code list is stored as an empty array.
        if (task instanceof SASTaskInterface)
        {
            List<String> sasCode = ((SASTaskInterface) task).getSASCode();
            persistedTask.setSASCode((null == sasCode) ? new String[0] : sasCode.toArray(new String[sasCode.size()]));
        }
        else if (task instanceof StoredProcessTaskInterface)
        {
            persistedTask.setStoredProcessPath(((StoredProcessTaskInterface) task).getStoredProcessPath());
        }
        Map<String, String[]> inputParameters = new LinkedHashMap<String, String[]>();
        // Each parameter's value list becomes an array. The LinkedHashMap keeps the entries in the
        // source map's iteration order.
        for (Map.Entry<String, List<String>> entry : task.getParameters().entrySet())
        {
            inputParameters.put(entry.getKey(), entry.getValue().toArray(new String[entry.getValue().size()]));
        }
        persistedTask.setInputParameters(inputParameters);
        persistedTask.setPromptValuesInterface(task.getPromptValues());
        // Output parameters are copied into a new list, so later changes to the task's list do not
        // reach the record.
        persistedTask.setOutputParameters(new ArrayList<String>(task.getOutputParameters()));
        List<String> resources = task.getResources();
        // A null resource list is stored as an empty array, as the SAS code is.
        persistedTask.setResources((null == resources) ? new String[0] : resources.toArray(new String[resources.size()]));
        return persistedTask;
    }

    /**
     * @return a record of the task's ID and status, for a status update
     */
    public static Task newPersistedTaskStatus(
        SubmittedTaskInterface submittedTask)
    {
        TaskStatus status = submittedTask.getStatus();
        Task persistedTask = new Task();
        persistedTask.setId(submittedTask.getID());
        persistedTask.setExecutionState(status.getExecutionState().getState());
        // The completion code and exception message stay null when the status has none, for
        // example while the task is still queued.
        persistedTask.setCompletionCode((null == status.getCompletionCode()) ? null : status.getCompletionCode().getCompletionCodeValue());
        persistedTask.setExceptionMsg((null == status.getException()) ? null : status.getException().getMessage());
        persistedTask.setSubmittedTime(status.getSubmittedTime());
        persistedTask.setQueuedTime(status.getQueuedTime());
        persistedTask.setStartedTime(status.getStartedTime());
        persistedTask.setCompletedTime(status.getCompletedTime());
        persistedTask.setCompletedExecutions(status.getCompletedExecutions());
        return persistedTask;
    }
}
