package com.ralnoro.svcs.audit.client;

import java.io.Serializable;

/**
 * The custom code or application that executed the action that was recorded as
 * a part of an {@link Audit}.
 */
public class ActionExecutor implements Serializable {
    /**
     * Changing this value breaks deserialization of instances written with the current one.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stays zero until set, normally by Audit.setId, which copies the audit identifier into its
     * executor.
     */
    private long auditId;
    private String executorName;
    private String executorType;
    private String executorVersion;

    /**
     * Returns the unique identifier for the overall audit record that was
     * captured. Returns zero (0) if it has not been persisted yet.
     *
     * @return the unique identifier for the overall audit record
     */
    public long getAuditId() {
        return auditId;
    }

    /**
     * Audit.setId overwrites this value, so a direct setting only lasts until the owning audit's
     * identifier changes.
     */
    public void setAuditId(long auditId) {
        this.auditId = auditId;
    }

    /**
     * Returns the name of the executor that generated the audit entry. Consumer
     * are free to set any meaningful value that is appropriate. Java
     * applications may use the name of the executing thread, custom code
     * authors may wish to specify an application name (e.g., SAS EGuide 9.1) or
     * an application identifier.
     *
     * @return the name of the executor that generated the audit entry
     */
    public String getExecutorName() {
        return executorName;
    }

    public void setExecutorName(String executorName) {
        this.executorName = executorName;
    }

    /**
     * Returns the type of the executor that generated the audit entry. Consumer
     * are free to set any meaningful value that is appropriate.
     *
     * @return the type of the executor that generated the audit entry
     */
    public String getExecutorType() {
        return executorType;
    }

    public void setExecutorType(String executorType) {
        this.executorType = executorType;
    }

    /**
     * Returns the version of the executor that generated the audit entry.
     * Consumer are free to set any meaningful value that is appropriate.
     *
     * @return the version of the executor that generated the audit entry
     */
    public String getExecutorVersion() {
        return executorVersion;
    }

    public void setExecutorVersion(String executorVersion) {
        this.executorVersion = executorVersion;
    }

    @Override
    public String toString() {
        // Capacity is only a starting size; the builder grows for longer values. Null fields print
        // as "null", e.g. "Action Executor Name: null[ID=0, type=null, version=null]".
        final int stringLength = 256;
        StringBuilder sb = new StringBuilder(stringLength);
        sb.append("Action Executor Name: ").append(getExecutorName());
        sb.append("[ID=").append(Long.toString(getAuditId()));
        sb.append(", type=").append(getExecutorType());
        sb.append(", version=").append(getExecutorVersion());
        sb.append(']');

        return sb.toString();
    }
}
