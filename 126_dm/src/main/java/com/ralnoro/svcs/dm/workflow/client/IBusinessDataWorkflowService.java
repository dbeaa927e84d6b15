package com.ralnoro.svcs.dm.workflow.client;

import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.workflow.client.model.WorkflowDefinitionInfo;
import com.ralnoro.svcs.dm.workflow.client.model.WorkflowTask;
import com.ralnoro.svcs.dm.workflow.client.model.WorkflowTaskInfo;

import java.util.Map;

/**
 * Service contract for driving workflows over topfolder requests. Topfolder and root IDs are
 * passed as int arrays, while definition, task and workflow IDs are Strings. stopWorkflow alone
 * takes a single int workflow ID, whereas startWorkflow and startDeleteWorkflow return process IDs
 * as Strings. The int options arguments select which properties come back from getDefinitionInfos
 * and getRunningInstances. performTransition declares transitionLabel before comment. Both are
 * Strings, so the compiler will not catch them being passed in the other order. Its
 * updateRequestOnlyMode argument is a String, not a boolean. getNotificationWorkflowIDs takes its
 * start date as an int, not a Date. isPastOrPresentParticipant accepts either a bare task ID or a
 * task ID followed by '|' and a label. claim and release take arrays of task IDs and return arrays
 * of tasks.
 */
public interface IBusinessDataWorkflowService
{
    /**
     * Retrieves workflow definition information for the given IDs
     *
     * @param definitionIds workflow definition IDs
     * @param options given to the server These are constants that represent selective properties
     *                that should be returned.
     * @return array of WorkflowDefinitionInfo
     */
    WorkflowDefinitionInfo[] getDefinitionInfos(String[] definitionIds, int options);

    /**
     * Start circulation workflows from the current topfolder
     *
     * @param  topfolderIds topfolder request file IDs
     * @param  definitionIds workflow definition IDs
     * @param  variablesArray process variables keyed by string "variable name"
     * @param  attachedFileIds IDs of files to be attached to process
     * @param  comment Comment to add to current process instance
     * @return array of workflow process IDs
     */
    String[] startWorkflow(int[] topfolderIds,
                                  String[] definitionIds,
                                  Map<String, Object>[] variablesArray,
                                  String[] attachedFileIds,
                                  String comment);

    /**
     * Start delete workflows from the current topfolder
     *
     * @param  topfolderIds topfolder request file IDs
     * @param  definitionIds workflow definition IDs
     * @param  variablesArray process variables keyed by string "variable name"
     * @param  attachedFileIds IDs of files to be attached to process
     * @param  comment Comment to add to current process instance
     * @return array of workflow process IDs
     */
    String[] startDeleteWorkflow(int[] topfolderIds,
                                  String[] definitionIds,
                                  Map<String, Object>[] variablesArray,
                                  String[] attachedFileIds,
                                  String comment);
    /**
     * Cancels the specified workflow process
     *
     * @param workflowId ID of workflow process to cancel
     * @param comment Comment to add to current process instance
     * @return true if cancellation is successful
     */
    boolean stopWorkflow(int workflowId,
                         String comment);

    /**
     * Gets all the current tasks on the specified topfolder requests.
     *
     * @param topfolderIds topfolder IDs
     * @param definitionTypeNames names of workflow definition types
     * @return array of WorkflowTasks which are all the current tasks on the topfolders
     */
    WorkflowTask[] getCurrentTasks(int[] topfolderIds,
                                          String[] definitionTypeNames);

    /**
     * Completes the workflow task(s) associated with the specified request.
     * If taskId is specified and the task is completed the update shall be
     * performed for both the specified topfolder request and the task item.
     * If "update request only" mode is active, only the topfolder request shall be
     * updated using the specified information and the task item(s) shall
     * remain unchanged.
     *
     * @param rootIds root IDs
     * @param taskIds task IDs
     * @param comment Comment to add to current process instance
     * @param transitionLabel workflow transition name
     * @return result of each topfolder request whose workflow task is completed.
     */
    QueryResult[] performTransition(int[] rootIds,
                                           String[] taskIds,
                                           String transitionLabel,
                                           String comment,
                                           String updateRequestOnlyMode);

    /**
     * Gets information for all currently running (unclosed) workflow instances.
     *
     * @param typeNames names of workflow definition types
     * @param options given to the server These are constants that represent selective properties
     *                that should be returned.
     * @return WorkflowTaskInfo[] which are all the currently running (unclosed) workflow instances
     */
    WorkflowTaskInfo[] getRunningInstances(String[] typeNames, int options );

    /**
     * Gets all the current tasks on the specified workflows.
     *
     * @param workflowIds workflow IDs
     * @return array of WorkflowTasks which are all the workflow tasks the specified workflows
     */
    WorkflowTask[] getWorkflowTasks(String[] workflowIds);

    /**
     * Claims the specified task.
     *
     * @param taskIds workflow task IDs
     * @return claimed task array
     */
    WorkflowTask[] claim(String[] taskIds);

    /**
     * Releases the claim hold on the specified task.
     *
     * @param taskIds workflow task IDs
     * @return released task array
     */
    WorkflowTask[] release(String[] taskIds);


    /**
     * Indicates whether a particpant is directly associated with the specified task
     *
     * @param taskId      Task ID or combination of Task ID and optional label separated by '|'
     * @param userId      ID of the user being checked
     * @return            true if the user is a past and/present participant, false otherwise
     */
    boolean isPastOrPresentParticipant(String taskId, String userId);

    /**
     * Gets notification workflow process IDs.
     *
     * @param userIds user IDs
     * @param startDate the date/time from which to look for
     * @return array of workflow process IDs
     */
    String[] getNotificationWorkflowIDs(String[] userIds, int startDate);

}
