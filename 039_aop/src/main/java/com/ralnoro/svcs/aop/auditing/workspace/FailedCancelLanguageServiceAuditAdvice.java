/*
 * Builds the audit record for cancel calls on a LanguageServiceInterface target. The pointcut
 * picks out those executions, and createAuditRecord starts a record from the thrown exception,
 * then passes it with the target to AuditableLanguageService.initializeCancel.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedCancelLanguageServiceAuditAdvice extends AbstractAuditAfterThrowingAdvice
{

    /**
     * Matches cancel with any return type and any parameter list; the empty method body exists
     * only to carry this expression.
     */
    @Pointcut( "target(com.ralnoro.svcs.workspace.client.LanguageServiceInterface) && execution(* cancel(..))" )
    public void auditPointcut()
    {
        // stub
    }

    @Override
    protected Audit createAuditRecord( Object pTarget, Object[] pArguments, Exception pThrownException )
    {
        Audit auditRecord = initAudit( pThrownException );
        // Only the target is read, so the cancel arguments play no part in the record.
        AuditableLanguageService.initializeCancel( auditRecord, (LanguageServiceInterface) pTarget );
        return auditRecord;
    }

}
