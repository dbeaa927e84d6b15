package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * AOP Advice to capture a successful cancel action on a language service.
 */
@Aspect
public class SuccessfulCancelLanguageServiceAuditAdvice extends AbstractAuditAfterReturningAdvice {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Audit createAuditRecord(Object languageService, Object[] noArgs, Object voidResponse) {
        // This class extends the after-returning base, so there is no exception to record and
        // initAudit takes no argument.
        Audit audit = initAudit();
        // cancel's arguments and void result are ignored. The record is identified only by the
        // language service being cancelled.
        AuditableLanguageService.initializeCancel(audit, (LanguageServiceInterface) languageService);
        return audit;
    }

    /**
     * Pointcut that marks the intercepted {@code cancel} method of the {@code LanguageService}. This method has no
     * real body and is used only to tag the {@code cancel} method and provide a naming of the pointcut for the advice
     * method, {@code createAuditRecord}.
     */
    @Pointcut(value = "target(com.ralnoro.svcs.workspace.client.LanguageServiceInterface) && execution(* cancel(..))")
    public void auditPointcut() {
        // nothing here
    }

}
