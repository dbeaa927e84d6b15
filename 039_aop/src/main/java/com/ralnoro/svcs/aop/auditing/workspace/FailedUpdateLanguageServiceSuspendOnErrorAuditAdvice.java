package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * AOP advice used to capture failed changes to the setSuspendOnError field in the {@link LanguageServiceInterface}.
 */
@Aspect
public class FailedUpdateLanguageServiceSuspendOnErrorAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Audit createAuditRecord(Object languageService, Object[] arguments, Exception response) {
        // The exception thrown by setSuspendOnError is the basis of the record. The helper then
        // adds the service and the requested value.
        Audit audit = initAudit(response);
        // The first argument is cast to Boolean, so a primitive boolean parameter arrives here
        // boxed. A null argument passes the cast unchanged and reaches the helper as null.
        AuditableLanguageService.initializeUpdateSuspendOnError(audit, (LanguageServiceInterface) languageService,
                (Boolean) arguments[0]);
        return audit;
    }

    /**
     * Pointcut that marks the intercepted methods from the {@code LanguageService}. This method has no real body and
     * is used only to tag those methods and provide a naming of the pointcut for the advice method.
     */
    @Pointcut(value = "target(com.ralnoro.svcs.workspace.client.LanguageServiceInterface) && execution(* setSuspendOnError(..))")
    public void auditPointcut() {
        // nothing here
    }
}
