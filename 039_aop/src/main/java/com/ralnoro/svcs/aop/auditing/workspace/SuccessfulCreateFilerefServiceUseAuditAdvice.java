package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.FilerefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.UseFileref;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * AOP Advice to capture creation of a {@code FilerefService} from a call to {@code FileService.useFileref}.
 */
@Aspect
public class SuccessfulCreateFilerefServiceUseAuditAdvice extends AbstractAuditAfterReturningAdvice {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Audit createAuditRecord(Object fileService, Object[] useFileref, Object response) {
        // The returned FilerefService is part of the record, so the record can only be built after
        // useFileref returns.
        Audit audit = initAudit();
        // useFileref is the argument array. Element 0 must be a UseFileref, and the response must
        // be a FilerefServiceInterface, or the casts throw.
        AuditableFilerefService.initializeUseFileref(audit, (FileServiceInterface) fileService,
                (UseFileref) useFileref[0], (FilerefServiceInterface) response);
        return audit;
    }

    /**
     * Pointcut that marks the intercepted {@code useFileref} method of the {@code FileService}.
     */
    @Pointcut(value = "target(com.ralnoro.svcs.workspace.client.FileServiceInterface) && execution(* useFileref(..))")
    public void auditPointcut() {
        // nothing here
    }

}
