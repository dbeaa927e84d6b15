/*
 * Writes an audit entry for viewNext calls on a DatasetServiceInterface target. It records only
 * the ResultSetViewType that came back, since the call takes no position argument.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulReadDatasetViewNextAuditAdvice extends AbstractAuditAfterReturningAdvice {

	/**
	 * Define the pointcut to be audited
	 */
	@Pointcut("target(com.ralnoro.svcs.workspace.client.DatasetServiceInterface) && execution(* viewNext(..))")
	public void auditPointcut() {
	}
	
	protected Audit createAuditRecord(Object service, Object[] args, Object results) {
		Audit audit = initAudit();
		
		// viewNext() has no param
		ResultSetViewType resultSetViewType = (ResultSetViewType) results;
		
		// null fills the position slot of initializeReadView. viewAbsolute fills that slot from
		// its first argument, but viewNext has none.
		AuditableDatasetService.initializeReadView(audit, null, resultSetViewType);
		return audit;
	}
}
