/*
 * Writes an audit entry for a call to useLibref on a DataServiceInterface target. The entry
 * combines three things: the data service that was called, the UseLibref request, and the
 * LibrefServiceInterface the call returned. createAuditRecord starts from initAudit and passes all
 * three values to AuditableLibrefService, which fills in the entry.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.DataServiceInterface;
import com.ralnoro.svcs.workspace.client.LibrefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.UseLibref;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * The default success create advice for the DataService.useLibref() operation
 */
@Aspect
public class SuccessfulCreateLibrefServiceUseAuditAdvice extends AbstractAuditAfterReturningAdvice {

	/**
	 * Matches useLibref with any return type and any argument list on any object that implements
	 * DataServiceInterface, so every overload of that name is matched.
	 */
	@Pointcut("target(com.ralnoro.svcs.workspace.client.DataServiceInterface) && execution(* useLibref(..))")
	public void auditPointcut() {
	}


	@Override
	protected Audit createAuditRecord(Object service, Object[] args, Object results) {
		Audit audit = initAudit();
		
		DataServiceInterface dataService = (DataServiceInterface) service;
		// The first argument is assumed to be a UseLibref. If a matched call has no arguments, or
		// a first argument of another type, this line throws instead of returning an entry.
		UseLibref parms = (UseLibref) args[0];
		// The return value is the libref service that was created. A null return casts to null and
		// is passed on as null.
		LibrefServiceInterface librefService = (LibrefServiceInterface) results;
		
		AuditableLibrefService.initializeCreateUseLibref(audit, dataService, parms, librefService );
		return audit;
	}

}
