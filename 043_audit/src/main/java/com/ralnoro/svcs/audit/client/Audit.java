package com.ralnoro.svcs.audit.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The {@link Audit} represents the audit information that was captured for a
 * given business action.
 */
public class Audit implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;
    private Date timestamp;
    private String userId;
    private String objectId;
    private String sessionId;
    private String actionType;
    /**
     * Audits count as successful unless setActionSucceeded(false) is called.
     */
    private boolean actionSucceeded = true;
    private String objectType;
    private long transactionId;
    private String correlationId;
    private String auditInfo;
    private ActionExecutor actionExecutor;
    /**
     * Never null: setAuditEntries replaces null with an empty list.
     */
    private List<AuditEntry> auditEntries = new ArrayList<>();

    /**
     * The logger is named for the package, not this class, so its level is set under
     * com.ralnoro.svcs.audit.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ralnoro.svcs.audit"); //$NON-NLS-1$

    /**
     * Returns the unique identifier for this audit record. Returns zero (0) if
     * it has not been persisted yet.
     *
     * @return the unique identifier for this audit record
     */
    public long getId() {
        return id;
    }

    /**
     * Pushes the new identifier into the executor and every current entry. An executor or entries
     * attached after this call keep their own auditId until setId runs again.
     */
    public void setId(long id) {
        this.id = id;

        if (actionExecutor != null) {
            actionExecutor.setAuditId(id);
        }

        for (AuditEntry entry : auditEntries) {
            entry.setAuditId(id);
        }

    }

    /**
     * The Audit ID instance used to identify and correspond with a given
     * business object. Very often this ID corresponds with a property of the
     * object being audited.
     *
     * @return the business object's identifier
     */
    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * @deprecated - use {@link #getActionExecutor} instead. List of:
     *             {@link ActionExecutor}s that capture the custom code and/or
     *             applications that generate the audit entry. Consumer may wish
     *             to capture additional properties about the executor to
     *             include additional details including the specific revision,
     *             build #, etc.
     */
    @Deprecated
    public List<ActionExecutor> getActionExecutors() {
        // Support legacy backward compatibility.
        ArrayList<ActionExecutor> list = new ArrayList<>();
        // Always one element, and it is null when no executor is set.
        list.add(getActionExecutor());
        return list;
    }

    // Support legacy backward compatibility; only the first executor is kept.
    @Deprecated
    public void setActionExecutors(List<ActionExecutor> actionExecutors) {
        // Null or empty clears the executor. Only element 0 is kept; any others are dropped after
        // a warning.
        if (null == actionExecutors || actionExecutors.isEmpty()) {
            this.actionExecutor = null;
        } else {
            if (actionExecutors.size() > 1) {
                LOGGER.warn("Attempt to specify more than one ActionExecutor."); //$NON-NLS-1$
            }

            this.actionExecutor = actionExecutors.get(0);
        }
    }

    /**
     * List of:{@link AuditEntry}s that capture the specific property modified
     * and new value. The purpose of these attributes is to capture a diff of
     * previous and new values. Property/Value pairs can be captured using:
     * {@link AuditEntry}s. These are especially useful for capturing session
     * attributes.
     *
     * @return list of individual changes of the audit
     */
    public List<AuditEntry> getAuditEntries() {
        return this.auditEntries;
    }

    /**
     * A non-null list is kept as is, not copied, so later changes by the caller show through
     * getAuditEntries. Null becomes a new empty list.
     */
    public void setAuditEntries(List<AuditEntry> auditEntries) {
        if (null == auditEntries) {
            this.auditEntries = new ArrayList<>();
        } else {
            this.auditEntries = auditEntries;
        }
    }

    /**
     * The type of action executed by a user. Custom or developer implemented
     * actions should use placeholders and employ the following syntax: SAS
     * [&lt;Developer/Customer&gt; Name] &lt;action name&gt;
     *
     * @return the action type
     */
    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    /**
     * A unique identifier for the type of object that the action pertains to.
     *
     * @return the object type
     */
    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    /**
     * The unique identifier that is used to identify the user session that
     * executed the given action.
     *
     * @return the session identifier
     */
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * The UTC Date timestamp when the action occurred.
     *
     * @return the timestamp of when the action occurred
     */
    public Date getTimestamp() {
        return timestamp;
    }

    /**
     * The Date is stored by reference, so changing it afterwards changes this audit, its equality
     * and its hash.
     */
    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The transaction identifier that associates multiple audit entries with a
     * single transaction.
     *
     * @return the unique identifier that associates multiple audit entries with
     *         a single transaction.
     */
    public long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * The user identifier that executed the action.
     *
     * @return the user identifier that executed the action
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Orders by id only. Throws IllegalArgumentException on null and ClassCastException for
     * anything not an Audit. This class does not declare Comparable.
     */
    public int compareTo(Object obj) {
        if (null == obj) {
            throw new IllegalArgumentException("A non null Audit object must be specified."); //$NON-NLS-1$
        }

        Audit other = (Audit) obj;

        // Note: the ids are compared as longs, without narrowing.
        return Long.compare(this.id, other.id);
    }

    /**
     * Uses only fields that equals also compares, so equal audits always hash alike. The executor,
     * entries, success flag, correlationId and auditInfo play no part.
     */
    @Override
    public int hashCode() {
        final int defaultHashCode = 7;
        final int primeNumber = 31;
        int hash = defaultHashCode;
        hash = primeNumber * hash + Long.valueOf(this.id).hashCode();
        hash = primeNumber * hash + (null == this.userId ? 0 : this.userId.hashCode());
        hash = primeNumber * hash + (null == this.timestamp ? 0 : this.timestamp.hashCode());
        hash = primeNumber * hash + (null == this.objectId ? 0 : this.objectId.hashCode());
        // The long transactionId is added before the int cast, so only the low 32 bits of the sum
        // remain.
        hash = (int) (primeNumber * hash + this.transactionId);
        return hash;
    }

    /**
     * Compares identity and context fields only. The executor, entries, success flag,
     * correlationId and auditInfo are ignored, so two audits with different entries can be equal,
     * and a HashSet keeps only one of them.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Audit)) {
            return false;
        }

        Audit that = (Audit) o;

        if (null == that) {
            return false;
        }

        if (this.id != that.id) {
            return false;
        }

        if (!isEqual(this.userId, that.getUserId())) {
            return false;
        }

        if (!isEqual(this.timestamp, that.getTimestamp())) {
            return false;
        }

        if (!isEqual(this.actionType, that.getActionType())) {
            return false;
        }

        if (!isEqual(this.objectType, that.getObjectType())) {
            return false;
        }

        if (!isEqual(this.objectId, that.getObjectId())) {
            return false;
        }

        if (this.transactionId != that.getTransactionId()) {
            return false;
        }

        if (!isEqual(this.sessionId, that.getSessionId())) {
            return false;
        }

        return true;
    }

    private boolean isEqual(Object o1, Object o2) {
        return (null == o1) ? null == o2 : o1.equals(o2);
    }

    /**
     * Omits the executor and entries; null fields print as "null".
     */
    @Override
    public String toString() {
        final int stringLengthHint = 512;
        StringBuilder sb = new StringBuilder(stringLengthHint);

        sb.append("Audit: ID=");
        sb.append(getId());
        sb.append(", succeeded=");
        sb.append(Boolean.toString(isActionSucceeded()));
        sb.append(", timestamp=");
        sb.append(getTimestamp());
        sb.append(", userid=");
        sb.append(getUserId());
        sb.append(", actionType=");
        sb.append(getActionType());
        sb.append(", objectId=");
        sb.append(getObjectId());
        sb.append(", objectType=");
        sb.append(getObjectType());
        sb.append(", transactionId=");
        sb.append(getTransactionId());
        sb.append(", sessionId=");
        sb.append(getSessionId());
        sb.append(", correlationId=");
        sb.append(getCorrelationId());
        sb.append(", auditInfo=");
        sb.append(getAuditInfo());

        return sb.toString();
    }

    public boolean isActionSucceeded() {
        return actionSucceeded;
    }

    public void setActionSucceeded(boolean actionSucceeded) {
        this.actionSucceeded = actionSucceeded;
    }

    /**
     * Returns the identifier used to correlate the audit to an activity log.
     *
     * @return the identifier used to correlate the audit to an activity log
     */
    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public String getAuditInfo() {
        return auditInfo;
    }

    public void setAuditInfo(String auditInfo) {
        this.auditInfo = auditInfo;
    }

    /**
     * Captures details about the custom code and/or applications that generated
     * the given audit entry. Consumers may wish to capture additional
     * properties about the executor to include additional details including the
     * specific revision, build #, etc.
     *
     * @return the object that captures details about who or what executed the
     *         given audit.
     */
    public ActionExecutor getActionExecutor() {
        return actionExecutor;
    }

    /**
     * Replacing the executor does not copy the current id into it; call setId afterwards to link
     * it.
     */
    public void setActionExecutor(ActionExecutor actionExecutor) {
        this.actionExecutor = actionExecutor;
    }
}
