/*
 * Builds an audit record for executeUpdate executions on a DataConnectionServiceInterface target.
 * createAuditRecord starts an Audit through initAudit and has
 * AuditableDataConnectionService.initializeUpdateDataset fill it from the service and the first
 * argument.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.DataConnectionServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulUpdateDataConnectionServiceAuditAdvice extends AbstractAuditAfterReturningAdvice
{
    @Override
    @Pointcut(
         "target(com.ralnoro.svcs.workspace.client.DataConnectionServiceInterface)"
       + " && execution(* executeUpdate(..))"
        )
    public void auditPointcut() {}

    @Override
    protected Audit createAuditRecord(Object foor,Object[]args,Object returnVal) {
	Audit audit=initAudit();
	// args[0] must be a String or null for the cast to succeed; the return value of executeUpdate
	// is not used in the record.
	AuditableDataConnectionService.initializeUpdateDataset(
	    audit,
	    (DataConnectionServiceInterface)foor,
	    (String)args[0]);
	return audit;
    }
}
