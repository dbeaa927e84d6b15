/*
 * Builds the audit record for getFormatService calls on a UtilitiesServiceInterface target. The
 * thrown exception seeds the record, and AuditableFormatService.initializeCreate then adds what it
 * takes from the utilities target.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedCreateFormatServiceAuditAdvice extends AbstractAuditAfterThrowingAdvice
{

    @Pointcut( "target(com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface) && execution(* getFormatService(..))" )
    public void auditPointcut()
    {
        // stub
    }

    @Override
    protected Audit createAuditRecord( Object pTarget, Object[] pArguments, Exception pThrownException )
    {
        Audit auditRecord = initAudit( pThrownException );
        // No call argument is read here, so the getFormatService parameter list does not matter to
        // this advice.
        AuditableFormatService.initializeCreate( auditRecord, (UtilitiesServiceInterface) pTarget, null );
        return auditRecord;
    }

}
