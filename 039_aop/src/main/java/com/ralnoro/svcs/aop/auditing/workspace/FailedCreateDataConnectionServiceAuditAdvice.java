/*
 * Builds the audit record for createDataConnection calls on a DataServiceInterface target.
 * createAuditRecord starts the record from the thrown exception, then lets
 * AuditableDataConnectionService.initializeCreate add details taken from the target and the call's
 * first argument.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.DataServiceInterface;
import com.ralnoro.svcs.workspace.client.types.CreateDataConnection;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedCreateDataConnectionServiceAuditAdvice extends AbstractAuditAfterThrowingAdvice
{

    @Pointcut( "target(com.ralnoro.svcs.workspace.client.DataServiceInterface) && execution(* createDataConnection(..))" )
    public void auditPointcut()
    {
        // stub
    }

    @Override
    protected Audit createAuditRecord( Object pTarget, Object[] pArguments, Exception pThrownException )
    {
        Audit auditRecord = initAudit( pThrownException );
        // The first argument must be a CreateDataConnection: any other type throws
        // ClassCastException here, and a call with no arguments throws
        // ArrayIndexOutOfBoundsException.
        AuditableDataConnectionService.initializeCreate( auditRecord, (DataServiceInterface) pTarget, (CreateDataConnection) pArguments[0], null );
        return auditRecord;
    }

}
