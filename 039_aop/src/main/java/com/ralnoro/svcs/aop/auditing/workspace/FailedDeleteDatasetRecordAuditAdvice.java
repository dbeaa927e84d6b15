package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;

import java.math.BigInteger;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * This advice creates an {@code Audit} object when an exception is thrown
 * as a result of invoking the {@code #deleteRow} method on the supplied
 * {@code DatasetServiceInterface} object.
 * 
 */
@Aspect
public class FailedDeleteDatasetRecordAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * @inheritDoc
     */
    @Override
    protected Audit createAuditRecord(Object that, Object[] args, Exception e) {
        Audit audit = initAudit(e);
        // Every matched deleteRow must take a BigInteger first; any other first type fails this
        // cast, and a call with no arguments has no args[0].
        BigInteger observationNumber = (BigInteger) args[0];
        AuditableDatasetService.initializeDeleteRecord(audit,
            observationNumber);
        return audit;
    }

    /**
     * (..) matches every overload of deleteRow on any implementation of the interface.
     */
    @Pointcut("target(com.ralnoro.svcs.workspace.client.DatasetServiceInterface) && execution(* deleteRow(..))")
    public void auditPointcut() {
    }

}
