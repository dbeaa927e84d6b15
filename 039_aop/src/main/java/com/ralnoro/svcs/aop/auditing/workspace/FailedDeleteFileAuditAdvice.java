package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.types.DeleteFile;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * This advice creates an {@code Audit} object when an exception is thrown
 * as a result of invoking the {@code #deleteFile} method on the supplied
 * {@code FileServiceInterface} object.
 * 
 */
@Aspect
public class FailedDeleteFileAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * @inheritDoc
     */
    @Override
    protected Audit createAuditRecord(Object that, Object[] args, Exception e) {
        Audit audit = initAudit(e);
        // This cast agrees with the target() type in the pointcut; change both together or it
        // throws ClassCastException.
        FileServiceInterface fileService = (FileServiceInterface) that;
        // Every matched deleteFile must take a DeleteFile first; the (..) pattern does not check
        // parameter types.
        DeleteFile deleteFile = (DeleteFile) args[0];
        AuditableFileService.initializeDeleteFile(audit, fileService,
            deleteFile);
        return audit;
    }

    @Pointcut("target(com.ralnoro.svcs.workspace.client.FileServiceInterface) && execution(* deleteFile(..))")
    public void auditPointcut() {
    }

}
