package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FormatServiceInterface;
import com.ralnoro.svcs.workspace.client.types.GetFormats;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * This advice creates an {@code Audit} object when an exception is thrown
 * as a result of invoking the {@code #getFormats} method on the supplied
 * {@code FormatServiceInterface} object.
 * 
 */
@Aspect
public class FailedReadFormatsAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * @inheritDoc
     */
    @Override
    protected Audit createAuditRecord(Object that, Object[] args, Exception e) {
        Audit audit = initAudit(e);
        // This cast agrees with the target() type in the pointcut; change both together or it
        // throws ClassCastException.
        FormatServiceInterface formatService = (FormatServiceInterface) that;
        // Every matched getFormats must take a GetFormats first; the (..) pattern does not check
        // parameter types.
        GetFormats getFormats = (GetFormats) args[0];
        // Null is passed for the last detail.
        AuditableFormatService.initializeReadFormats(audit, formatService,
            getFormats, null);
        return audit;
    }

    @Pointcut("target(com.ralnoro.svcs.workspace.client.FormatServiceInterface) && execution(* getFormats(..))")
    public void auditPointcut() {
    }

}
