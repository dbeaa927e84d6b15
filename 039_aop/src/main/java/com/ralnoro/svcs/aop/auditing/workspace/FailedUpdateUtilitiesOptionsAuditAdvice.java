package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;
import com.ralnoro.svcs.workspace.client.types.SetOptions;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * AOP advice to capture failed changes to a set of configuration options made using the {@code UtilitiesService} API.
 */
@Aspect
public class FailedUpdateUtilitiesOptionsAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Audit createAuditRecord(Object UtilitiesService, Object[] setOptions, Exception reason) {
        // As with setOption, reason goes to both initAudit and the helper, so the helper sees the
        // same exception as the record.
        Audit audit = initAudit(reason);
        // setOptions is the argument array, not the SetOptions value. Element 0 is the batch of
        // options being applied and must be a SetOptions.
        AuditableUtilitiesService.initializeSetOptions(audit, (UtilitiesServiceInterface) UtilitiesService,
                (SetOptions) setOptions[0], reason);

        return audit;
    }

    /**
     * Pointcut that marks the intercepted {@code setOptions} method and supplies a distinguishing name.
     */
    @Pointcut(value = "target(com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface) && execution(* setOptions(..))")
    public void auditPointcut() {
        // nothing here
    }
}
