package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.DataConnectionServiceInterface;
import com.ralnoro.svcs.workspace.client.DataServiceInterface;
import com.ralnoro.svcs.workspace.client.types.CreateDataConnection;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * AOP Advice to capture a successful creation of a {@code DataConnectionService} instance from a
 * {@code DataService}.
 */
@Aspect
public class SuccessfulCreateDataConnectionServiceAuditAdvice extends AbstractAuditAfterReturningAdvice {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Audit createAuditRecord(Object dataService, Object[] createDataConnection, Object returnValue) {
        // The audit is built after createDataConnection has returned, so the new connection object
        // is available to record.
        Audit audit = initAudit();
        // Three values feed the record: the DataService that was called, its first argument as the
        // creation request, and the returned connection. The return value must be a
        // DataConnectionServiceInterface, or the cast throws.
        AuditableDataConnectionService.initializeCreate(audit, (DataServiceInterface) dataService,
                (CreateDataConnection) createDataConnection[0], (DataConnectionServiceInterface) returnValue);
        return audit;
    }

    /**
     * Pointcut that marks the intercepted {@code createDataConnection} method of the {@code DataService}. This method
     * has no real body and is used only to tag the {@code createDataConnection} method and provide a naming of the
     * pointcut for the advice method, {@code createAuditRecord}.
     */
    @Pointcut(value = "target(com.ralnoro.svcs.workspace.client.DataServiceInterface) && execution(* createDataConnection(..))")
    public void auditPointcut() {
        // nothing here
    }
}
