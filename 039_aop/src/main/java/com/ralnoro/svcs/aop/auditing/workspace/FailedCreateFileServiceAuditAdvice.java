/*
 * Builds the audit record for getFileService calls on a WorkspaceServiceInterface target. The
 * record starts from the thrown exception, and AuditableFileService.initializeCreate then adds
 * details from the workspace target alone.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedCreateFileServiceAuditAdvice extends AbstractAuditAfterThrowingAdvice
{

    @Pointcut( "target(com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface) && execution(* getFileService(..))" )
    public void auditPointcut()
    {
        // stub
    }

    @Override
    protected Audit createAuditRecord( Object pTarget, Object[] pArguments, Exception pThrownException )
    {
        Audit auditRecord = initAudit( pThrownException );
        // The argument array is never read, so this works whatever parameters getFileService
        // takes, including none.
        AuditableFileService.initializeCreate( auditRecord, (WorkspaceServiceInterface) pTarget, null );
        return auditRecord;
    }

}
