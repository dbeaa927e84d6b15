/*
 * Builds the audit record for makeDirectory calls on a FileServiceInterface target. The record
 * starts from the thrown exception, then AuditableFileService.initializeCreateDirectory fills it
 * in from the target and the MakeDirectory request.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.types.MakeDirectory;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedCreateDirectoryAuditAdvice extends AbstractAuditAfterThrowingAdvice
{

    @Pointcut( "target(com.ralnoro.svcs.workspace.client.FileServiceInterface) && execution(* makeDirectory(..))" )
    public void auditPointcut()
    {
        // stub
    }

    @Override
    protected Audit createAuditRecord( Object pTarget, Object[] pArguments, Exception pThrownException )
    {
        Audit auditRecord = initAudit( pThrownException );
        // Only the first argument is read, and it is cast to MakeDirectory, so makeDirectory must
        // take that type first. A call with no arguments throws ArrayIndexOutOfBoundsException.
        AuditableFileService.initializeCreateDirectory( auditRecord, (FileServiceInterface) pTarget, (MakeDirectory) pArguments[0], null );
        return auditRecord;
    }

}
