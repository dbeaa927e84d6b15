package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * AOP Advice to capture creation of a {@code FileService} from a {@code WorkspaceService}.
 */
@Aspect
public class SuccessfulCreateFileServiceAuditAdvice extends AbstractAuditAfterReturningAdvice {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Audit createAuditRecord(Object workspaceService, Object[] noArgs, Object response) {
        // No arguments of getFileService are read. The record depends only on the workspace
        // service and the returned service.
        Audit audit = initAudit();
        // The response is cast to FileServiceInterface, so getFileService must return one, or the
        // cast throws when the audit is built.
        AuditableFileService.initializeCreate(audit, (WorkspaceServiceInterface) workspaceService,
                (FileServiceInterface) response);
        return audit;
    }

    /**
     * Pointcut that marks the intercepted {@code getFileService} method of the {@code WorkspaceService}. This method
     * has no real body and is used only to tag the {@code getFileService} method and provide a naming of the pointcut
     * for the advice method, {@code createAuditRecord}.
     */
    @Pointcut(value = "target(com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface) && execution(* getFileService(..))")
    public void auditPointcut() {
        // nothing here
    }

}
