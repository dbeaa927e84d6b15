/*
 * Writes an audit entry for viewAbsolute calls on a DatasetServiceInterface target. It records the
 * requested row position and the ResultSetViewType view that came back. The dataset service itself
 * is not passed on.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType;

import java.math.BigInteger;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulReadDatasetViewAbsoluteAuditAdvice extends AbstractAuditAfterReturningAdvice {

	/**
	 * Define the pointcut to be audited
	 */
	@Pointcut("target(com.ralnoro.svcs.workspace.client.DatasetServiceInterface) && execution(* viewAbsolute(..))")
	public void auditPointcut() {
	}
	
	protected Audit createAuditRecord(Object service, Object[] args, Object results) {
		Audit audit = initAudit();
		
		// The first parameter is the record position
		BigInteger relativeRecordNumber = (BigInteger) args[0];
		// The view returned for that position is recorded alongside it, so the entry ties the
		// requested position to the rows it produced.
		ResultSetViewType resultSetViewType = (ResultSetViewType) results;
		
		// The viewNext and viewPrevious advices call the same helper with null in place of this
		// position.
		AuditableDatasetService.initializeReadView(audit, relativeRecordNumber, resultSetViewType);
		return audit;
	}
}
