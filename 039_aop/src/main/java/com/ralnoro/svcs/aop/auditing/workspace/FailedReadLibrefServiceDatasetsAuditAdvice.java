package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LibrefServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * This advice creates an {@code Audit} object when an exception is thrown
 * as a result of invoking the {@code #listDatasets} method on the supplied
 * {@code LibrefServiceInterface} object.
 * 
 */
@Aspect
public class FailedReadLibrefServiceDatasetsAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * @inheritDoc
     */
    @Override
    protected Audit createAuditRecord(Object that, Object[] args, Exception e) {
        Audit audit = initAudit(e);
        // This cast agrees with the target() type in the pointcut; change both together or it
        // throws ClassCastException.
        LibrefServiceInterface librefService = (LibrefServiceInterface) that;
        // No call arguments are read; null is passed for the last detail, so any listDatasets
        // parameter list fits.
        AuditableLibrefService.initializeListDatasets(audit, librefService, null);
        return audit;
    }

    @Pointcut("target(com.ralnoro.svcs.workspace.client.LibrefServiceInterface) && execution(* listDatasets(..))")
    public void auditPointcut() {
    }

}
