package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.FilerefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.AssignFileref;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * AOP Advice to capture creation of a {@code FilerefService} from a call to {@code FileService.assignFileref}.
 */
@Aspect
public class SuccessfulCreateFilerefServiceAssignAuditAdvice extends AbstractAuditAfterReturningAdvice {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Audit createAuditRecord(Object fileService, Object[] assignFileref, Object response) {
        // The returned FilerefService is part of the record, so the record can only be built after
        // assignFileref returns.
        Audit audit = initAudit();
        // assignFileref is the argument array. Element 0 must be the AssignFileref request, and
        // the response must be a FilerefServiceInterface.
        AuditableFilerefService.initializeAssignFileref(audit, (FileServiceInterface) fileService,
                (AssignFileref) assignFileref[0], (FilerefServiceInterface) response);
        return audit;
    }

    /**
     * Pointcut that marks the intercepted {@code assignFileref} method of the {@code FileService}.
     */
    @Pointcut(value = "target(com.ralnoro.svcs.workspace.client.FileServiceInterface) && execution(* assignFileref(..))")
    public void auditPointcut() {
        // nothing here
    }

}
