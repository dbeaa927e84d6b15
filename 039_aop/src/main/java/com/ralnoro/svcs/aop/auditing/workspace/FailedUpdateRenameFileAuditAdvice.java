package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.types.RenameFile;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * AOP advice to capture failed calls to rename a file using the {@code FileService} API.
 */
@Aspect
public class FailedUpdateRenameFileAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Audit createAuditRecord(Object thrownOnService, Object[] renameFile, Exception e) {
        // Here renameFile is the whole argument array, not a single value; only its first element
        // is the rename request.
        Audit audit = initAudit(e);
        // The FileServiceInterface cast is covered by the pointcut's target() clause. The
        // RenameFile cast assumes renameFile takes a RenameFile as its first parameter, or it
        // throws.
        AuditableFileService.initializeRenameFile(audit, (FileServiceInterface) thrownOnService,
                (RenameFile) renameFile[0]);

        return audit;
    }

    /**
     * Pointcut that marks the intercepted methods from the {@code FileService}. This method has no real body and is
     * used only to tag those methods and provide a naming of the pointcut for the advice method.
     */
    @Pointcut(value = "target(com.ralnoro.svcs.workspace.client.FileServiceInterface) && execution(* renameFile(..))")
    public void auditPointcut() {
        // nothing here
    }
}
