package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;
import com.ralnoro.svcs.workspace.client.types.SubmitType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Records code sent through submit. The pointcut matches only methods named exactly submit, so
 * submitLines is audited by its own advice.
 */
@Aspect
public class SuccessfulExecuteLanguageServiceSubmitAuditAdvice extends AbstractAuditAfterReturningAdvice {

	/**
	 * Define the pointcut to be audited
	 */
	@Pointcut("target(com.ralnoro.svcs.workspace.client.LanguageServiceInterface) && execution(* submit(..))")
	public void auditPointcut() {
	}

	@Override
	protected Audit createAuditRecord(Object service, Object[] args, Object results) {
		Audit audit = initAudit();

		LanguageServiceInterface wsLanguageService = (LanguageServiceInterface) service;
		// The first parameter is the code to be submitted
		SubmitType submitType = (SubmitType) args[0];

		// Uses the single-line initializer; the submitLines advice uses
		// initializeExecuteLinesOfCode instead.
		AuditableLanguageService.initializeExecuteLineOfCode(audit, wsLanguageService, submitType);
		
		// The audited method is void, so there is no result to record
		return audit;
	}
}
