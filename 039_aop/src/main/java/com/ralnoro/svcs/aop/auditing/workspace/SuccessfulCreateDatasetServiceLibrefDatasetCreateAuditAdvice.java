package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LibrefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.CreateDatasetType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * AOP Advice to capture creation of a {@code DatasetService} by calling the {@code LibrefService.createDataset} method.
 */
@Aspect
public class SuccessfulCreateDatasetServiceLibrefDatasetCreateAuditAdvice extends AbstractAuditAfterReturningAdvice {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Audit createAuditRecord(Object librefService, Object[] createDataset, Object response) {
        // The record starts without an exception because the advice runs after createDataset
        // returns normally.
        Audit audit = initAudit();
        // The returned value is not passed on, unlike in the executeQuery advice. The record is
        // built only from the LibrefService and the CreateDatasetType request in element 0.
        AuditableDatasetService.initializeCreateForLibrefCreateDataset(audit,
                (LibrefServiceInterface) librefService, (CreateDatasetType) createDataset[0]);
        return audit;
    }

    /**
     * Pointcut that marks the intercepted {@code LibrefService.createDataset} method. This method
     * has no real body and is used only to tag the {@code createDataset} method and provide a naming of the pointcut for
     * the advice method, {@code createAuditRecord}.
     */
    @Pointcut(value = "target(com.ralnoro.svcs.workspace.client.LibrefServiceInterface) && execution(* createDataset(..))")
    public void auditPointcut() {
        // nothing here
    }

}
