package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.DataServiceInterface;
import com.ralnoro.svcs.workspace.client.LibrefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.AssignLibrefType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * AOP Advice to capture creation of a {@code LibrefService} from a {@code DataService}.
 */
@Aspect
public class SuccessfulCreateLibrefServiceAssignAuditAdvice extends AbstractAuditAfterReturningAdvice {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Audit createAuditRecord(Object dataService, Object[] assignLibref, Object response) {
        // The record is built after assignLibref returns and ties together the DataService, the
        // request and the resulting LibrefService.
        Audit audit = initAudit();
        // assignLibref is the argument array. Element 0 must be an AssignLibrefType, and the
        // returned value must be a LibrefServiceInterface, or the casts throw.
        AuditableLibrefService.initializeCreateAssignLibref(audit, (DataServiceInterface) dataService,
                (AssignLibrefType) assignLibref[0], (LibrefServiceInterface) response);
        return audit;
    }

    /**
     * Pointcut that marks the intercepted {@code assignLibref} method of the {@code DataService}. This method
     * has no real body and is used only to tag the {@code assignLibref} method and provide a naming of the pointcut for
     * the advice method, {@code createAuditRecord}.
     */
    @Pointcut(value = "target(com.ralnoro.svcs.workspace.client.DataServiceInterface) && execution(* assignLibref(..))")
    public void auditPointcut() {
        // nothing here
    }

}
