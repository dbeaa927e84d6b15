// Stand-in for the workflow framework client of the maker's platform: an event the engine reports
// about a workflow task (one kind for each task call of WorkflowTaskService).
package com.ralnoro.workflow.framework.client;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

public class WorkflowEvent implements Serializable
{
	private static final long serialVersionUID = 1L;

	public enum EventType { STARTED, STOPPED, CLAIMED, RELEASED, PERFORMED }

	private final EventType eventType;
	private final String taskId;
	private final String rootTaskId;
	private final String label;
	private final String user;
	private final String version;
	private final Set<String> tags = new LinkedHashSet<String>();

	public WorkflowEvent(EventType eventType, String taskId, String rootTaskId, String label, String user, String version)
	{
		this.eventType = eventType;
		this.taskId = taskId;
		this.rootTaskId = rootTaskId;
		this.label = label;
		this.user = user;
		this.version = version;
	}

	public EventType getEventType()
	{
		return eventType;
	}

	public String getTaskId()
	{
		return taskId;
	}

	public String getRootTaskId()
	{
		return rootTaskId;
	}

	public String getLabel()
	{
		return label;
	}

	public String getUser()
	{
		return user;
	}

	public String getVersion()
	{
		return version;
	}

	public Set<String> getTags()
	{
		return tags;
	}
}
