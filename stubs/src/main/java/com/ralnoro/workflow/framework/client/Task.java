// Stand-in for the workflow framework client of the maker's platform: a workflow task with its subtasks, participants, transitions and data objects.
package com.ralnoro.workflow.framework.client;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class Task extends TaskInfo
{
	private static final long serialVersionUID = 1L;

	private String owner;
	private boolean locked;
	private final Map<String, TaskInfo> subtasks = new LinkedHashMap<String, TaskInfo>();
	private final Set<Participant> participants = new HashSet<Participant>();
	private final Map<String, Transition> transitions = new LinkedHashMap<String, Transition>();
	private final Map<String, DataObject> dataObjects = new LinkedHashMap<String, DataObject>();

	public String getOwner()
	{
		return owner;
	}

	public void setOwner(String owner)
	{
		this.owner = owner;
	}

	public boolean isLocked()
	{
		return locked;
	}

	public void setLocked(boolean locked)
	{
		this.locked = locked;
	}

	public Map<String, TaskInfo> getSubtasks()
	{
		return subtasks;
	}

	public Set<Participant> getParticipants()
	{
		return participants;
	}

	public Map<String, Transition> getTransitions()
	{
		return transitions;
	}

	public Map<String, DataObject> getDataObjects()
	{
		return dataObjects;
	}

	public DataObject getDataObject(String name)
	{
		return dataObjects.get(name);
	}
}
