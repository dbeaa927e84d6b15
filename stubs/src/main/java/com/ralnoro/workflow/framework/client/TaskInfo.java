// Stand-in for the workflow framework client of the maker's platform: the summary of a workflow task.
package com.ralnoro.workflow.framework.client;

import java.io.Serializable;
import java.util.Date;

public class TaskInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	public enum TaskState { STARTED, FINISHED, TERMINATED }

	private String id;
	private String rootId;
	private String label;
	private String title;
	private String description;
	private String version;
	private TaskState state;
	private Date startDate;
	private Date endDate;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getRootId()
	{
		return rootId;
	}

	public void setRootId(String rootId)
	{
		this.rootId = rootId;
	}

	public String getLabel()
	{
		return label;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getVersion()
	{
		return version;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}

	public TaskState getState()
	{
		return state;
	}

	public void setState(TaskState state)
	{
		this.state = state;
	}

	public Date getStartDate()
	{
		return startDate;
	}

	public void setStartDate(Date startDate)
	{
		this.startDate = startDate;
	}

	public Date getEndDate()
	{
		return endDate;
	}

	public void setEndDate(Date endDate)
	{
		this.endDate = endDate;
	}
}
