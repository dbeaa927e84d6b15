// Stand-in for the workflow framework client of the maker's platform: the engine's task queries.
package com.ralnoro.workflow.framework.client;

import java.util.List;

public interface WorkflowTaskQueryService
{
	enum QueryFilter { NONE }

	List<TaskInfo> queryInfo(QueryOptions options, boolean rootsOnly, QueryArguments<TaskInfo.TaskState> states,
			QueryArguments<String> owners, QueryArguments<String> participants, QueryArguments<String> definitions)
			throws WorkflowServiceException;

	List<Task> queryWorkListDetails(QueryOptions options, QueryFilter filter, QueryArguments<TaskInfo.TaskState> states,
			QueryArguments<String> owners, QueryArguments<String> definitions) throws WorkflowServiceException;
}
