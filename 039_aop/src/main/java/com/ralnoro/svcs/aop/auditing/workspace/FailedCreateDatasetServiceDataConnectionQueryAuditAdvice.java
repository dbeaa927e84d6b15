/*
 * Builds the audit record for executeQuery calls on a DataConnectionServiceInterface target. The
 * record is seeded from the thrown exception, then
 * AuditableDatasetService.initializeCreateForDataCxQuery receives the target and the first
 * argument as a String.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.DataConnectionServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedCreateDatasetServiceDataConnectionQueryAuditAdvice extends AbstractAuditAfterThrowingAdvice
{

    @Pointcut( "target(com.ralnoro.svcs.workspace.client.DataConnectionServiceInterface) && execution(* executeQuery(..))" )
    public void auditPointcut()
    {
        // stub
    }

    @Override
    protected Audit createAuditRecord( Object pTarget, Object[] pArguments, Exception pThrownException )
    {
        Audit auditRecord = initAudit( pThrownException );
        // A null first argument passes the String cast unchanged. A non-String first argument
        // throws ClassCastException.
        AuditableDatasetService.initializeCreateForDataCxQuery( auditRecord, (DataConnectionServiceInterface) pTarget, (String) pArguments[0], null );
        return auditRecord;
    }

}
