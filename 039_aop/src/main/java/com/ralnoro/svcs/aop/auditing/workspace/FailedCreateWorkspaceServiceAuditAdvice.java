/*
 * Builds the audit record for newWorkspace calls on a WorkspaceFactoryServiceInterface target. The
 * thrown exception seeds the record, and AuditableWorkspaceService.initializeCreate then marks it
 * as a CREATE of "sas.svcs.workspaceService".
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedCreateWorkspaceServiceAuditAdvice extends AbstractAuditAfterThrowingAdvice
{

    @Pointcut( "target(com.ralnoro.svcs.workspace.client.WorkspaceFactoryServiceInterface) && execution(* newWorkspace(..))" )
    public void auditPointcut()
    {
        // stub
    }

    @Override
    protected Audit createAuditRecord( Object pTarget, Object[] pArguments, Exception pThrownException )
    {
        Audit auditRecord = initAudit( pThrownException );
        // Because the logical server name passed is null, initializeCreate adds no audit entries.
        // The target and arguments are not read at all.
        AuditableWorkspaceService.initializeCreate( auditRecord, null, null );
        return auditRecord;
    }

}
