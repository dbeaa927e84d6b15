package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Records a successful continueExecution on a LanguageServiceInterface. Only the service is
 * recorded, since the call's arguments and result are not read.
 */
@Aspect
public class SuccessfulReactivateLanguageServiceAuditAdvice extends AbstractAuditAfterReturningAdvice {

	/**
	 * Define the pointcut to be audited
	 */
	@Pointcut("target(com.ralnoro.svcs.workspace.client.LanguageServiceInterface) && execution(* continueExecution(..))")
	public void auditPointcut() {
	}

	@Override
	protected Audit createAuditRecord(Object service, Object[] args, Object results) {
		Audit audit = initAudit();

		LanguageServiceInterface wsLanguageService = (LanguageServiceInterface) service;
		// No method arguments
		
		AuditableLanguageService.initializeContinueExecution(audit, wsLanguageService);
		
		// The audited method is void, so there is no result to record
		return audit;
	}
}
