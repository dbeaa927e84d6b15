package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;
import com.ralnoro.svcs.workspace.client.types.SubmitLinesType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Records code sent through submitLines. Each matched submitLines must take a SubmitLinesType as
 * its first argument, or the cast below throws ClassCastException.
 */
@Aspect
public class SuccessfulExecuteLanguageServiceSubmitLinesAuditAdvice extends AbstractAuditAfterReturningAdvice {

	/**
	 * Define the pointcut to be audited
	 */
	@Pointcut("target(com.ralnoro.svcs.workspace.client.LanguageServiceInterface) && execution(* submitLines(..))")
	public void auditPointcut() {
	}

	@Override
	protected Audit createAuditRecord(Object service, Object[] args, Object results) {
		Audit audit = initAudit();

		LanguageServiceInterface wsLanguageService = (LanguageServiceInterface) service;
		// The first parameter is a SubmitLinesType
		SubmitLinesType submitLinesType = (SubmitLinesType) args[0];

		// Shares AuditableLanguageService with the submit advice but uses the lines variant.
		AuditableLanguageService.initializeExecuteLinesOfCode(audit, wsLanguageService, submitLinesType);
		
		// The audited method is void, so there is no result to record
		return audit;
	}
}
