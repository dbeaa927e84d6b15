/*
 * Writes an audit entry for deassignLibref calls on a DataServiceInterface target. It records the
 * data service on which the libref was deassigned and the DeassignLibrefType request that
 * describes it. The return value is ignored.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.DataServiceInterface;
import com.ralnoro.svcs.workspace.client.types.DeassignLibrefType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulDeleteDeassignLibrefAuditAdvice extends AbstractAuditAfterReturningAdvice {

	/**
	 * Define the pointcut to be audited
	 */
	@Pointcut("target(com.ralnoro.svcs.workspace.client.DataServiceInterface) && execution(* deassignLibref(..))")
	public void auditPointcut() {
	}

	@Override
	protected Audit createAuditRecord(Object service, Object[] args, Object results) {
		Audit audit = initAudit();

		// The target() clause restricts matches to DataServiceInterface instances, which is why
		// this cast fits every matched call.
		DataServiceInterface dataService = (DataServiceInterface) service;
		// The first parameter describes the libref to deassign
		DeassignLibrefType parms = null;

		// Throws ClassCastException if a matched deassignLibref overload has a first argument of
		// another type.
		parms = (DeassignLibrefType) args[0];

		// AuditableDataService is also the helper for the getOutputVariables entry.
		AuditableDataService.initializeDeassignLibref(audit, dataService, parms);
		return audit;
	}
}
