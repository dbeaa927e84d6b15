/*
 * Links business-data terms to workflow engine instances: it starts, stops and advances workflows
 * through DefinitionDAO and TaskDAO, and records each term's current instance ID through the
 * business data service. Start and transition requests validate each term first, checking that it
 * exists and that it is not locked by another user, and for starts that it has no workflow yet.
 * When the task layer throws WorkflowStoppedException, the term's stored workflow ID is cleared,
 * so later starts for that term are allowed again. Batch methods take parallel arrays indexed
 * together, and the loop length comes from termIDs or taskIDs.
 */
package com.ralnoro.svcs.dm.workflow.server;

import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermLockStatus;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;
import com.ralnoro.svcs.dm.workflow.client.IBusinessDataWorkflowService;
import com.ralnoro.svcs.dm.workflow.client.model.WorkflowDefinitionInfo;
import com.ralnoro.svcs.dm.workflow.client.model.WorkflowTask;
import com.ralnoro.svcs.dm.workflow.client.model.WorkflowTaskInfo;
import com.ralnoro.svcs.dm.workflow.server.dao.DefinitionDAO;
import com.ralnoro.svcs.dm.workflow.server.dao.TaskDAO;
import com.ralnoro.svcs.dm.workflow.server.util.WorkflowStoppedException;
import com.ralnoro.workflow.framework.client.WorkflowEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class BusinessDataWorkflowService implements IBusinessDataWorkflowService {
     @Autowired(required=true)
     private DefinitionDAO _definitionDAO;
     @Autowired (required=true)
     private TaskDAO _taskDAO;
     @Autowired(required=true)
     private IBusinessDataService _bdnSvc;
     
     /**
      * Static, so it is shared by every instance in the JVM; startWorkflowImpl holds it around
      * validate-then-start so two starts for one term cannot both pass the already-in-workflow
      * check before either records its instance ID.
      */
     static final Object s_queryWFInstanceIdlock = new Object();

     
     
	@Override
	public WorkflowDefinitionInfo[] getDefinitionInfos(String[] tags,
			int maxItemsToReturn) {
		return _definitionDAO.getDefinitionInfos(tags, maxItemsToReturn);
	}

	public String[] startWorkflow( int[] termIDs, String[] definitionNames, Map<String, Object>[] dataMaps, String[] processInstanceTitles, String userId) {
		return startWorkflowImpl(termIDs, definitionNames, dataMaps, processInstanceTitles, false, userId);
	}
	
	/**
	 * Same flow as startWorkflow, except each valid term is first marked pending-delete, and the
	 * workflow starts only if that marking succeeds.
	 */
	public String[] startDeleteWorkflow( int[] termIDs, String[] definitionNames, Map<String, Object>[] dataMaps, String[] processInstanceTitles, String userId) {
		return startWorkflowImpl(termIDs, definitionNames, dataMaps, processInstanceTitles, true, userId);
	}
	
	
	/**
	 * The engine instance is stopped before the term's link is cleared; true is returned whenever
	 * neither call throws.
	 */
	public boolean stopWorkflow(int termID, String workflowInstanceID) {
		_taskDAO.stopWorkflow(workflowInstanceID);
		_bdnSvc.updateTermWorkflowID(termID, null);
		return true;
	}

	/**
	 * Output is aligned with termIDs, so workflowInstanceIDs must be at least as long; a negative
	 * term ID or a null instance ID yields a null slot without calling the DAO.
	 */
	public WorkflowTask[] getCurrentTasks( int[] termIDs, String[] workflowInstanceIDs) {
		WorkflowTask[] tasks = new WorkflowTask[termIDs.length];
		for (int i = 0; i < tasks.length; i++) {
			try {
				if (termIDs[i] < 0 || workflowInstanceIDs[i] == null)
					tasks[i] = null;
				else
					tasks[i] = _taskDAO.getCurrentTask(workflowInstanceIDs[i]);
			} catch (WorkflowStoppedException e) {
				// A stopped workflow is treated as no workflow: the term's instance ID is cleared
				// and its slot is left null.
				_bdnSvc.updateTermWorkflowID(termIDs[i], null);
				tasks[i] = null;
			}
		}
		return tasks;
	}
	
	/**
	 * One result per task ID, in order, and termIDs[i] must be the term behind taskIDs[i]; a term
	 * that is missing or locked by someone else keeps its failure result and no transition is
	 * attempted for it.
	 */
	public QueryResult[] performTransition(int[] termIDs, String[] taskIDs, String transitionPath, String comment, String userId) {
		List<QueryResult> qrs = new ArrayList<>();
	        for (int i = 0; i < taskIDs.length; i++) {
	        	QueryResult qr = validTransitionWorkflow(termIDs[i], userId);
	        	qrs.add(qr);
	        	if (qr.succeeded()) {
		        	try {
		        		// The DAO's return value overwrites the data of the success result built
		        		// by validTransitionWorkflow.
		        		qr.data = _taskDAO.performTransition(taskIDs[i], null, transitionPath, comment);
		        	} catch (WorkflowStoppedException e) {
		        		_bdnSvc.updateTermWorkflowID(termIDs[i], null);
		        		qr.data = null;
		        	}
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
	     * One DAO call per ID, with results in input order; an exception from any call ends the
	     * batch with the earlier claims already made.
	     */
	    public WorkflowTask[] claim(String[] taskIDs) {
	    	List<WorkflowTask> tasks = new ArrayList<>();
	        for (String taskID : taskIDs) {
	        	tasks.add(_taskDAO.claim(taskID));
	        }
	        return tasks.toArray(new WorkflowTask[0]);
	    }
	    
	    public WorkflowTask[] release(String[] taskIDs) {
	    	List<WorkflowTask> tasks = new ArrayList<>();
	        for (String taskID : taskIDs) {
	        	tasks.add(_taskDAO.release(taskID));
	        }
	        return tasks.toArray(new WorkflowTask[0]);
	    }
	    
	    public void receiveWorkflowEvent(WorkflowEvent incomingEvent) {
	    	_taskDAO.receiveWorkflowEvent(incomingEvent);
	    }
    
        @Override
        public boolean isPastOrPresentParticipant(String rootWorkflowID, 
                String username) {
            // A stopped workflow is reported as no participation rather than propagated.
            boolean retval = false;
            try {
                retval = _taskDAO.isPastOrPresentParticipant(rootWorkflowID, 
                    username);
            }
            catch (WorkflowStoppedException e) {
                retval = false;
            }
            
            return retval;
        }
        
	
	public String[] getNotificationWorkflowIDs(String[] tags, int maxItemsToReturn) {
		return _taskDAO.getNotificationWorkflowIDs(tags, maxItemsToReturn);
	}
	

///////////////////////////////////////////////////////////////
// Implementation
///////////////////////////////////////////////////////////////
	private String[] startWorkflowImpl(int[] termIDs, String[] definitionNames, 
			Map<String, Object>[] dataMaps, 
			String[] processInstanceTitles, 
			boolean isDelete,
			String userId) {
		// Slots for terms that fail validation stay null.
		String[] workflowInstanceIDs = new String[termIDs.length];
		ArrayList<QueryResult> qrErrorList = new ArrayList<>();
		// A one-element array reused for every term, so setPendingDelete's array-based API can be
		// called for a single term.
		int[]  setPendingDeleteTermId = new int[1];
		for (int i=0; i < termIDs.length; ++i) {
			int currentTermId = termIDs[i];
			// The lock spans validation, pending-delete marking, start and ID recording, so the
			// term's instance ID is stored before another thread can validate the same term.
			synchronized (s_queryWFInstanceIdlock) {
				QueryResult qr = validStartWorkflow(currentTermId, userId);
				if (qr.succeeded()) {
					if (isDelete) {
						setPendingDeleteTermId[0] = currentTermId;
						// The pending-delete result replaces qr, so a failure here also skips the
						// start and is collected as an error.
						qr = _bdnSvc.setPendingDelete(setPendingDeleteTermId, true)[0];
					}
					if (qr.succeeded()) {
						workflowInstanceIDs[i] = _definitionDAO.startWorkflow(definitionNames[i], dataMaps[i], processInstanceTitles[i]);
						// Recording the ID here is what makes validStartWorkflow reject a second
						// start for this term with code 48.
						_bdnSvc.updateTermWorkflowID(currentTermId, workflowInstanceIDs[i]);
					}
				}
				if (qr.failed()) {
					qrErrorList.add(qr);
				}
			}
		}
		
		// Thrown only after the whole loop, so terms that passed have already been started and
		// linked, but their IDs are not returned to the caller.
		if (!qrErrorList.isEmpty()) {
        		DAOUtil.throwDAORuntimeException(qrErrorList);
		}
		
		return workflowInstanceIDs;
	}

	/**
	 * Failure codes: 5 if the term is missing, 48 if it already has an instance ID (checked before
	 * the lock), and 10 if another user holds the lock. For example, a term locked by u1 and
	 * started by u2 gets code 10, with the whole term as data.
	 */
	private QueryResult validStartWorkflow(int currentTermId, String userId) {
		QueryResult qr = QueryResult.createSuccessResult(currentTermId);
		Term term = _bdnSvc.getTerm(currentTermId);
		if (term != null) {
			String workflowInstanceID = term.workflowInstanceID;
			if (!StringUtils.isEmpty(workflowInstanceID)) 
				qr = new QueryResult (48, "Term Id ("+ currentTermId + ") already in workflow", currentTermId);
			else if (term.isLocked && !term.lockedByID.equals(userId)) 
					qr = new QueryResult (10, "Term Id ("+ currentTermId + ") locked by another user", term);
		}
		else
			qr = new QueryResult(5, "Term Id (" + currentTermId + ") not found", currentTermId);
		return qr;
	}
  
	//Only check lock
	private QueryResult validTransitionWorkflow(int currentTermId, String userId) {
		QueryResult qr = QueryResult.createSuccessResult(currentTermId);
		Term term = _bdnSvc.getTerm(currentTermId);
		if (term != null) {
			if (term.isLocked && !term.lockedByID.equals(userId)) {
				// Only the lock fields are copied into a TermLockStatus, so the caller learns who
				// holds the lock and since when; validStartWorkflow instead returns the whole
				// term.
				TermLockStatus tls = new TermLockStatus();
				tls.lockedByID = term.lockedByID;
				tls.lockedByName = term.lockedByName;
				tls.isLocked = true;
				tls.lockedDate = term.lockedDate;
				qr = new QueryResult (10, "Term Id ("+ currentTermId + ") locked by another user", tls);
			}
		}
		else
			qr = new QueryResult(5, "Term Id (" + currentTermId + ") not found", currentTermId);
		return qr;
	}
}
