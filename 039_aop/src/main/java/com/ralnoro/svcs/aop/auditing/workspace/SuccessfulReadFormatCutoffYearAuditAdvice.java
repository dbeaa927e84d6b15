/*
 * Writes an audit entry for getYearCutoff calls on a FormatServiceInterface target, recording only
 * the YearCutoffType returned. Unlike the search-path advice, this one does not pass the format
 * service itself to the helper.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.types.YearCutoffType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulReadFormatCutoffYearAuditAdvice extends AbstractAuditAfterReturningAdvice {

	/**
	 * Define the pointcut to be audited
	 */
	@Pointcut("target(com.ralnoro.svcs.workspace.client.FormatServiceInterface) && execution(* getYearCutoff(..))")
	public void auditPointcut() {
	}

	@Override
	protected Audit createAuditRecord(Object service, Object[] args, Object results) {
		Audit audit = initAudit();

		// No parms
		
		YearCutoffType yearCutoffType = (YearCutoffType) results;

		// Only the returned cutoff reaches the helper, and a null return is passed on as null.
		AuditableFormatService.initializeGetCutoffYear(audit, yearCutoffType);
		
		return audit;
	}
	
}
