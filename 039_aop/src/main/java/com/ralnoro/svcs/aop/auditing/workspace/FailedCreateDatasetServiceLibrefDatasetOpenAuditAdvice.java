/*
 * Builds the audit record for openDataset calls on a LibrefServiceInterface target. The thrown
 * exception seeds the record, and AuditableDatasetService.initializeCreateForLibrefOpenDataset
 * adds details from the target and the OpenDatasetType passed first.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LibrefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.OpenDatasetType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedCreateDatasetServiceLibrefDatasetOpenAuditAdvice extends AbstractAuditAfterThrowingAdvice
{

    /**
     * Matches openDataset with any signature on objects whose runtime type implements
     * LibrefServiceInterface.
     */
    @Pointcut( "target(com.ralnoro.svcs.workspace.client.LibrefServiceInterface) && execution(* openDataset(..))" )
    public void auditPointcut()
    {
        // stub
    }

    @Override
    protected Audit createAuditRecord( Object pTarget, Object[] pArguments, Exception pThrownException )
    {
        Audit auditRecord = initAudit( pThrownException );
        // The cast of the first argument requires it to be an OpenDatasetType; any other type
        // throws ClassCastException.
        AuditableDatasetService.initializeCreateForLibrefOpenDataset( auditRecord, (LibrefServiceInterface) pTarget, (OpenDatasetType) pArguments[0] );
        return auditRecord;
    }

}
