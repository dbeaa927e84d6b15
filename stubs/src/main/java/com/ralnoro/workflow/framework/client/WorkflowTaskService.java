// Stand-in for the workflow framework client of the maker's platform: the engine's task calls.
package com.ralnoro.workflow.framework.client;

public interface WorkflowTaskService
{
	Task getDetails(String taskId) throws WorkflowServiceException;

	void start(String workflowId, TaskDataMap data) throws WorkflowServiceException;

	void stop(String workflowId) throws WorkflowServiceException;

	void claim(String taskId) throws WorkflowServiceException;

	void release(String taskId) throws WorkflowServiceException;

	void perform(String taskId, TaskDataMap data, String transitionPath) throws WorkflowServiceException;

	boolean isParticipantAssigned(String taskId, Participant participant) throws WorkflowServiceException;
}
