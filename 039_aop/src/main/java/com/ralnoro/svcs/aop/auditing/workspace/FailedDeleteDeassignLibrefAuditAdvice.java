package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.DataServiceInterface;
import com.ralnoro.svcs.workspace.client.types.DeassignLibrefType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * This advice creates an {@code Audit} object when an exception is thrown
 * as a result of invoking the {@code #deassignLibref} method on the supplied
 * {@code DataServiceInterface} object.
 * 
 */
@Aspect
public class FailedDeleteDeassignLibrefAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * @inheritDoc
     */
    @Override
    protected Audit createAuditRecord(Object that, Object[] args, Exception e) {
        Audit audit = initAudit(e);
        // This cast agrees with the target() type in the pointcut below; change both together or
        // the cast throws ClassCastException.
        DataServiceInterface dataService = (DataServiceInterface) that;
        // Every matched deassignLibref must take a DeassignLibrefType first; the pointcut does not
        // check parameter types.
        DeassignLibrefType deassignLibref = (DeassignLibrefType) args[0];
        AuditableDataService.initializeDeassignLibref(audit, dataService,
            deassignLibref);
        return audit;
    }

    @Pointcut("target(com.ralnoro.svcs.workspace.client.DataServiceInterface) && execution(* deassignLibref(..))")
    public void auditPointcut() {
    }

}
