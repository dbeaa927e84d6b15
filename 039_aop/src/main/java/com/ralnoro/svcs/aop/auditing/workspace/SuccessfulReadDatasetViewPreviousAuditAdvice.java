/*
 * Writes an audit entry for viewPrevious calls on a DatasetServiceInterface target. It records
 * only the ResultSetViewType that came back, because viewPrevious takes no arguments to record.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulReadDatasetViewPreviousAuditAdvice extends AbstractAuditAfterReturningAdvice {

	/**
	 * Define the pointcut to be audited
	 */
	@Pointcut("target(com.ralnoro.svcs.workspace.client.DatasetServiceInterface) && execution(* viewPrevious(..))")
	public void auditPointcut() {
	}
	
	protected Audit createAuditRecord(Object service, Object[] args, Object results) {
		Audit audit = initAudit();
		
		// viewPrevious() takes no params
		ResultSetViewType resultSetViewType = (ResultSetViewType) results;
		
		// Passing null for the position matches the viewNext advice and leaves the slot empty
		// where viewAbsolute would give a row number.
		AuditableDatasetService.initializeReadView(audit, null, resultSetViewType);
		return audit;
	}
}
