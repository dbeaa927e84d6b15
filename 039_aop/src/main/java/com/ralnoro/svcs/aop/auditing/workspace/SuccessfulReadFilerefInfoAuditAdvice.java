/*
 * Writes an audit entry for getFileInfo calls on a FilerefServiceInterface target, recording the
 * fileref service and the FileInfo it returned. The call has no request object, so args is never
 * read.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FilerefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.FileInfo;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulReadFilerefInfoAuditAdvice extends AbstractAuditAfterReturningAdvice {

	/**
	 * Define the pointcut to be audited
	 */
	@Pointcut("target(com.ralnoro.svcs.workspace.client.FilerefServiceInterface) && execution(* getFileInfo(..))")
	public void auditPointcut() {
	}

	@Override
	protected Audit createAuditRecord(Object service, Object[] args, Object results) {
		Audit audit = initAudit();

		// The target() clause only matches FilerefServiceInterface instances, so this cast fits
		// every matched call.
		FilerefServiceInterface filerefService = (FilerefServiceInterface) service;
		// No parms
		
		FileInfo fileInfo = (FileInfo) results;

		// A null FileInfo reaches the helper as null, because casting null does not throw.
		AuditableFilerefService.initializeReadFileInfo( audit, filerefService, fileInfo );
		
		return audit;
	}
	
}
