package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.DataConnectionServiceInterface;
import com.ralnoro.svcs.workspace.client.DatasetServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * AOP Advice to capture data access event via a data connection's executeQuery method. The 'dataConnectionService'
 * parameter is the object that was returned by the {@code DataService.createDataConnection} method.
 */
@Aspect
public class SuccessfulCreateDatasetServiceDataConnectionQueryAuditAdvice extends AbstractAuditAfterReturningAdvice {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Audit createAuditRecord(Object dataConnectionService, Object[] query, Object response) {
        // The record describes data access through a connection's executeQuery. The
        // dataConnectionService is the object returned by createDataConnection.
        Audit audit = initAudit();
        // The query text is the first argument, cast to String, and is recorded together with the
        // returned DatasetService. A null query passes the cast unchanged and reaches the helper
        // as null.
        AuditableDatasetService.initializeCreateForDataCxQuery(audit,
                (DataConnectionServiceInterface) dataConnectionService, (String) query[0],
                (DatasetServiceInterface) response);
        return audit;
    }

    /**
     * Pointcut that marks the intercepted {@code executeQuery} method of the {@code DataConnectionService}. This method
     * has no real body and is used only to tag the {@code executeQuery} method and provide a naming of the pointcut for
     * the advice method, {@code createAuditRecord}.
     */
    @Pointcut(value = "target(com.ralnoro.svcs.workspace.client.DataConnectionServiceInterface) && execution(* executeQuery(..))")
    public void auditPointcut() {
        // nothing here
    }

}
