package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.DataServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.types.DataServiceEventsProfileType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * AOP Advice to capture creation of a {@code DataService} from a {@code WorkspaceService}.
 */
@Aspect
public class SuccessfulCreateDataServiceAuditAdvice extends AbstractAuditAfterReturningAdvice {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Audit createAuditRecord(Object workspaceService, Object[] dataServiceEventsProfile, Object dataService) {
        // The record starts without an exception because this advice handles a normal return from
        // getDataService.
        Audit audit = initAudit();
        // The last argument is an explicit null because the helper also takes an exception
        // parameter. The events profile must be getDataService's first argument, and the return
        // value must be a DataServiceInterface.
        AuditableDataService.initializeCreate(audit, (WorkspaceServiceInterface) workspaceService,
                (DataServiceEventsProfileType) dataServiceEventsProfile[0], (DataServiceInterface) dataService,
                /* Exception */null);
        return audit;
    }

    /**
     * Pointcut that marks the intercepted {@code getDataService} method of the {@code WorkspaceService}. This method
     * has no real body and is used only to tag the {@code getDataService} method and provide a naming of the pointcut
     * for the advice method, {@code createAuditRecord}.
     */
    @Pointcut(value = "target(com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface) && execution(* getDataService(..))")
    public void auditPointcut() {
        // nothing here
    }

}
