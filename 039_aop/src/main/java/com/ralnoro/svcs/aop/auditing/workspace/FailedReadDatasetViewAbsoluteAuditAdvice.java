package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;

import java.math.BigInteger;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * This advice creates an {@code Audit} object when an exception is thrown
 * as a result of invoking the {@code #viewAbsolute} method.
 * 
 */
@Aspect
public class FailedReadDatasetViewAbsoluteAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * @inheritDoc
     */
    @Override
    protected Audit createAuditRecord(Object that, Object[] args, Exception e) {
        Audit audit = initAudit(e);
        // Every matched viewAbsolute must take a BigInteger first; a call with no arguments has no
        // args[0].
        BigInteger observationNumber = (BigInteger) args[0];
        // Null is passed for the second detail; only the observation number is known.
        AuditableDatasetService.initializeReadView(audit, observationNumber,
            null);
        return audit;
    }

    @Pointcut("target(com.ralnoro.svcs.workspace.client.DatasetServiceInterface) && execution(* viewAbsolute(..))")
    public void auditPointcut() {
    }

}
