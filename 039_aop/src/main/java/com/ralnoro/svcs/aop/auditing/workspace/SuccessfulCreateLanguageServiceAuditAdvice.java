package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.types.LanguageServiceEventsProfileType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * AOP Advice to capture creation of a {@code LanguageService} from a {@code WorkspaceService}.
 */
@Aspect
public class SuccessfulCreateLanguageServiceAuditAdvice extends AbstractAuditAfterReturningAdvice {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Audit createAuditRecord(Object workspaceService, Object[] languageServiceEventsProfile,
            Object languageService) {
        // The record is built after getLanguageService returns, so the new language service can be
        // included.
        Audit audit = initAudit();
        // The argument order differs from the other create helpers: the events profile comes
        // first, before the workspace service and the returned language service. The profile must
        // be getLanguageService's first argument, or the cast throws.
        AuditableLanguageService.initializeCreate(audit, (LanguageServiceEventsProfileType) languageServiceEventsProfile[0], 
                (WorkspaceServiceInterface) workspaceService, (LanguageServiceInterface) languageService);
        return audit;
    }

    /**
     * Pointcut that marks the intercepted {@code getLanguageService} method of the {@code WorkspaceService}. This method has no real body and is used only to tag the {@code getLanguageService} 
     * method and provide a naming of the pointcut for the advice method, {@code createAuditRecord}.
     */
    @Pointcut(value = "target(com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface) && execution(* getLanguageService(..))")
    public void auditPointcut() {
        // nothing here
    }

}
