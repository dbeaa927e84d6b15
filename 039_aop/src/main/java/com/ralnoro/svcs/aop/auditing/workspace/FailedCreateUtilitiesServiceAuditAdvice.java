/*
 * Builds the audit record for getUtilitiesService calls on a WorkspaceServiceImpl target. The
 * record is seeded from the thrown exception, then AuditableUtilitiesService.initializeCreate sets
 * its object type to "sas.svcs.utilitiesService" and its action to CREATE.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedCreateUtilitiesServiceAuditAdvice extends AbstractAuditAfterThrowingAdvice
{

    /**
     * This pointcut names a concrete class rather than an interface, so only WorkspaceServiceImpl
     * instances and their subclasses match.
     */
    @Pointcut( "target(com.ralnoro.svcs.workspace.impl.WorkspaceServiceImpl) && execution(* getUtilitiesService(..))" )
    public void auditPointcut()
    {
        // stub
    }

    @Override
    protected Audit createAuditRecord( Object pTarget, Object[] pArguments, Exception pThrownException )
    {
        Audit auditRecord = initAudit( pThrownException );
        // The cast needs the matched target to be a WorkspaceServiceInterface.
        AuditableUtilitiesService.initializeCreate( auditRecord, (WorkspaceServiceInterface) pTarget, null, pThrownException );
        return auditRecord;
    }

}
