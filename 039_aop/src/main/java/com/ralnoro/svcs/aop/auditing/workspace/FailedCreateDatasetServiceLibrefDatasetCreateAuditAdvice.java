/*
 * Builds the audit record for createDataset calls on a LibrefServiceInterface target.
 * createAuditRecord seeds the record from the thrown exception, then hands it to
 * AuditableDatasetService.initializeCreateForLibrefCreateDataset with the target and the
 * CreateDatasetType argument.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LibrefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.CreateDatasetType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedCreateDatasetServiceLibrefDatasetCreateAuditAdvice extends AbstractAuditAfterThrowingAdvice
{

    /**
     * The target designator matches on the runtime type of the object called, so any
     * LibrefServiceInterface implementation is covered.
     */
    @Pointcut( "target(com.ralnoro.svcs.workspace.client.LibrefServiceInterface) && execution(* createDataset(..))" )
    public void auditPointcut()
    {
        // stub
    }

    @Override
    protected Audit createAuditRecord( Object pTarget, Object[] pArguments, Exception pThrownException )
    {
        Audit auditRecord = initAudit( pThrownException );
        // The call's first argument must be a CreateDatasetType, or the cast fails.
        AuditableDatasetService.initializeCreateForLibrefCreateDataset( auditRecord, (LibrefServiceInterface) pTarget, (CreateDatasetType) pArguments[0] );
        return auditRecord;
    }

}
