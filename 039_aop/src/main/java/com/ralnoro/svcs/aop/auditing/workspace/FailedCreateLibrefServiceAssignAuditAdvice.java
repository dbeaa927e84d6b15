/*
 * Builds the audit record for assignLibref calls on a DataServiceInterface target. The record
 * starts from the thrown exception, then AuditableLibrefService.initializeCreateAssignLibref adds
 * details from the target and the AssignLibrefType request.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.DataServiceInterface;
import com.ralnoro.svcs.workspace.client.types.AssignLibrefType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedCreateLibrefServiceAssignAuditAdvice extends AbstractAuditAfterThrowingAdvice
{

    @Pointcut( "target(com.ralnoro.svcs.workspace.client.DataServiceInterface) && execution(* assignLibref(..))" )
    public void auditPointcut()
    {
        // stub
    }

    @Override
    protected Audit createAuditRecord( Object pTarget, Object[] pArguments, Exception pThrownException )
    {
        Audit auditRecord = initAudit( pThrownException );
        // The first argument is cast to AssignLibrefType. A different type throws
        // ClassCastException, and a call with no arguments throws ArrayIndexOutOfBoundsException.
        AuditableLibrefService.initializeCreateAssignLibref( auditRecord, (DataServiceInterface) pTarget, (AssignLibrefType) pArguments[0], null );
        return auditRecord;
    }

}
