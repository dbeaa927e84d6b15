package com.ralnoro.svcs.audit.dao;

import java.util.List;

/**
 * Archival DAO is able to persist audit events into alternative storage.
 */
public interface AuditArchivalDao
{
	/**
	 * Get defined audit archival rules
	 */
	List<AuditArchiveRule> getRules();

	/**
	 * Persist specified AUDIT object, including any AUDIT ENTRIES that it may contain.
	 * 
	 * @param auditObj the audit object to persist.
	 * @return the audit's identifier.
	 */
	long create(AuditData auditObj);
	
	/**
	 * @return the number of records contained in the ARCHIVE table
	 */
	int count();
}
