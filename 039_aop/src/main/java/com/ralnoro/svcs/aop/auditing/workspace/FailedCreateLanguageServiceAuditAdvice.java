/*
 * Builds the audit record for getLanguageService calls on a WorkspaceServiceInterface target.
 * After initAudit seeds the record from the thrown exception,
 * AuditableLanguageService.initializeCreate adds details from the events profile argument and the
 * workspace target.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.types.LanguageServiceEventsProfileType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedCreateLanguageServiceAuditAdvice extends AbstractAuditAfterThrowingAdvice
{

    @Pointcut( "target(com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface) && execution(* getLanguageService(..))" )
    public void auditPointcut()
    {
        // stub
    }

    @Override
    protected Audit createAuditRecord( Object pTarget, Object[] pArguments, Exception pThrownException )
    {
        Audit auditRecord = initAudit( pThrownException );
        // Unlike the other advices, the profile comes before the target in this call. The first
        // call argument must be a LanguageServiceEventsProfileType, or the cast throws.
        AuditableLanguageService.initializeCreate( auditRecord, (LanguageServiceEventsProfileType) pArguments[0], (WorkspaceServiceInterface) pTarget, null );
        return auditRecord;
    }

}
