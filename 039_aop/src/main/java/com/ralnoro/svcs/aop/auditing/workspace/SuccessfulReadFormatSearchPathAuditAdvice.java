/*
 * Writes an audit entry for getSearchPath calls on a FormatServiceInterface target. It records the
 * format service together with the SearchPathType it returned. The call has no arguments, so args
 * is not read.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FormatServiceInterface;
import com.ralnoro.svcs.workspace.client.types.SearchPathType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulReadFormatSearchPathAuditAdvice extends AbstractAuditAfterReturningAdvice {

	/**
	 * Define the pointcut to be audited
	 */
	@Pointcut("target(com.ralnoro.svcs.workspace.client.FormatServiceInterface) && execution(* getSearchPath(..))")
	public void auditPointcut() {
	}

	@Override
	protected Audit createAuditRecord(Object service, Object[] args, Object results) {
		Audit audit = initAudit();

		// No parms
		
		SearchPathType searchPathType = (SearchPathType) results;

		// The target() clause only matches FormatServiceInterface instances, which is why the
		// service argument is cast inline to that type. A null SearchPathType is passed on as
		// null.
		AuditableFormatService.initializeGetSearchPath(audit, (FormatServiceInterface) service, searchPathType);
		return audit;
	}
	
}
