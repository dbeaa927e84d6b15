package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.types.SearchPathType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * AOP Advice to capture any exception thrown by the FormatService.setSearchPath.
 */
@Aspect
public class FailedUpdateFormatSearchPathAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Audit createAuditRecord(Object thrownOnService, Object[] arguments, Exception exception) {
        // Passing the exception marks this record as a failure; the success advices call initAudit
        // with no argument.
        Audit audit = initAudit(exception);
        // Only the search path is recorded, not the service. The first argument must be a
        // SearchPathType, or this cast throws.
        AuditableFormatService.initializeSetSearchPath(audit, (SearchPathType) arguments[0]);

        return audit;
    }

    /**
     * Pointcut that marks the intercepted methods from the {@code FormatService}. This method has no real body and is
     * used only to tag those methods and provide a naming of the pointcut for the advice method.
     */
    @Pointcut(value = "target(com.ralnoro.svcs.workspace.client.FormatServiceInterface) && execution(* setSearchPath(..))")
    public void auditPointcut() {
        // nothing here
    }
}
