package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.types.MakeDirectory;
import com.ralnoro.svcs.workspace.client.types.MakeDirectoryResponse;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * AOP advice to capture creation of a directory using the {@code FileService} API.
 */
@Aspect
public class SuccessfulCreateDirectoryAuditAdvice extends AbstractAuditAfterReturningAdvice {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Audit createAuditRecord(Object fileService, Object[] makeDirectory, Object makeDirectoryResponse) {
        // The record is built after makeDirectory has returned, so both the request and the
        // response can be recorded.
        Audit audit = initAudit();
        // makeDirectory is the argument array, and its first element is the MakeDirectory request.
        // The response must be a MakeDirectoryResponse, or the cast throws.
        AuditableFileService.initializeCreateDirectory(audit, (FileServiceInterface) fileService,
                (MakeDirectory) makeDirectory[0], (MakeDirectoryResponse) makeDirectoryResponse);

        return audit;
    }

    /**
     * Pointcut that marks the intercepted methods from the {@code FileService}. This method has no real body and is
     * used only to tag those methods and provide a naming of the pointcut for the advice method.
     */
    @Pointcut(value = "target(com.ralnoro.svcs.workspace.client.FileServiceInterface) && execution(* makeDirectory(..))")
    public void auditPointcut() {
        // nothing here
    }
}
