package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * This advice creates an {@code Audit} object when an exception is thrown
 * as a result of invoking the {@code #getYearCutoff} method on the supplied
 * {@code FormatServiceInterface} object.
 * 
 */
@Aspect
public class FailedReadFormatCutoffYearAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * @inheritDoc
     */
    @Override
    protected Audit createAuditRecord(Object that, Object[] args, Exception e) {
        Audit audit = initAudit(e);
        // Neither the service object nor any argument is read, so any getYearCutoff parameter list
        // fits; only null is passed.
        AuditableFormatService.initializeGetCutoffYear(audit, null);
        return audit;
    }

    /**
     * target() still limits matching to FormatServiceInterface implementations.
     */
    @Pointcut("target(com.ralnoro.svcs.workspace.client.FormatServiceInterface) && execution(* getYearCutoff(..))")
    public void auditPointcut() {
    }

}
