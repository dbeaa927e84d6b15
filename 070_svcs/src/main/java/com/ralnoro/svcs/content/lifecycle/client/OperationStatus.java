package com.ralnoro.svcs.content.lifecycle.client;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The state of a lifecycle request: who asked for it, when it was submitted and completed, and how far each object type has come.
 */
public class OperationStatus implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String requestId;

	private String requestorIdentity;

	private ExecutionState state = ExecutionState.NOT_STARTED;

	private Date submittedDate;

	private Date completedDate;

	private Map<Long, ExecutionState> typeStatuses = new LinkedHashMap<Long, ExecutionState>();

	public String getRequestId()
	{
		return requestId;
	}

	public void setRequestId(final String requestId)
	{
		this.requestId = requestId;
	}

	public String getRequestorIdentity()
	{
		return requestorIdentity;
	}

	public void setRequestorIdentity(final String requestorIdentity)
	{
		this.requestorIdentity = requestorIdentity;
	}

	public ExecutionState getState()
	{
		return state;
	}

	public void setState(final ExecutionState state)
	{
		this.state = state;
	}

	public Date getSubmittedDate()
	{
		return submittedDate;
	}

	public void setSubmittedDate(final Date submittedDate)
	{
		this.submittedDate = submittedDate;
	}

	public Date getCompletedDate()
	{
		return completedDate;
	}

	public void setCompletedDate(final Date completedDate)
	{
		this.completedDate = completedDate;
	}

	public Map<Long, ExecutionState> getTypeStatuses()
	{
		return typeStatuses;
	}

	public void setTypeStatuses(final Map<Long, ExecutionState> typeStatuses)
	{
		this.typeStatuses = typeStatuses;
	}

	/** How far a request has come. */
	public static enum ExecutionState
	{
		NOT_STARTED, SUBMITTED, VALIDATING, RUNNING, COMPLETED
	}

	/** Records how far the objects of the type have come. */
	public void setStatusForType(final long objectType, final ExecutionState state)
	{
		typeStatuses.put(Long.valueOf(objectType), state);
	}
}
