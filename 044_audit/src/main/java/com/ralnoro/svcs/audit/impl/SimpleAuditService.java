package com.ralnoro.svcs.audit.impl;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditRecorderInterface;

import java.util.List;
import java.util.Set;

/**
 * An example simple implementation of {@link AuditRecorderInterface}.
 * The default logging implementation is a {@link DefaultAuditLogger}, but it can
 * be changed by using {@link #setAuditLogger(AuditLoggerInterface)}
 */
public class SimpleAuditService implements AuditRecorderInterface {
	private AuditLoggerInterface auditLogger;

	/**
	 * Instantiates a new simple audit service using the default {@link AuditLoggerInterface} implementation, which is a
	 * {@link DefaultAuditLogger}.
	 */
	public SimpleAuditService() {
		auditLogger = new DefaultAuditLogger();
	}

	/**
	 * Sets the {@link AuditLoggerInterface} to use for this {@link AuditRecorderInterface} implementation.
	 * By default, an instance of {@link DefaultAuditLogger} is used.
	 *
	 * @param auditLogger The audit logger to use
	 */
	public void setAuditLogger(AuditLoggerInterface auditLogger) {
		// Later log calls use this logger in place of the default.
		this.auditLogger = auditLogger;
	}

	@Override
	public long log(Audit audit) {
		auditLogger.log(audit);
		// Always returns 0, so no record identifier is available from this implementation.
		return 0;
	}

	public int log(List<Audit> auditList) {
		// Logs each record in list order; the result is 0 whatever the list size.
		for (Audit audit : auditList) {
			auditLogger.log(audit);
		}
		return 0;
	}

	@Override
	public int log(final Set<Audit> auditSet) {
		for (Audit audit : auditSet) {
			auditLogger.log(audit);
		}

		return 0;
	}

	@Override
	public void archive() {
		// Always throws; callers must expect UnsupportedOperationException when archiving with
		// this recorder.
		throw new UnsupportedOperationException("Archival of audits is not supported for the simple implementation...");
	}
}
