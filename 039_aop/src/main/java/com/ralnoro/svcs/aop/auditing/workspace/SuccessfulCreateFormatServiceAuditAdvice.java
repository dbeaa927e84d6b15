package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FormatServiceInterface;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * AOP Advice to capture creation of a {@code FormatService} from a {@code UtilitiesService}.
 */
@Aspect
public class SuccessfulCreateFormatServiceAuditAdvice extends AbstractAuditAfterReturningAdvice {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Audit createAuditRecord(Object utilitiesService, Object[] noArgs, Object response) {
        // Unlike the getFileService and getLanguageService advices, the creating service here is a
        // UtilitiesService, not a WorkspaceService.
        Audit audit = initAudit();
        // No arguments of getFormatService are read. The record depends only on the utilities
        // service and the returned FormatService, which must implement FormatServiceInterface.
        AuditableFormatService.initializeCreate(audit, (UtilitiesServiceInterface) utilitiesService,
                (FormatServiceInterface) response);
        return audit;
    }

    /**
     * Pointcut that marks the intercepted {@code getFormatService} method of the {@code UtilitiesService}. This method
     * has no real body and is used only to tag the {@code getFormatService} method and provide a naming of the pointcut
     * for the advice method, {@code createAuditRecord}.
     */
    @Pointcut(value = "target(com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface) && execution(* getFormatService(..))")
    public void auditPointcut() {
        // nothing here
    }

}
