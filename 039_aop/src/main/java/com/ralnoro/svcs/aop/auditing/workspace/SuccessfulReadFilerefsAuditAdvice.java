/*
 * Writes an audit entry for listFilerefs calls on a FileServiceInterface target. It records the
 * file service, the ListFilerefs request and the ListFilerefsResponse that came back.
 * AuditableFileService.initializeListFilerefs receives all three at once and fills in the single
 * entry.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.types.ListFilerefs;
import com.ralnoro.svcs.workspace.client.types.ListFilerefsResponse;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulReadFilerefsAuditAdvice extends AbstractAuditAfterReturningAdvice {

	/**
	 * Define the pointcut to be audited
	 */
	@Pointcut("target(com.ralnoro.svcs.workspace.client.FileServiceInterface) && execution(* listFilerefs(..))")
	public void auditPointcut() {
	}

	@Override
	protected Audit createAuditRecord(Object service, Object[] args, Object results) {
		Audit audit = initAudit();

		// The target() clause only matches FileServiceInterface instances, so this cast fits every
		// matched call.
		FileServiceInterface fileService = (FileServiceInterface) service;
		// The first parameter is the ListFilerefs instance
		ListFilerefs listFilerefs = (ListFilerefs) args[0];
		// A null response casts without error and is passed on as null.
		ListFilerefsResponse listResponse = (ListFilerefsResponse) results;

		AuditableFileService.initializeListFilerefs(audit, fileService, listFilerefs, listResponse);
		return audit;
	}
}
