package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LibrefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.OpenDatasetType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * AOP Advice to capture creation of a {@code DatasetService} by calling the {@code LibrefService.openDataset} method.
 */
@Aspect
public class SuccessfulCreateDatasetServiceLibrefDatasetOpenAuditAdvice extends AbstractAuditAfterReturningAdvice {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Audit createAuditRecord(Object librefService, Object[] openDataset, Object response) {
        // The record starts without an exception because the advice runs after openDataset returns
        // normally.
        Audit audit = initAudit();
        // The response is ignored. Only the LibrefService and the first argument, which must be an
        // OpenDatasetType or the cast throws, go into the record.
        AuditableDatasetService.initializeCreateForLibrefOpenDataset(audit,
                (LibrefServiceInterface) librefService, (OpenDatasetType) openDataset[0]);
        return audit;
    }

    /**
     * Pointcut that marks the intercepted {@code LibrefService.openDataset} method. This method
     * has no real body and is used only to tag the {@code openDataset} method and provide a naming of the pointcut for
     * the advice method, {@code createAuditRecord}.
     */
    @Pointcut(value = "target(com.ralnoro.svcs.workspace.client.LibrefServiceInterface) && execution(* openDataset(..))")
    public void auditPointcut() {
        // nothing here
    }

}
