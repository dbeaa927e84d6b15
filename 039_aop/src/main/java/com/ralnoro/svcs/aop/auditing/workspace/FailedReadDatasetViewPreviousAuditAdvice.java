package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * This advice creates an {@code Audit} object when an exception is thrown
 * as a result of invoking the {@code #viewPrevious} method.
 * 
 */
@Aspect
public class FailedReadDatasetViewPreviousAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * @inheritDoc
     */
    @Override
    protected Audit createAuditRecord(Object that, Object[] args, Exception e) {
        Audit audit = initAudit(e);
        // No call arguments are read, so any viewPrevious parameter list fits; both details are
        // null.
        AuditableDatasetService.initializeReadView(audit, null, null);
        return audit;
    }

    @Pointcut("target(com.ralnoro.svcs.workspace.client.DatasetServiceInterface) && execution(* viewPrevious(..))")
    public void auditPointcut() {
    }

}
