package com.ralnoro.svcs.audit.dao;

import com.ralnoro.svcs.audit.client.Audit;

/**
 * An {@link Audit} as the audit store holds it: with the identifiers of its action type and
 * object type, by which the store is searched.
 */
public class AuditData extends Audit
{
	private static final long serialVersionUID = 1L;

	private long actionTypeId = -1;
	private long objectTypeId = -1;

	public AuditData()
	{
	}

	/**
	 * Copies the audit's fields; its entries and executor are shared, not copied.
	 *
	 * @param audit the audit to store
	 */
	public AuditData(final Audit audit)
	{
		setTimestamp(audit.getTimestamp());
		setUserId(audit.getUserId());
		setSessionId(audit.getSessionId());
		setActionType(audit.getActionType());
		setObjectType(audit.getObjectType());
		setObjectId(audit.getObjectId());
		setActionSucceeded(audit.isActionSucceeded());
		setTransactionId(audit.getTransactionId());
		setCorrelationId(audit.getCorrelationId());
		setAuditInfo(audit.getAuditInfo());
		setActionExecutor(audit.getActionExecutor());
		setAuditEntries(audit.getAuditEntries());
		setId(audit.getId());
	}

	/**
	 * The identifier of the action type, -1 when it is not known.
	 */
	public long getActionTypeId()
	{
		return actionTypeId;
	}

	public void setActionTypeId(final long actionTypeId)
	{
		this.actionTypeId = actionTypeId;
	}

	/**
	 * The identifier of the object type, -1 when it is not known.
	 */
	public long getObjectTypeId()
	{
		return objectTypeId;
	}

	public void setObjectTypeId(final long objectTypeId)
	{
		this.objectTypeId = objectTypeId;
	}
}
