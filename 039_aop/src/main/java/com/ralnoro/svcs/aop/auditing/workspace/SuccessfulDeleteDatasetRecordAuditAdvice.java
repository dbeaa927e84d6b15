/*
 * Writes an audit entry for deleteRow calls on a DatasetServiceInterface target, recording the
 * position of the removed row. Neither the service nor the return value is read.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;

import java.math.BigInteger;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulDeleteDatasetRecordAuditAdvice extends AbstractAuditAfterReturningAdvice {

	/**
	 * Define the pointcut to be audited
	 */
	@Pointcut("target(com.ralnoro.svcs.workspace.client.DatasetServiceInterface) && execution(* deleteRow(..))")
	public void auditPointcut() {
	}
	
	protected Audit createAuditRecord(Object service, Object[] args, Object results) {
		Audit audit = initAudit();
		
		// The first parameter is the record position
		BigInteger relativeRecordNumber = (BigInteger) args[0];
		
		// Only the BigInteger position goes to the helper, and a null argument is passed on as
		// null.
		AuditableDatasetService.initializeDeleteRecord(audit, relativeRecordNumber);
		return audit;
	}
}
