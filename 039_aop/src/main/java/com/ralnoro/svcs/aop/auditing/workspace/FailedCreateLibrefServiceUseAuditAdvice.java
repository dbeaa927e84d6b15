/*
 * Builds the audit record for useLibref calls on a DataServiceInterface target. initAudit seeds it
 * from the thrown exception, and AuditableLibrefService.initializeCreateUseLibref adds details
 * from the target and the UseLibref argument.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.DataServiceInterface;
import com.ralnoro.svcs.workspace.client.types.UseLibref;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedCreateLibrefServiceUseAuditAdvice extends AbstractAuditAfterThrowingAdvice
{

    @Pointcut( "target(com.ralnoro.svcs.workspace.client.DataServiceInterface) && execution(* useLibref(..))" )
    public void auditPointcut()
    {
        // stub
    }

    @Override
    protected Audit createAuditRecord( Object pTarget, Object[] pArguments, Exception pThrownException )
    {
        Audit auditRecord = initAudit( pThrownException );
        // The first call argument must be a UseLibref for this cast to succeed.
        AuditableLibrefService.initializeCreateUseLibref( auditRecord, (DataServiceInterface) pTarget, (UseLibref) pArguments[0], null );
        return auditRecord;
    }

}
