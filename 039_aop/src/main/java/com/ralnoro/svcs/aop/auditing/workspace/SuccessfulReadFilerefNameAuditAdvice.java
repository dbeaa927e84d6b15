/*
 * Writes an audit entry for getFilerefName calls on a FilerefServiceInterface target, recording
 * the fileref service and the String name it returned. The call takes no arguments, so args is not
 * read.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FilerefServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulReadFilerefNameAuditAdvice extends AbstractAuditAfterReturningAdvice {

	/**
	 * Define the pointcut to be audited
	 */
	@Pointcut("target(com.ralnoro.svcs.workspace.client.FilerefServiceInterface) && execution(* getFilerefName(..))")
	public void auditPointcut() {
	}

	@Override
	protected Audit createAuditRecord(Object service, Object[] args, Object results) {
		Audit audit = initAudit();

		// The target() clause only matches FilerefServiceInterface instances, so this cast fits
		// every matched call.
		FilerefServiceInterface filerefService = (FilerefServiceInterface) service;
		// No parms
		
		String filerefName = (String) results;

		// A null name is passed on as null.
		AuditableFilerefService.initializeReadFilerefName( audit, filerefService, filerefName );
		
		return audit;
	}
	
}
