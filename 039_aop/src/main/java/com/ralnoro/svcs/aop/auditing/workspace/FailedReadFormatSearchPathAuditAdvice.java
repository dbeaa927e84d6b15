package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FormatServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * This advice creates an {@code Audit} object when an exception is thrown
 * as a result of invoking the {@code #getSearchPath} method on the supplied
 * {@code FormatServiceInterface} object.
 * 
 */
@Aspect
public class FailedReadFormatSearchPathAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * @inheritDoc
     */
    @Override
    protected Audit createAuditRecord(Object that, Object[] args, Exception e) {
        Audit audit = initAudit(e);
        // This cast agrees with the target() type in the pointcut; change both together or it
        // throws ClassCastException.
        FormatServiceInterface formatService = (FormatServiceInterface) that;
        // No call arguments are read; null is passed for the last detail, so any getSearchPath
        // parameter list fits.
        AuditableFormatService.initializeGetSearchPath(audit, formatService,
            null);
        return audit;
    }

    @Pointcut("target(com.ralnoro.svcs.workspace.client.FormatServiceInterface) && execution(* getSearchPath(..))")
    public void auditPointcut() {
    }

}
