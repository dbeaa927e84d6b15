/*
 * Builds the audit record for getDataService calls on a WorkspaceServiceInterface target. The
 * thrown exception seeds the record through initAudit, and AuditableDataService.initializeCreate
 * then adds what it takes from the target and the events profile passed as the first argument.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.types.DataServiceEventsProfileType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedCreateDataServiceAuditAdvice extends AbstractAuditAfterThrowingAdvice
{

    @Pointcut( "target(com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface) && execution(* getDataService(..))" )
    public void auditPointcut()
    {
        // stub
    }

    @Override
    protected Audit createAuditRecord( Object pTarget, Object[] pArguments, Exception pThrownException )
    {
        Audit auditRecord = initAudit( pThrownException );
        // The cast assumes the first argument is a DataServiceEventsProfileType. Any other type
        // raises ClassCastException inside the audit code, and an empty argument array raises
        // ArrayIndexOutOfBoundsException.
        AuditableDataService.initializeCreate( auditRecord, (WorkspaceServiceInterface) pTarget, (DataServiceEventsProfileType) pArguments[0], null, null );
        return auditRecord;
    }

}
