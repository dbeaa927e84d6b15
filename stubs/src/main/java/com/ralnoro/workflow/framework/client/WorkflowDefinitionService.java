// Stand-in for the workflow framework client of the maker's platform: the engine's workflow definitions.
package com.ralnoro.workflow.framework.client;

import java.util.Set;

public interface WorkflowDefinitionService
{
	Set<ProcessDefinitionInfo> getWorkflowDefinitions(QueryOptions options) throws WorkflowServiceException;

	String createWorkflow(String definitionName, String title) throws WorkflowServiceException;
}
