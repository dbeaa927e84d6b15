package com.ralnoro.svcs.audit.dao;

import com.ralnoro.svcs.audit.client.AuditEntry;

import java.util.List;

import org.mybatis.spring.support.SqlSessionDaoSupport;

/**
 * SqlMap based implementation of the audit archival DAO
 */
public class SqlMapAuditArchivalDao extends SqlSessionDaoSupport implements AuditArchivalDao
{   	

	// --- AuditArchivalDao Implementation ---
	
	@Override
	public long create(final AuditData auditObj)
	{
		// Create and store main audit object
		getSqlSession().insert("AuditArchive.addAudit", auditObj); 

		// If any AUDIT ENTRIES, then go through and process
		for (final AuditEntry ent : auditObj.getAuditEntries())
		{
			// Store change reference object
			getSqlSession().insert("AuditArchive.addAuditEntry", ent); 
		}

		// Return the audit ID of the audit object
		return auditObj.getId();
	}
	
	/**
	 * Returns whatever rows the AuditArchive.getRules statement yields; MyBatis gives an empty
	 * list rather than null when no rule is defined.
	 */
	@Override
	public List<AuditArchiveRule> getRules()
	{
		return getSqlSession().selectList("AuditArchive.getRules");
	}
	
	@Override
	public int count()
	{
		// The statement must yield exactly one row; a null result fails when unboxed to int.
		return getSqlSession().selectOne("AuditArchive.count");
	}
	
	
	
}
