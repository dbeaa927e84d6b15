/*
 * Writes an audit entry for getOutputVariables calls on a DataServiceInterface target. The entry
 * records the data service, the GetOutputVariables request, and the GetOutputVariablesResponse the
 * call returned. The request and response go to the helper together, so a single entry holds both
 * what was asked for and what came back.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.DataServiceInterface;
import com.ralnoro.svcs.workspace.client.types.GetOutputVariables;
import com.ralnoro.svcs.workspace.client.types.GetOutputVariablesResponse;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulReadDataOutputVariablesAuditAdvice extends AbstractAuditAfterReturningAdvice {

	/**
	 * Define the pointcut to be audited
	 */
	@Pointcut("target(com.ralnoro.svcs.workspace.client.DataServiceInterface) && execution(* getOutputVariables(..))")
	public void auditPointcut() {
	}

	@Override
	protected Audit createAuditRecord(Object service, Object[] args, Object results) {
		Audit audit = initAudit();

		DataServiceInterface wsLibrefService = (DataServiceInterface) service;
		// The first parameter is a GetOutputVariables instance
		GetOutputVariables getOutputVariables = (GetOutputVariables) args[0];
		// A null return casts without error and reaches the helper as null.
		GetOutputVariablesResponse getOutputVariablesResponse = (GetOutputVariablesResponse) results;

		// The final argument is always null here, because nothing from this call supplies it.
		AuditableDataService.initializeReadOutputVariables(audit, wsLibrefService,  getOutputVariables, getOutputVariablesResponse, null);
		return audit;
	}
}
