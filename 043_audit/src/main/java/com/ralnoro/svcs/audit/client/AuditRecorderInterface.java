package com.ralnoro.svcs.audit.client;

import java.util.List;
import java.util.Set;

/**
 * Overloads resolve by the static argument type, so a Set picks log(Set). A hashed Set keeps only
 * one of several audits that Audit.equals treats as equal.
 */
public interface AuditRecorderInterface {
    /**
     * Creates an audit record instance synchronously.
     *
     * @param audit
     *            the audit record to insert.
     * @return the total number of records added.
     */
    long log(Audit audit);

    /**
     * Creates audit records in a single batch.
     *
     * @param audits
     *            the audit to log.
     * @return the total number of records added.
     * @deprecated - use {@link #log(Set)} instead. This implementation method
     *             is only provided for maintained backward compatibility.
     */
    @Deprecated
    int log(List<Audit> audits);

    /**
     * Creates audit records in a batch.
     *
     * @param audits
     *            the audits to log.
     * @return the total number of records added.
     */
    int log(Set<Audit> audits);

    /**
     * Attempts to archive past Audit entries to a static location.
     *
     * @deprecated - use getArchiver() instead in order to support asynchronous
     *             execution.
     */
    @Deprecated
    void archive();
}
