/*
 * Builds the audit record for updateRow calls on a DatasetServiceInterface, passing the row
 * identifier and the new row data to AuditableDatasetService to fill a record from initAudit.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.resultsetviewing.types.RowDataType;

import java.math.BigInteger;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulUpdateDatasetServiceUpdateRecordAuditAdvice
       extends AbstractAuditAfterReturningAdvice {

    @Pointcut("target(com.ralnoro.svcs.workspace.client.DatasetServiceInterface) && execution(* updateRow(..))")
    public void auditPointcut() {}

    protected Audit createAuditRecord(Object nouseObj,
            Object[] args, Object nouseVal) {
        Audit audit = initAudit();
        // The argument order is fixed: args[0] must be a BigInteger and args[1] a RowDataType, so
        // a matched updateRow with another signature fails on these casts or on the index.
        AuditableDatasetService.initializeUpdateRecord(audit,
            (BigInteger)args[0], (RowDataType)args[1]);
        return audit;        
    }
}
