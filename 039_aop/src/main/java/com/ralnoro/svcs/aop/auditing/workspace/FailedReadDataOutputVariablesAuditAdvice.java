package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.DataServiceInterface;
import com.ralnoro.svcs.workspace.client.types.GetOutputVariables;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * This advice creates an {@code Audit} object when an exception is thrown
 * as a result of invoking the {@code #getOutputVariables} method on the
 * supplied {@code DataServiceInterface} object.
 * 
 */
@Aspect
public class FailedReadDataOutputVariablesAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * @inheritDoc
     */
    @Override
    protected Audit createAuditRecord(Object that, Object[] args, Exception e) {
        Audit audit = initAudit(e);
        // This cast agrees with the target() type in the pointcut; change both together or it
        // throws ClassCastException.
        DataServiceInterface datasetService = (DataServiceInterface) that;
        // Every matched getOutputVariables must take a GetOutputVariables first.
        GetOutputVariables getOutputVariables = (GetOutputVariables) args[0];
        // The exception reaches the record twice: through initAudit(e) and as the last argument
        // here, with null in the slot before it.
        AuditableDataService.initializeReadOutputVariables(audit,
            datasetService, getOutputVariables, null, e);
        return audit;
    }

    @Pointcut("target(com.ralnoro.svcs.workspace.client.DataServiceInterface) && execution(* getOutputVariables(..))")
    public void auditPointcut() {
    }

}
