package com.ralnoro.svcs.dm.businessdata.server.advice;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.workflow.server.dao.TaskDAO;
import com.ralnoro.workflow.framework.client.Task;
import com.ralnoro.workflow.framework.client.TaskInfo;
import com.ralnoro.workflow.framework.client.WorkflowServiceException;
import com.ralnoro.workflow.framework.client.WorkflowTaskService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.annotation.Autowired;

/**
 *The purpose of this aspect is make sure the workflow related data are deleted after the workflow is finished.
 *Advice - afterDeleteTerm: Get workflow instance ID in the after advice in TaskDAO resetWorkflowEx call
 *               execute async thread to checkIsAllSubTasksFinished.
 *checkIsAllSubTasksFinished (recursive): check if all subtask related with current workflow
 *               were finished. If the subtasks were not finished, sleep 5 seconds and recursive again. After all subtask were
 *               finished, delete other workflow data.
 *
 *               If there are more than 10 recursive call and there are still any subtasks
 *               without finish status, the workflow data is deleted and the asynchronous thread will end.
 *
 */

@Aspect
public class WorkFlowAspect implements DisposableBean {

    /**
     * Retry counts per workflow instance, shared by the pool threads; an entry exists only while a
     * check for that workflow is running.
     */
    private static Map<String, Integer> queryCounterMap = new ConcurrentHashMap<String, Integer>();

    private static final String WORKFLOW_EXCEPTION_DELETE = "deleteWorkflow failed";
    private static final String GET_CURRENT_TASK_FAILED = "getCurrentTask failed";

    /*
     * New thread pool to run the checking subtasks finished or not.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(30);

    @Log
    private Logger _log;

    @Autowired(required = true)
    private WorkflowTaskService _workflowTaskService;

    @Autowired
    IBusinessDataService _bdSvc;


    @Autowired
    private TaskDAO  _taskDAO;

    /**
     * Stops the pool when the context closes; running checks finish, then the threads end.
     */
    @Override
    public void destroy() {
        executorService.shutdown();
    }

    @Pointcut("execution(* com.ralnoro.svcs.dm.workflow.server.dao.TaskDAO.resetWorkflowEx(..))")
    public void check() {
    }

    /**
     * this is after advice for workflow resets
     *
     *  1)Get workflow instance Id.
     *  2)Spawn an asynchronous thread that checks the subtasks.
     *
     * @param workflowId the workflow instance id returned from resetWorkflowEx
     */
    @AfterReturning(
            pointcut = "check()",
            returning = "workflowId")
    private void afterDeleteTerm(String workflowId) {
        // A null or empty ID starts no check. The check runs on the pool, so the caller of
        // resetWorkflowEx does not wait for it.
        if (StringUtils.isNotEmpty(workflowId)) {
            final String wkId = workflowId;
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    checkIsAllSubTasksFinished(wkId);
                }
            });
        }
    }

    /**
     * This method will call workflow rest API to see if any subtasks were finished.
     * If there are subtasks without finish status, it will recursive call after
     * waiting 5 seconds. And recursive at most 10 times to make sure the thread won't
     * sleep forever.
     *
     * @param workflowInstanceID
     */
    private void checkIsAllSubTasksFinished(String workflowInstanceID) {
        try {
            // The first call starts at 0, so its counter becomes 1.
            if (!queryCounterMap.containsKey(workflowInstanceID)) {
                queryCounterMap.put(workflowInstanceID, 0);
            }
            Integer counter = queryCounterMap.get(workflowInstanceID);
            queryCounterMap.put(workflowInstanceID, ++counter);
            Map<String, TaskInfo> subtasks = new HashMap<String, TaskInfo>();
            Task rootTask = _workflowTaskService.getDetails(workflowInstanceID);
            // Without a root task nothing is deleted; only the counter entry is dropped.
            if (rootTask != null) {
                subtasks.putAll(rootTask.getSubtasks());
            } else {
                queryCounterMap.remove(workflowInstanceID);
                return;
            }
            boolean isAllSubTaskFinished = true;
            for (TaskInfo subTask : subtasks.values()) {
                // Only STARTED counts as unfinished; null subtasks are ignored.
                if (subTask != null && subTask.getState() == TaskInfo.TaskState.STARTED) {
                    isAllSubTaskFinished = false;
                    break;
                }
            }

            // Call k sees counter k and retries while k <= 10, so there are at most 11 status
            // queries and 10 sleeps of 5 s, about 50 s. After that the workflow is deleted even if
            // subtasks are still running. Each retry is a nested call that holds the pool thread
            // the whole time.
            if (!isAllSubTaskFinished && counter <= 10) {
                Thread.sleep(5 * 1000L);
                checkIsAllSubTasksFinished(workflowInstanceID);
            } else {
                queryCounterMap.remove(workflowInstanceID);
                 _taskDAO.deleteWorkflow(workflowInstanceID);
            }

        } catch (WorkflowServiceException e) {
            // A failure before deleteWorkflow is reached leaves the workflow data in place; it is
            // only logged.
            _log.error(WORKFLOW_EXCEPTION_DELETE, GET_CURRENT_TASK_FAILED, e);
        } catch (InterruptedException e) {
            _log.error("Interrupted sleep", e);
        }finally {
            // Removes the counter on every exit path, including exceptions, so a later reset of
            // the same workflow counts from zero again.
            if(queryCounterMap.containsKey(workflowInstanceID)){
                queryCounterMap.remove(workflowInstanceID);
            }
        }

    }

}
