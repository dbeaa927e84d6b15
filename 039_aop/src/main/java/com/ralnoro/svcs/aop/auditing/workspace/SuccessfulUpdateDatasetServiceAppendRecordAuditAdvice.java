/*
 * Builds the audit record for appendRow calls on a DatasetServiceInterface: a record from the
 * inherited initAudit is filled in by AuditableDatasetService from the row argument.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.resultsetviewing.types.RowDataType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulUpdateDatasetServiceAppendRecordAuditAdvice
       extends AbstractAuditAfterReturningAdvice {

    @Pointcut("target(com.ralnoro.svcs.workspace.client.DatasetServiceInterface) && execution(* appendRow(..))")
    public void auditPointcut() {}

    protected Audit createAuditRecord(Object nouseObj,
            Object[] args, Object nouseVal) {
        Audit audit = initAudit();
        // The target and result parameters are not read; args[0] must be a RowDataType, or the
        // cast throws ClassCastException.
        AuditableDatasetService.initializeAppendRecord(audit,
            (RowDataType)args[0]);
        return audit;        
    }
}
