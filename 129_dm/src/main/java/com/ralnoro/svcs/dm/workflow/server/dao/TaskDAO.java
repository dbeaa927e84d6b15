package com.ralnoro.svcs.dm.workflow.server.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.CommentAdminServiceInterface;
import com.ralnoro.svcs.comments.client.CommentServiceInterface;
import com.ralnoro.svcs.dm.businessdata.server.dao.UserDAO;
import com.ralnoro.svcs.dm.workflow.client.model.WorkflowParticipant;
import com.ralnoro.svcs.dm.workflow.client.model.WorkflowTask;
import com.ralnoro.svcs.dm.workflow.client.model.WorkflowTaskInfo;
import com.ralnoro.svcs.dm.workflow.client.model.WorkflowTransition;
import com.ralnoro.svcs.dm.workflow.server.util.WorkflowStoppedException;
import com.ralnoro.svcs.identity.client.User;
import com.ralnoro.workflow.framework.client.DataFormatException;
import com.ralnoro.workflow.framework.client.DataObject;
import com.ralnoro.workflow.framework.client.Participant;
import com.ralnoro.workflow.framework.client.QueryArguments;
import com.ralnoro.workflow.framework.client.QueryOptions;
import com.ralnoro.workflow.framework.client.Task;
import com.ralnoro.workflow.framework.client.TaskDataMap;
import com.ralnoro.workflow.framework.client.TaskInfo;
import com.ralnoro.workflow.framework.client.Transition;
import com.ralnoro.workflow.framework.client.WorkflowEvent;
import com.ralnoro.workflow.framework.client.WorkflowServiceException;
import com.ralnoro.workflow.framework.client.WorkflowTaskQueryService;
import com.ralnoro.workflow.framework.client.WorkflowTaskService;

import flex.messaging.MessageBroker;
import flex.messaging.messages.AsyncMessage;
import flex.messaging.util.UUIDUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Adapts workflow engine tasks into client WorkflowTask objects and stores one comment per
 * workflow root. Engine WorkflowServiceExceptions are logged and rethrown unchecked. The current
 * user always comes from the Spring security context.
 */
public class TaskDAO {
	private static final String GET_CURRENT_TASK_FAILED = "getCurrentTask failed";

	@Log
	private Logger _log;

	@Autowired
	private UserDAO _userDAO;

	@Autowired
	private CredentialDAO _credentialDAO;

	@Autowired(required = true)
	private WorkflowTaskService _workflowTaskService;

	@Autowired(required = true)
	private WorkflowTaskQueryService _workflowTaskQueryService;

	@Autowired(required = true)
	private CommentServiceInterface _commentService;

	@Autowired(required = true)
	private CommentAdminServiceInterface _commentAdminService;

	/**
	 * Comments are found and created under this object type, so getComment and setComment must
	 * agree on it.
	 */
	private static final int WORKFLOW_TYPE_ID = 9;
	private static final String WORKFLOW_SUBJECT = "Workflow Comment";

	/**
	 * This method stops an instance of a workflow.
	 * @param workflowInstanceID The instance ID of the workflow to be stopped
	 */
	public void stopWorkflow(String workflowInstanceID) {
		try {
			_workflowTaskService.stop(workflowInstanceID);
		} catch (WorkflowServiceException e) {
			_log.error("stopWorkflow: stop failed", e);
			// The checked engine exception is rethrown unchecked.
			throw new RuntimeException("Unable to stop workflow", e);
		}
	}

	/**
	 * Internal method which queries the workflow engine to retrieve the root task and its subtasks.  It
	 * populates the taskDetails and subtasks maps for later use.
	 * @param workflowInstanceID The instance ID of the workflow
	 * @param subtasks The subtasks map
	 * @param taskDetails The task details map
	 * @return The root task
	 * @throws WorkflowServiceException
	 * @throws WorkflowStoppedException
	 */
	private Task getRootTaskAndSubtasks(String workflowInstanceID, Map<String, TaskInfo> subtasks, Map<String, Task> taskDetails) throws WorkflowServiceException, WorkflowStoppedException {
		// Returns the root task and copies its direct subtasks into the supplied maps.
		Task rootTask = _workflowTaskService.getDetails(workflowInstanceID);
		if (rootTask == null) {
			return null;
		}

		// The root is cached before the state check, so callers can reuse it from taskDetails.
		taskDetails.put(workflowInstanceID, rootTask);
		TaskInfo.TaskState state = rootTask.getState();
		// A finished or terminated workflow is reported by exception rather than by a null return.
		// Null is returned only when the engine has no task for the ID; the subtasks map then
		// stays empty, so the current task resolves to null.
		if (state == TaskInfo.TaskState.FINISHED || state == TaskInfo.TaskState.TERMINATED) {
			throw new WorkflowStoppedException(rootTask.getId(), rootTask.getLabel(), rootTask.getState().toString());
		} else if (subtasks != null) {
			Map<String, TaskInfo> subtasksToCopy = rootTask.getSubtasks();
			subtasks.putAll(subtasksToCopy);
		}

		return rootTask;
	}

    /**
     * This method returns the workflow task that is currently waiting to be worked for the specified workflow instance
     * @param workflowInstanceID The ID of the workflow instance for which the current task is to be retrieved
     * @return The current workflow task, or null if there is none, i.e. the workflow instance has completed
     * @throws WorkflowStoppedException
     */
	public WorkflowTask getCurrentTask(String workflowInstanceID) throws WorkflowStoppedException {
		try {
			Map<String, TaskInfo> subtasks = new HashMap<String, TaskInfo>();
			Map<String, Task> taskDetails = new TreeMap<String, Task>();
			Task rootTask = getRootTaskAndSubtasks(workflowInstanceID, subtasks, taskDetails);
			return getCurrentTask(rootTask, subtasks, taskDetails);
		} catch (WorkflowServiceException e) {
			_log.error(GET_CURRENT_TASK_FAILED, e);
			throw new RuntimeException(GET_CURRENT_TASK_FAILED, e);
		}
	}

	/**
	 * Internal version of getCurrentTask
	 * @param rootTask
	 * @param subtasks
	 * @param taskDetails
	 * @return
	 * @throws WorkflowStoppedException
	 */
	private WorkflowTask getCurrentTask(Task rootTask, Map<String, TaskInfo> subtasks, Map<String, Task> taskDetails) throws WorkflowStoppedException {
		WorkflowTask retval = null;

		try {
			String username = getUserId();
			Task task = locateStartedTask(subtasks, taskDetails);
			if (task != null) {
				retval = copyToWorkflowTask(username, rootTask, task);
			}
			return retval;
		} catch (WorkflowServiceException e) {
			_log.error(GET_CURRENT_TASK_FAILED, e);
			throw new RuntimeException(GET_CURRENT_TASK_FAILED, e);
		}
	}

	/**
	 * This method takes a list of workflow task IDs and returns an array of WorkflowTask objects
	 * @param taskIDs an array of workflow task IDs (where any given task ID might be either a root task or a subtask)
	 * @return an array of WorkflowTask objects corresponding to the input array of task IDs
	 */
	public WorkflowTask[] getWorkflowTasks(String[] taskIDs) {
		// The result array is aligned with the input. An entry is null where the ID is null or the
		// engine knows no such task.
		WorkflowTask[] tasks = new WorkflowTask[taskIDs.length];
		for (int i = 0; i < taskIDs.length; i++) {
			tasks[i] = getWorkflowTask(taskIDs[i]);
		}
		return tasks;
	}

	/**
	 * This private method queries the workflow engine to return workflow details used on the userinterface,
	 * including which user (if any) can currently work on this task, whether anyone should be blocked from
	 * Editing, etc. It returns one workflow task based on the specified task ID.
	 *
	 * @param taskID the ID of the workflow task (either the root task or a subtask).
	 * @return the selected workflow task
	 */
	private WorkflowTask getWorkflowTask(String taskID) {
		if (taskID == null) {
			return null;
		}

		try {
			Task rootTask = null;
			Task task = _workflowTaskService.getDetails(taskID);
			if (task == null) {
				return null;
			}

			// A task without a root ID is converted with no root task.
			if (task.getRootId() != null) {
				rootTask = _workflowTaskService.getDetails(task.getRootId());
			}
			return copyToWorkflowTask(getUserId(), rootTask, task);
		} catch (WorkflowServiceException e) {
			_log.error("getWorkflowTask failed", e);
			throw new RuntimeException("getWorkflowTask failed", e);
		}
	}

    /**
     * This method is used to grab a lock on a WorkflowTask.  This allows the user to work on a task and ensures
     * that no one else has access to the task at the same time.
     * @param taskID The ID of the workflow task where the lock is needed
     * @return The updated workflow task.  Null indicates that a lock could not be acquired for the task
     */
	public WorkflowTask claim(String taskID) {
		try {
			WorkflowTask parentTask = getWorkflowTask(taskID);

			// The task is unknown, or already claimed, by you or someone else
			if (parentTask == null || parentTask.isLocked) {
				// Returns null if anyone, including the caller, already holds the lock; otherwise
				// claims and re-reads the task to return its new state.
				return null;
			}

			_workflowTaskService.claim(taskID);
			return getWorkflowTask(taskID);
		} catch (WorkflowServiceException e) {
			_log.error("claim failed", e);
			throw new RuntimeException("claim failed", e);
		}
	}

	/**
	 * This method is used to release the lock on a workflow task.  This allows the task to be worked on by others
	 * once it has been released.
	 * @param taskID The ID of the workflow task which is to be released
	 * @return The updated workflow task.  Null indicates that the workflow task could not be released
	 */
	public WorkflowTask release(String taskID) {
		try {
			WorkflowTask parentTask = getWorkflowTask(taskID);

			// The task is unknown or not claimed
			if (parentTask == null || !parentTask.isLocked) {
				// Returns null if the task is not locked; otherwise releases and re-reads the
				// task.
				return null;
			}

			_workflowTaskService.release(taskID);
			return getWorkflowTask(taskID);
		} catch (WorkflowServiceException e) {
			_log.error("release failed", e);
			throw new RuntimeException("release failed", e);
		}
	}

	/**
	 *  This method is used to complete the execution of a workflow task and to have the work flow proceed to the
	 *  next task in the process.  In addition to specifying the workflow task and the transition requested, this
	 *  method allows the data values generated in the task to be returned to the workflow engine.
	 * @param taskID The ID of the workflow task to be transitioned
	 * @param dataMap A map of data values to be returned back to the workflow engine from the completed task
	 * @param transitionPath The transition path to be used as this workflow task is completed
	 * @param comment The comment as a result of this task
	 * @return The next workflow task that the workflow process transitions to.  There will be a new workflow task
	 * generated unless this was the final task of the workflow, in which case null is returned.
	 * @throws WorkflowStoppedException If the workflow was stopped or canceled at some point in the workflow
	 */
	@SuppressWarnings("unchecked")
	public WorkflowTask performTransition(String taskID, Map<String, Object> dataMap, String transitionPath, String comment) throws WorkflowStoppedException {
		try {
			Task task = _workflowTaskService.getDetails(taskID);
			// An unowned task is claimed first so that perform runs with the current user as
			// actual owner.
			if (!hasActualOwner(task)) {
				_workflowTaskService.claim(taskID);
			}

			// Credential entries are placed first, so a caller entry with the same key replaces
			// the credential value.
			TaskDataMap map = _credentialDAO.createCredentialMap();
			if ((dataMap != null) && !dataMap.isEmpty()) {
				for (Map.Entry entry : dataMap.entrySet()) {
					map.put((String) entry.getKey(), entry.getValue());
				}
			}

			_workflowTaskService.perform(taskID, map, transitionPath);

			// The root's current task is re-read after perform. If the root has reached FINISHED
			// or TERMINATED, WorkflowStoppedException propagates to the caller. The comment is
			// stored only when a next task exists.
			WorkflowTask workflowTask = getCurrentTask(task.getRootId());
			if (workflowTask != null) {
				workflowTask.comment = comment;
				setComment(workflowTask, comment);
			}

			return workflowTask;
		} catch (WorkflowServiceException e) {
			_log.error("performTransition failed", e);
			throw new RuntimeException("performTransition failed", e);
		}
	}

	/**
	 * This method is used to retrieve a list of the running instances for a set of workflow.
	 * The returned list can be filtered by the tags array and optionally the number of items returned
	 * can be limited.
	 * @param tags An array of workflow tags to filter on
	 * @param maxItemsToReturn The number of items returned in the list (optional, 0 means all items are returned)
	 * @return An array of running workflow task objects
	 */
	public WorkflowTaskInfo[] getRunningInstances(String[] tags, int maxItemsToReturn) {
		WorkflowTaskInfo[] retval = new WorkflowTaskInfo[0];
		// Null or empty tags return an empty array without querying the engine.
		if ((tags != null) && (tags.length > 0)) {
			QueryOptions queryOptions = new QueryOptions();
			queryOptions.setFirstItem(0);
			// A value of zero or less leaves the query unlimited.
			if (maxItemsToReturn > 0) {
				queryOptions.setMaxItems(maxItemsToReturn);
			}
			queryOptions.setOnlyTaggedFlows(true);
			for (String tag : tags) {
				queryOptions.addTag(tag);
			}
			List<TaskInfo.TaskState> taskStates = new ArrayList<TaskInfo.TaskState>();
			// Only STARTED instances are returned.
			taskStates.add(TaskInfo.TaskState.STARTED);
			QueryArguments<TaskInfo.TaskState> queryStates = QueryArguments.<TaskInfo.TaskState> or(taskStates);
			List<TaskInfo> infos = null;
			try {
				infos = _workflowTaskQueryService.queryInfo(queryOptions, true, queryStates, null, null, null);
			} catch (WorkflowServiceException e) {
				_log.error("Unable to get list of running workflow instances", e);
				throw new RuntimeException(e);
			}
			List<WorkflowTaskInfo> tasks = new ArrayList<WorkflowTaskInfo>();
			for (TaskInfo info : infos) {
				WorkflowTaskInfo task = new WorkflowTaskInfo();
				task.id = info.getId();
				task.label = info.getLabel();
				task.description = info.getDescription();
				task.endDate = info.getEndDate();
				task.rootID = info.getRootId();
				task.rootLabel = info.getLabel();
				task.startDate = info.getStartDate();
				task.state = info.getState().toString();
				task.title = info.getTitle();
				task.version = info.getVersion();
				tasks.add(task);
			}
			retval = tasks.toArray(new WorkflowTaskInfo[tasks.size()]);
		}
		return retval;
	}

	/**
	 * This method checks for started workflow tasks that the current user owns or may work on.
	 *
	 * @param tags An array of workflow tags to filter on
	 * @param maxItemsToReturn The number of items returned in the list (optional, 0 means all items are returned)
	 * @return An array of root workflow ids for use by the client.
	 */
	public String[] getNotificationWorkflowIDs(String[] tags, int maxItemsToReturn) {
		String[] retval = new String[0];
		if ((tags != null) && (tags.length > 0)) {
			QueryOptions queryOptions = new QueryOptions();
			queryOptions.setFirstItem(0);
			// maxItemsToReturn limits the engine query, not the result. Filtering and
			// de-duplication can return fewer IDs than the limit.
			if (maxItemsToReturn > 0) {
				queryOptions.setMaxItems(maxItemsToReturn);
			}
			queryOptions.setOnlyTaggedFlows(true);
			for (String tag : tags) {
				queryOptions.addTag(tag);
			}
			List<Task> tasks = null;
			try {
				tasks = _workflowTaskQueryService.queryWorkListDetails(queryOptions, WorkflowTaskQueryService.QueryFilter.NONE, null, null, null);
			} catch (WorkflowServiceException e) {
				_log.error("Unable to get workflow work list details", e);
				throw new RuntimeException(e);
			}

			String username = getUserId();
			Map<String, Task> rootIDs = new HashMap<String, Task>();
			for (Task task : tasks) {
				if (task.getState() == TaskInfo.TaskState.STARTED) {
					boolean hasActualOwner = false;
					boolean isActualOwner = false;
					Set<Participant> participants = task.getParticipants();
					// Only the first ACTUAL_OWNER participant is examined. A task owned by another
					// user is skipped entirely, and an unowned task is included only if the user
					// is assigned as a potential owner.
					for (Participant participant : participants) {
						if (participant.getRole() == Participant.WorkflowRole.ACTUAL_OWNER) {
							hasActualOwner = true;
							isActualOwner = participant.getName().equals(username);
							break;
						}
					}

					if (isActualOwner) {
						String rootID = task.getRootId();
						// Keeps one entry per root, so a workflow with several matching tasks
						// yields one ID. The returned order follows HashMap iteration and is
						// unspecified.
						if (!rootIDs.containsKey(rootID)) {
							rootIDs.put(rootID, task);
						}
					} else if (!hasActualOwner) {
						Participant participant = new Participant(username,
																  Participant.ParticipantType.USER,
																  Participant.WorkflowRole.POTENTIAL_OWNER);
						boolean isAssigned = false;
						try {
							isAssigned = _workflowTaskService.isParticipantAssigned(task.getId(), participant);
						} catch (WorkflowServiceException e) {
							_log.error("Unable to get workflow participant assignment", e);
							throw new RuntimeException(e);
						}
						if (isAssigned) {
							String rootID = task.getRootId();
							if (!rootIDs.containsKey(rootID)) {
								rootIDs.put(rootID, task);
							}
						}
					}
				}
			}

			if (rootIDs.size() > 0) {
				int i = 0;
				retval = new String[rootIDs.size()];
				for (Map.Entry<String, Task> entry : rootIDs.entrySet()) {
					retval[i] = entry.getKey();
					i++;
				}
			}
		}

		return retval;
	}

	/**
	 * Locates the active workflow task in the specified subtask map
	 * @param subtasks a tree of workflow subtasks which should be inspected
	 * @param taskDetails A map of task details, used here to reduce the number of back channel calls required if the subtask tree is deeper than a single level
	 * @return
	 * @throws WorkflowServiceException
	 */
	private Task locateStartedTask(Map<String, TaskInfo> subtasks, Map<String, Task> taskDetails) throws WorkflowServiceException {
		// taskDetails caches engine details by ID, so repeated lookups in one request cost a
		// single getDetails call.
		for (Map.Entry<String, TaskInfo> entry : subtasks.entrySet()) {
			TaskInfo taskInfo = entry.getValue();
			if (taskInfo.getState() == TaskInfo.TaskState.STARTED) {
				String taskId = taskInfo.getId();
				Task task = taskDetails.get(taskId);
				if (task == null) {
					task = _workflowTaskService.getDetails(taskId);
					taskDetails.put(taskId, task);
				}
				Map<String, TaskInfo> childSubTasks = task.getSubtasks();
				if ((childSubTasks != null) && (childSubTasks.size() > 0)) {
					// Descends into the first started child chain and returns the deepest started
					// task. If a started task has children but none of them is started, the result
					// comes only from the child map. Which started sibling wins depends on the
					// map's iteration order.
					return locateStartedTask(childSubTasks, taskDetails);
				}
				return task;
			}
		}
		return null;
	}

	private boolean isActualOwnerOfAnyCompletedTask(String username, Map<String, TaskInfo> subtasks, Map<String, Task> taskDetails) throws WorkflowServiceException {
		for (Map.Entry<String, TaskInfo> entry : subtasks.entrySet()) {
			TaskInfo taskInfo = entry.getValue();
			// Recurses through finished subtasks, reusing cached details, and stops at the first
			// one the user actually owned.
			if (taskInfo.getState() == TaskInfo.TaskState.FINISHED) {
				String taskId = taskInfo.getId();
				Task task = taskDetails.get(taskId);
				if (task == null) {
					task = _workflowTaskService.getDetails(taskId);
					taskDetails.put(taskId, task);
				}
				if (isActualOwner(username, task)) {
					return true;
				}
				Map<String, TaskInfo> childSubTasks = task.getSubtasks();
				if ((childSubTasks != null) && (childSubTasks.size() > 0) && isActualOwnerOfAnyCompletedTask(username, childSubTasks, taskDetails)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Retrieves the actual owner of the specified workflow task
	 * @param task The workflow task
	 * @return The actual owner of the task, or null if there isn't one
	 */
	private Participant getActualOwner(Task task) {
		Participant retval = null;

		Set<Participant> participants = task.getParticipants();
		for (Participant participant : participants) {
			if (participant.getRole() == Participant.WorkflowRole.ACTUAL_OWNER) {
				retval = participant;
				break;
			}
		}

		return retval;
	}

	/**
	 * Tests whether the specified workflow task has an actual owner assigned
	 *
	 * @param task
	 * @return true if there is an actual owner
	 */
	private boolean hasActualOwner(Task task) {
		return getActualOwner(task) != null;
	}

	/**
	 * Tests whether the specified user is currently a potential owner of the task
	 * @param username the user name
	 * @param task The workflow task
	 * @return true if the user is currently a potential owner of the task
	 * @throws WorkflowServiceException
	 */
	private boolean isPotentialOwner(String username, Task task) throws WorkflowServiceException {
		// A business administrator counts as a potential owner.
		return isParticipant(username, task, Participant.WorkflowRole.POTENTIAL_OWNER) || isParticipant(username, task, Participant.WorkflowRole.BUSINESS_ADMINISTRATOR);
	}

	/**
	 * Tests whether the specified user is currently the actual owner of the task
	 * @param username The user name
	 * @param task The workflow task
	 * @return true if the specified user is currently the actual owner of the task
	 * @throws WorkflowServiceException
	 */
	private boolean isActualOwner(String username, Task task) throws WorkflowServiceException {
		return isParticipant(username, task, Participant.WorkflowRole.ACTUAL_OWNER);
	}

	/**
	 * Tests whether the specified user is assigned to this workflow task in the specified role
	 * @param username The user name
	 * @param task The workflow task
	 * @param role The workflow assignment role
	 * @return true if the specified user is assigned to this workflow task in the specified role
	 * @throws WorkflowServiceException
	 */
	private boolean isParticipant(String username, Task task, Participant.WorkflowRole role) throws WorkflowServiceException {
		Participant participant = new Participant(username, Participant.ParticipantType.USER, role);
		return _workflowTaskService.isParticipantAssigned(task.getId(), participant);
	}

	/**
	 * Converts a workflow task to a user interface workflow task useful in the client
	 * @param username the username of the user to test for membership in task assignments
	 * @param rootTask The root task associated with this task
	 * @param task The workflow task to convert
	 * @return The converted user interface workflow task
	 * @throws WorkflowServiceException
	 */
	private WorkflowTask copyToWorkflowTask(String username, Task rootTask, Task task) throws WorkflowServiceException {
		WorkflowTask retval = new WorkflowTask();
		retval.id = task.getId();
		retval.label = task.getLabel();
		retval.description = task.getDescription();
		retval.endDate = task.getEndDate();
		retval.isLocked = task.isLocked();
		// Each conversion makes three isParticipantAssigned calls: two for potential owner (which
		// includes business administrator) and one for actual owner.
		retval.isPotentialOwner = isPotentialOwner(username, task);
		retval.isActualOwner = isActualOwner(username, task);
		retval.owner = task.getOwner();
		retval.rootID = task.getRootId();
		// With no root task, the root label and owner are empty strings and the error code is 0.
		retval.rootLabel = (rootTask != null ? rootTask.getLabel() : "");
		retval.rootOwner = (rootTask != null ? getDisplayName(rootTask.getOwner()) : "");
		retval.startDate = task.getStartDate();
		retval.state = task.getState().toString();
		retval.title = task.getTitle();
		retval.version = task.getVersion();
		retval.hasActualOwner = false;

		retval.participants = new ArrayList<WorkflowParticipant>();
		Set<Participant> participants = task.getParticipants();
		for (Participant participant : participants) {
			WorkflowParticipant wfParticipant = new WorkflowParticipant();
			wfParticipant.name = getDisplayName(participant.getName());
			wfParticipant.role = participant.getRole().toString();
			wfParticipant.type = participant.getType().toString();
			retval.participants.add(wfParticipant);

			if (Participant.WorkflowRole.ACTUAL_OWNER.equals(participant.getRole())) {
				retval.hasActualOwner = true;
			}
		}

		retval.transitions = new ArrayList<WorkflowTransition>();
		Map<String, Transition> transitions = task.getTransitions();
		for (Map.Entry<String, Transition> entry : transitions.entrySet()) {
			Transition transition = entry.getValue();
			WorkflowTransition wfTransition = new WorkflowTransition();
			wfTransition.description = transition.getDescription();
			wfTransition.id = transition.getId();
			wfTransition.label = transition.getLabel();
			wfTransition.path = transition.getPath();
			retval.transitions.add(wfTransition);
		}

		if (rootTask != null) {
			int errCode = 0;
			String errMsg = null;

			DataObject errCodeObj = rootTask.getDataObject("/Error Code");
			// The error code is read only when the data object is numeric. intValue truncates, so
			// 3.7 becomes 3. A read failure leaves the code at 0.
			if ((errCodeObj != null) && (errCodeObj.getType() == DataObject.ObjectType.NUMBER)) {
				try {
					errCode = errCodeObj.getNumber().intValue();
				} catch (DataFormatException dfe) {
					_log.error("Failure retrieving Error Code data object from root task", dfe);
				}
			}

			// The error message is read only for a non-zero code, and is logged together with it.
			if (errCode != 0) {
				DataObject errMsgObj = rootTask.getDataObject("/Error Message");
				if ((errMsgObj != null) && (errMsgObj.getType() == DataObject.ObjectType.TEXT)) {
					try {
						errMsg = errMsgObj.getText();
					} catch (DataFormatException dfe) {
						_log.error("Failure retrieving Error Message data object from root task", dfe);
					}
				}
				if (StringUtils.isNotEmpty(errMsg)) {
					_log.error("Workflow encountered error during a REST call.  Task = " + retval.label + ", Code = " + errCode
							+ ", Message = " + errMsg);
				} else {
					_log.error("Workflow encountered error during a REST call.  Task = " + retval.label + ", Code = "
							+ errCode);
				}
			}

			retval.rootErrorCode = errCode;
			retval.rootErrorMessage = errMsg;

			try {
				// Passing retval means the current task is not built again. With null,
				// isPastOrPresentParticipant would call getCurrentTask, which builds a second
				// WorkflowTask for the same task through this method. A stopped workflow is
				// reported as a non-participant rather than failing the conversion.
				retval.isPastOrPresentParticipant = isPastOrPresentParticipant(retval.rootID, username, retval);
			} catch (WorkflowStoppedException e) {
				_log.info("isPastOrPresentParticipant - workflow stopped", e);
				retval.isPastOrPresentParticipant = false;
			}
		} else {
			retval.rootErrorCode = 0;
			retval.rootErrorMessage = null;
		}

		Comment comment = getComment(retval);
		retval.comment = ((comment != null) ? comment.getText() : "");

		return retval;
	}

	private String getDisplayName(String userID) {
		User user = null;
		if ((userID != null) && !userID.isEmpty()) {
			user = _userDAO.getUser(userID);
		}

		// Falls back to the raw ID when it is null or empty, or when no user is found.
		return ((user != null) ? user.getDisplayName() : userID);
	}

	/**
	 * This method is used to forward workflow notifications to the client
	 * @param incomingEvent
	 */
	public void receiveWorkflowEvent(WorkflowEvent incomingEvent) {
		if (incomingEvent != null) {
			// Each event is pushed as a new message with fresh client and message UUIDs. A null
			// event is ignored.
			MessageBroker msgBroker = MessageBroker.getMessageBroker("_messageBroker");
			AsyncMessage msg = new AsyncMessage();
			msg.setDestination("WorkflowEventPushDestination");
			msg.setClientId(UUIDUtils.createUUID());
			msg.setMessageId(UUIDUtils.createUUID());
			msg.setBody(incomingEvent);
			msgBroker.routeMessageToService(msg, null);
		}
	}

	/**
	 * Tests whether the specified user was a participant (either actual owner or potential owner) in any task in the workflow to date
	 * @param rootWorkflowID The workflow instance ID
	 * @param username The user name
	 * @return true if the specified user was a participant at any prior point in workflow, or is the current participant
	 * @throws WorkflowStoppedException
	 */
	public boolean isPastOrPresentParticipant(String rootWorkflowID, String username) throws WorkflowStoppedException {
		return isPastOrPresentParticipant(rootWorkflowID, username, null);
	}

	/**
	* Internal version of isPastOrPresentParticipant, which allows for an already computed current task to be passed in
	* @param rootWorkflowID
	* @param username
	* @param task
	* @return
	* @throws WorkflowStoppedException
	*/
	private boolean isPastOrPresentParticipant(String rootWorkflowID, String username, WorkflowTask task) throws WorkflowStoppedException {
		boolean retval = false;

		try {
			// Get the root task
			Map<String, TaskInfo> subtasks = new HashMap<String, TaskInfo>();
			Map<String, Task> taskDetails = new TreeMap<String, Task>();
			Task rootTask = getRootTaskAndSubtasks(rootWorkflowID, subtasks, taskDetails);

			// Get the current task of this workflow
			WorkflowTask currentTask = (task != null ? task : getCurrentTask(rootTask, subtasks, taskDetails));
			if (currentTask != null) {
				// A potential owner only counts while nobody holds the task as actual owner.
				if (currentTask.isActualOwner || (!currentTask.hasActualOwner && currentTask.isPotentialOwner)) {
					retval = true;
				} else {
					// Check if they were the owner of the root task (i.e. the original request submitter) or if they were the owner of any prior task
					if (StringUtils.isNotEmpty(currentTask.rootOwner)
							&& currentTask.rootOwner.equalsIgnoreCase(getDisplayName(username))) {
						retval = true;
					} else {
						// Only FINISHED subtasks and their children are searched.
						retval = isActualOwnerOfAnyCompletedTask(username, subtasks, taskDetails);
					}
				}
			}
		} catch (WorkflowServiceException e) {
			_log.error("isPastOrPresentParticipant failed", e);
			throw new RuntimeException("isPastOrPresentParticipant failed", e);
		}

		return retval;
	}

	/**
	 * This method obtains the current user id from the Spring security context
	 * @return
	 */
	private String getUserId() {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		// Without an authentication, the user is the empty string.
		return ((auth != null) ? auth.getName() : "");
	}

	/**
	 * This method creates/updates a comment object associated with the root of the specified workflow task
	 * @param task
	 * @param text
	 */
	private void setComment(WorkflowTask task, String text) {
		Comment comment = getComment(task);

		// An existing root comment is overwritten, including its author, rather than a second one
		// being added.
		if (comment != null) {
			comment.setAuthor(getUserId());
			comment.setText(text);
			_commentAdminService.update(comment);
		} else {
			comment = new Comment();
			comment.setAuthor(getUserId());
			comment.setObjectId(truncateID(task.rootID));
			comment.setObjectType(WORKFLOW_TYPE_ID);
			comment.setSubject(WORKFLOW_SUBJECT);
			comment.setText(text);
			_commentService.create(comment);
		}

		task.comment = text;
	}

	/**
	 * This method retrieves the comment object associated with the root of the specified workflow task
	 * @param task
	 * @return
	 */
	private Comment getComment(WorkflowTask task) {
		List comments = _commentService.find(WORKFLOW_TYPE_ID, truncateID(task.rootID));
		Comment comment = null;
		// Only the first result is used. A first element that is not a Comment is treated as no
		// comment.
		if ((comments.size() > 0) && (comments.get(0) instanceof Comment)) {
			comment = (Comment) comments.get(0);
		}
		return comment;
	}

	/**
	 * This method truncates (hashes) the workflow task ID for use as the comment object ID
	 * @param id
	 * @return
	 */
	private String truncateID(String id) {
		// The comment object ID is the decimal String.hashCode of the root ID, so it can be
		// negative; for example "abc" gives "96354". Distinct root IDs can share a value. A null
		// ID maps to the empty string. getComment and setComment both go through here, so they
		// must keep using the same mapping.
		return (id != null ? Integer.toString(id.hashCode()) : "");
	}
}
