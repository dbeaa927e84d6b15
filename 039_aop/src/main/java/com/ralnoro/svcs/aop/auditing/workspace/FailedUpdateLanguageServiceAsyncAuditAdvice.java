package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;
import com.ralnoro.svcs.workspace.client.types.SetAsync;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * AOP advice used to capture failed changes to the setAsync field in the {@link LanguageServiceInterface}.
 */
@Aspect
public class FailedUpdateLanguageServiceAsyncAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Audit createAuditRecord(Object languageService, Object[] arguments, Exception response) {
        // The record is built from the exception, so the setAsync call is audited even though it
        // threw.
        Audit audit = initAudit(response);
        // The target cast is covered by the pointcut's target() clause. The SetAsync cast assumes
        // it is setAsync's first parameter; any other first argument throws ClassCastException
        // here.
        AuditableLanguageService.initializeUpdateAync(audit, (LanguageServiceInterface) languageService,
                (SetAsync) arguments[0]);
        return audit;
    }

    /**
     * Pointcut that marks the intercepted methods from the {@code LanguageService}. This method has no real body and
     * is used only to tag those methods and provide a naming of the pointcut for the advice method.
     */
    @Pointcut(value = "target(com.ralnoro.svcs.workspace.client.LanguageServiceInterface) && execution(* setAsync(..))")
    public void auditPointcut() {
        // nothing here
    }
}
