package com.ralnoro.svcs.audit.dao;

/**
 * A rule of the audit archive: the audits of an object type and action type are moved to the
 * archive once they are older than the rule's number of days.
 */
public class AuditArchiveRule
{
	private long objectTypeId;
	private long actionTypeId;
	private int daysToKeep;

	public long getObjectTypeId()
	{
		return objectTypeId;
	}

	public void setObjectTypeId(final long objectTypeId)
	{
		this.objectTypeId = objectTypeId;
	}

	public long getActionTypeId()
	{
		return actionTypeId;
	}

	public void setActionTypeId(final long actionTypeId)
	{
		this.actionTypeId = actionTypeId;
	}

	/**
	 * The number of days that the audits stay in the audit store before they are archived.
	 */
	public int getDaysToKeep()
	{
		return daysToKeep;
	}

	public void setDaysToKeep(final int daysToKeep)
	{
		this.daysToKeep = daysToKeep;
	}

	@Override
	public String toString()
	{
		return String.format("AuditArchiveRule [objectTypeId=%d][actionTypeId=%d][daysToKeep=%d]", objectTypeId, actionTypeId, daysToKeep);
	}
}
