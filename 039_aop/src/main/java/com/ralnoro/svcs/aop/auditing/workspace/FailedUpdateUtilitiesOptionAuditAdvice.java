package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;
import com.ralnoro.svcs.workspace.client.types.NameValuePair;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * AOP advice to capture failed updates to a configuration value when using the {@code UtilitiesService} API.
 */
@Aspect
public class FailedUpdateUtilitiesOptionAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Audit createAuditRecord(Object UtilitiesService, Object[] nameValuePair, Exception reason) {
        // reason is used twice: here to start the failure record, and again below so the option
        // helper also receives it.
        Audit audit = initAudit(reason);
        // Only the first argument is read, so setOption's first parameter must be the
        // NameValuePair being set, or this cast throws.
        AuditableUtilitiesService.initializeSetOption(audit, (UtilitiesServiceInterface) UtilitiesService,
                (NameValuePair) nameValuePair[0], reason);

        return audit;
    }

    /**
     * Pointcut that marks the intercepted {@code setOption} method and supplies a distinguishing name.
     */
    @Pointcut(value = "target(com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface) && execution(* setOption(..))")
    public void auditPointcut() {
        // nothing
    }
}
