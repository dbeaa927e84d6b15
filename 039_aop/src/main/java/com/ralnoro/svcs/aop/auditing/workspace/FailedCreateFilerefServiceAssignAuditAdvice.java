/*
 * Builds the audit record for assignFileref calls on a FileServiceInterface target. initAudit
 * seeds the record from the thrown exception, and AuditableFilerefService.initializeAssignFileref
 * then adds details from the target and the AssignFileref request.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.types.AssignFileref;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedCreateFilerefServiceAssignAuditAdvice extends AbstractAuditAfterThrowingAdvice
{

    @Pointcut( "target(com.ralnoro.svcs.workspace.client.FileServiceInterface) && execution(* assignFileref(..))" )
    public void auditPointcut()
    {
        // stub
    }

    @Override
    protected Audit createAuditRecord( Object pTarget, Object[] pArguments, Exception pThrownException )
    {
        Audit auditRecord = initAudit( pThrownException );
        // The first argument is cast to AssignFileref. Another type throws ClassCastException; an
        // empty argument array throws ArrayIndexOutOfBoundsException.
        AuditableFilerefService.initializeAssignFileref( auditRecord, (FileServiceInterface) pTarget, (AssignFileref) pArguments[0], null );
        return auditRecord;
    }

}
