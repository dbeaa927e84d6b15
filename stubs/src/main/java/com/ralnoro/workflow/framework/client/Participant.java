// Stand-in for the workflow framework client of the maker's platform: a user or group with a role on a workflow task.
package com.ralnoro.workflow.framework.client;

import java.io.Serializable;
import java.util.Objects;

public class Participant implements Serializable
{
	private static final long serialVersionUID = 1L;

	public enum ParticipantType { USER, GROUP }

	public enum WorkflowRole { ACTUAL_OWNER, POTENTIAL_OWNER, BUSINESS_ADMINISTRATOR }

	private final String name;
	private final ParticipantType type;
	private final WorkflowRole role;

	public Participant(String name, ParticipantType type, WorkflowRole role)
	{
		this.name = name;
		this.type = type;
		this.role = role;
	}

	public String getName()
	{
		return name;
	}

	public ParticipantType getType()
	{
		return type;
	}

	public WorkflowRole getRole()
	{
		return role;
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof Participant))
			return false;
		Participant p = (Participant) o;
		return Objects.equals(name, p.name) && type == p.type && role == p.role;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(name, type, role);
	}
}
