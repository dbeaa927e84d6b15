package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * This advice creates an {@code Audit} object when an exception is thrown
 * as a result of invoking the {@code #continueExecution} method on the
 * supplied {@code LanguageServiceInterface} object.
 * 
 */
@Aspect
public class FailedReactivateLanguageServiceAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * @inheritDoc
     */
    @Override
    protected Audit createAuditRecord(Object that, Object[] args, Exception e) {
        Audit audit = initAudit(e);
        // This cast agrees with the target() type in the pointcut; change both together or it
        // throws ClassCastException.
        LanguageServiceInterface languageService = (LanguageServiceInterface) that;
        // No call arguments are read, so any continueExecution parameter list fits this advice.
        AuditableLanguageService.initializeContinueExecution(audit,
            languageService);
        return audit;
    }

    @Pointcut("target(com.ralnoro.svcs.workspace.client.LanguageServiceInterface) && execution(* continueExecution(..))")
    public void auditPointcut() {
    }

}
