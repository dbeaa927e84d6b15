/*
 * Writes an audit entry for deleteFile calls on a FilerefServiceInterface target. It is separate
 * from the FileServiceInterface advice that matches the same method name on another interface.
 * Only the fileref service is recorded.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FilerefServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulDeleteFilerefAuditAdvice extends AbstractAuditAfterReturningAdvice {

	/**
	 * Define the pointcut to be audited
	 */
	@Pointcut("target(com.ralnoro.svcs.workspace.client.FilerefServiceInterface) && execution(* deleteFile(..))")
	public void auditPointcut() {
	}

	@Override
	protected Audit createAuditRecord(Object service, Object[] args, Object results) {
		Audit audit = initAudit();

		FilerefServiceInterface filerefService = (FilerefServiceInterface) service;

		// No arguments or result are passed, so the entry is built from the fileref service object
		// alone.
		AuditableFilerefService.initializeDeleteFile(audit, filerefService);
		return audit;
	}
}
