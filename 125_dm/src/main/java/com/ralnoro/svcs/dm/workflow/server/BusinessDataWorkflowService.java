/*
 * Starts, tracks, advances and stops workflows attached to business-data terms by combining the
 * definition and task DAOs with term lookups and updates on the business data service. A start
 * validates each term, then either marks it pending delete or records its latest draft revision in
 * the workflow data, starts the instance and stores the instance id on the term; stopping clears
 * that id again. getCurrentTasks returns an array aligned with its inputs, and a
 * WorkflowStoppedException from the task DAO leads to clearing or resetting a term's workflow
 * link. Each term's start runs under one static lock shared by all instances.
 */
package com.ralnoro.svcs.dm.workflow.server;

import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.HistoryItem;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermLockStatus;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;
import com.ralnoro.svcs.dm.workflow.client.IBusinessDataWorkflowService;
import com.ralnoro.svcs.dm.workflow.client.model.WorkflowDefinitionInfo;
import com.ralnoro.svcs.dm.workflow.client.model.WorkflowTask;
import com.ralnoro.svcs.dm.workflow.client.model.WorkflowTaskEvent;
import com.ralnoro.svcs.dm.workflow.client.model.WorkflowTaskInfo;
import com.ralnoro.svcs.dm.workflow.server.dao.DefinitionDAO;
import com.ralnoro.svcs.dm.workflow.server.dao.TaskDAO;
import com.ralnoro.svcs.dm.workflow.server.util.WorkflowStoppedException;
import com.ralnoro.workflow.framework.client.WorkflowEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.HashedMap;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class BusinessDataWorkflowService implements IBusinessDataWorkflowService {

    @Autowired(required=true)
    private DefinitionDAO _definitionDAO;

    @Autowired(required=true)
    private TaskDAO _taskDAO;

    @Autowired(required=true)
    private IBusinessDataService _bdnSvc;

    /**
     * Held by startWorkflowImpl from the term check until the instance id is stored on the term,
     * so two concurrent starts cannot both see a term as free. Being static, it is shared by every
     * instance of this class.
     */
    static final Object s_queryWFInstanceIdlock = new Object();

    /**
     * Passed as the schema to every term and history lookup here; nothing in this class assigns
     * it, so those calls receive null.
     */
    private String defaultSchema=null;


    @Override
    public WorkflowDefinitionInfo[] getDefinitionInfos(String[] tags, int maxItemsToReturn) {
        return _definitionDAO.getDefinitionInfos(tags, maxItemsToReturn);
    }

    /**
     * The arrays are parallel: index i names the term, definition, data map and title of one
     * instance. The result holds one instance id per index, but any failed term makes
     * startWorkflowImpl throw after the loop instead of returning.
     */
    public String[] startWorkflow(int[] termIDs, String[] definitionNames, Map<String, Object>[] dataMaps, String[] processInstanceTitles, String userId) {
        return startWorkflowImpl(termIDs, definitionNames, dataMaps, processInstanceTitles, false,userId);
    }

    /**
     * Same as startWorkflow, except each valid term is marked pending delete instead of having its
     * latest draft revision added to its data map.
     */
    public String[] startDeleteWorkflow(int[] termIDs, String[] definitionNames, Map<String, Object>[] dataMaps, String[] processInstanceTitles, String userId) {
        return startWorkflowImpl(termIDs, definitionNames, dataMaps, processInstanceTitles, true,userId);
    }

    public boolean stopWorkflow(int termID, String workflowInstanceID) {

        // The instance is stopped before the term's workflow id is cleared; after that,
        // validStartWorkflow accepts the term for a new start. Returns true whenever neither call
        // throws.
        _taskDAO.stopWorkflow(workflowInstanceID);
        _bdnSvc.updateTermWorkflowID(termID, null);
        return true;
    }

    public WorkflowTask[] getCurrentTasks(int[] termIDs, String[] workflowInstanceIDs) {

        // Slots whose instance id is null or whose term id is negative are never queried and stay
        // null.
        WorkflowTask[] tasks = new WorkflowTask[termIDs.length];
        // Raw map from input index to instance id, so values are cast back to String below.
        HashedMap map =new HashedMap();
        for(int i = 0; i < termIDs.length; i++){
            if(workflowInstanceIDs[i] != null && termIDs[i] >=0){
                map.put(i,workflowInstanceIDs[i]);
            }else{
                tasks[i] = null;
            }
        }

        // When no input is valid both arrays have length 0, the DAO is not called and every slot
        // stays null.
        WorkflowTask[] validTasks = new WorkflowTask[map.size()];
        String[] validWorkFlowIDs = new String[map.size()];
        Map<String,WorkflowTask> validTasksMap = new HashMap<String,WorkflowTask>();
        try {
            if(map.size() >0 ) {
                // Ids are copied in the map's value order, and the loop below pairs
                // validWorkFlowIDs[i] with validTasks[i], so the DAO's result must follow request
                // order. Example: terms {3, -1, 7} with ids {"a", "b", null} queries only "a", for
                // index 0.
                map.values().toArray(validWorkFlowIDs);
                validTasks = _taskDAO.getCurrentTasks(validWorkFlowIDs);
            }
        } catch (WorkflowStoppedException e) {
            e.printStackTrace();
            // An empty result leaves validTasksMap empty, so every slot ends up null.
            validTasks = new WorkflowTask[0];
        }

        for(int i = 0; i < validTasks.length; i++){
            validTasksMap.put(validWorkFlowIDs[i],validTasks[i]);
        }

        for(int i = 0 ; i < tasks.length; i++ ){
            if(!map.containsKey(i)){
                tasks[i]= null;
            }else{
                String wfID = (String) map.get(i);
                if(validTasksMap.containsKey(wfID)){
                    // A null task for a queried id means the instance has no current task; the
                    // slot stays null and the term and instance id are passed to resetWorkflowEx.
                    if(validTasksMap.get(wfID) == null){
                        tasks[i] = null;
                        _taskDAO.resetWorkflowEx(termIDs[i],workflowInstanceIDs[i]);
                    }else{
                        tasks[i] = validTasksMap.get(wfID);
                    }
                }else{
                    tasks[i] = null;
                }
            }
        }

        return tasks;
    }

    /**
     * Loops over taskIDs, so termIDs must be at least as long. Each processed index adds one
     * QueryResult whose data becomes the new task when the transition returns one.
     */
    public QueryResult[] performTransition(int[] termIDs, String[] taskIDs, String transitionPath, String comment, String userId) {

        //check term status; term can be transition only term status is not locked by user.
        List<QueryResult> qrs = new ArrayList<QueryResult>();

        for (int i = 0; i < taskIDs.length; i++) {

            QueryResult qr = validTransitionWorkflow(termIDs[i],userId);
            qrs.add(qr);

            if(qr.succeeded()) {
                try {
                    Map<String, Object> dataMap = new HashMap<String, Object>();
                    // The latest draft's version id goes into the transition data under the same
                    // key used when the workflow started.
                    HistoryItem lastDraft = _bdnSvc.findLatestDraft(_bdnSvc.getHistoryListForTerm(defaultSchema, termIDs[i]));
                    dataMap.put("/BDN Last Draft Revision ID", Integer.toString(lastDraft.versionId));
                    WorkflowTask wTask = _taskDAO.performTransition(taskIDs[i], dataMap, transitionPath, comment);
                    if(wTask!=null) {
                        qr.data = wTask;
                    }
                } catch (WorkflowStoppedException e) {
                    // The instance has stopped, so the term's workflow id is cleared and the
                    // result carries no task.
                    _bdnSvc.updateTermWorkflowID(termIDs[i], null);
                    qr.data=null;
                }
            }

            try {
                // Waits 500 ms after every index, failed ones included; four tasks add about 2
                // seconds. An interrupt ends the loop, and only the results gathered so far are
                // returned.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
            return qrs.toArray(new QueryResult[0]);
    }

    public WorkflowTaskInfo[] getRunningInstances(String[] tags, int maxItemsToReturn) {
        return _taskDAO.getRunningInstances(tags, maxItemsToReturn);
    }

    public WorkflowTask[] getWorkflowTasks(String[] taskIDs) {
        return _taskDAO.getWorkflowTasks(taskIDs);
    }

    /**
     * One DAO call per id, with results kept in input order; release below works the same way.
     */
    public WorkflowTask[] claim(String[] taskIDs) {
        List<WorkflowTask> tasks = new ArrayList<WorkflowTask>();
        for (String taskID : taskIDs) {
            tasks.add(_taskDAO.claim(taskID));
        }
        return tasks.toArray(new WorkflowTask[0]);
    }

    public WorkflowTask[] release(String[] taskIDs) {
        List<WorkflowTask> tasks = new ArrayList<WorkflowTask>();
        for (String taskID : taskIDs) {
            tasks.add(_taskDAO.release(taskID));
        }
        return tasks.toArray(new WorkflowTask[0]);
    }

    public void receiveWorkflowEvent(WorkflowEvent incomingEvent) {
        _taskDAO.receiveWorkflowEvent(incomingEvent);
    }

    public WorkflowTaskEvent[] getRecentWorkflowEvents() {
        return _taskDAO.getRecentWorkflowEvents();
    }

    @Override
    public boolean isPastOrPresentParticipant(String rootWorkflowID, String username) {
        boolean retval= false;
        try {
            // A stopped workflow is reported as no participation rather than as an error.
            retval = _taskDAO.isPastOrPresentParticipant(rootWorkflowID, username);
        } catch (WorkflowStoppedException e) {
            retval= false;
        }
        return retval;
    }

    public String[] getNotificationWorkflowIDs(String[] tags, int maxItemsToReturn) {
        return _taskDAO.getNotificationWorkflowIDs(tags, maxItemsToReturn);
    }

    public void deleteWorkflows(String[] workflowInstanceIds) {
        // Only the instances are deleted; the terms' stored workflow ids are not changed here.
        for(String workflowInstanceId: workflowInstanceIds) {
            _taskDAO.deleteWorkflow(workflowInstanceId);
        }

    }
    //----------PRIVATE METHDOS-----------------------------------------------------------------------------------------

    private String[] startWorkflowImpl(int[] termIDs, String[] definitionNames, Map<String, Object>[] dataMaps, String[] processInstanceTitles, boolean isDelete,String userId) {

        // Failed terms leave their slot null.
        String[] workflowInstanceIDs = new String[termIDs.length];

        ArrayList<QueryResult> qrErrorList = new ArrayList<QueryResult>();

        int currentTermId = -1;
        // setPendingDelete takes an array, so this one-element array is refilled for each term.
        int[] setPendingDeleteTermId = new int[1];

        for (int i = 0; i < termIDs.length; i++) {
           currentTermId = termIDs[i];

            // The lock covers validation through updateTermWorkflowID, making the check and the id
            // update one step relative to other starts in the same process.
            synchronized (s_queryWFInstanceIdlock) {
                //check term status; if valid, start the workflow
                QueryResult qr = validStartWorkflow(currentTermId,userId);

                if (qr.succeeded()) {
                    if(isDelete) {
                        setPendingDeleteTermId[0] = currentTermId;
                        // qr is replaced by the pending-delete result, so a failure there blocks
                        // the start and is reported like a validation failure.
                        qr = _bdnSvc.setPendingDelete(setPendingDeleteTermId, true)[0];
                    }else {
                        HistoryItem lastDraft = _bdnSvc.findLatestDraft(_bdnSvc.getHistoryListForTerm(defaultSchema, termIDs[i]));
                        // Writes into the caller's map, so dataMaps[i] must be non-null for a
                        // non-delete start.
                        dataMaps[i].put("/BDN Last Draft Revision ID", Integer.toString(lastDraft.versionId));
                    }

                    if(qr.succeeded()){
                        workflowInstanceIDs[i] = _definitionDAO.startWorkflow(definitionNames[i], dataMaps[i], processInstanceTitles[i]);
                        _bdnSvc.updateTermWorkflowID(currentTermId, workflowInstanceIDs[i]);
                    }
                }
                if (qr.failed()) {
                    qrErrorList.add(qr);
                }
            }
        }

        if (!qrErrorList.isEmpty()) {
            // Thrown only after every term has been handled, so earlier successes stay started and
            // linked. Example: for terms {1, 2} with 2 locked by someone else, term 1 gets an
            // instance, then the exception is raised.
            DAOUtil.throwDAORuntimeException(qrErrorList);
        }
        return workflowInstanceIDs;
    }

    /**
     * Check if a workflow can be started for the term. It cannot when the term
     * A. doesn't exist;
     * B. is already in a workflow;
     * C. is locked by another user.
     * @param currentTermId the term to check
     * @param userId the user starting the workflow
     * @return a success result, or a failure result describing the problem
     */
    private QueryResult validStartWorkflow(int currentTermId,String userId) {

        // Starts as success and is replaced by the first failing check.
        QueryResult qr = QueryResult.createSuccessResult(currentTermId);

        //check the term is exist
        Term term = _bdnSvc.getTerm(defaultSchema, currentTermId);

        if(term != null) {
            String workflowInstanceID = term.workflowInstanceID;
            if (StringUtils.isEmpty(workflowInstanceID)) {
                //not already in workflow ; check term locked
                if (term.isLocked && !term.lockedByID.equals(userId)) {
                    qr = new QueryResult(10, "Term Id (" + currentTermId + ") locked by another user", term);
                }
            } else {
                qr = new QueryResult(48, "Term Id (" + currentTermId + ") already in workflow", currentTermId);
            }
        }else{
            qr = new QueryResult(5, "Term Id (" + currentTermId + ") not found", currentTermId);
        }

        return qr;
    }

    private boolean verifyTermExists(String schema, int termId){
        boolean result = true;
        Term[] terms = _bdnSvc.getTermInfo(schema,new int[]{termId});
        // True only when the lookup returns exactly one non-null term.
        if(terms== null || terms.length != 1 || terms[0] == null){
            result = false;
        }
        return result;
    }

    /**
     * Unlike validStartWorkflow, this does not check whether the term is already in a workflow,
     * and a lock failure carries a TermLockStatus built from the term's lock fields instead of the
     * term.
     */
    private QueryResult validTransitionWorkflow(int currentTermId,String userId) {

        QueryResult qr = QueryResult.createSuccessResult(currentTermId);

        Term term = _bdnSvc.getTerm(defaultSchema, currentTermId);

        if(term != null) {

            //check term locked
            if (term.isLocked && !term.lockedByID.equals(userId)) {
                TermLockStatus tls = new TermLockStatus();
                tls.lockedByID=term.lockedByID;
                tls.lockedByName=term.lockedByName;
                tls.isLocked=true;
                tls.lockedDate=term.lockedDate;
                qr = new QueryResult(10, "Term Id (" + currentTermId + ") locked by another user", tls);
            }

        }else{
            qr = new QueryResult(5, "Term Id (" + currentTermId + ") not found", currentTermId);
        }

        return qr;
    }
}
