package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;
import com.ralnoro.svcs.workspace.client.types.SubmitType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * This advice creates an {@code Audit} object when an exception is thrown
 * as a result of invoking the {@code #submit} method on the supplied
 * {@code LanguageServiceInterface} object.
 * 
 */
@Aspect
public class FailedExecuteLanguageServiceSubmitAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * @inheritDoc
     */
    @Override
    protected Audit createAuditRecord(Object that, Object[] args, Exception e) {
        Audit audit = initAudit(e);
        // This cast agrees with the target() type in the pointcut; change both together or it
        // throws ClassCastException.
        LanguageServiceInterface languageService = (LanguageServiceInterface) that;
        // Every matched submit must take a SubmitType first; another first type fails this cast.
        SubmitType submit = (SubmitType) args[0];
        AuditableLanguageService.initializeExecuteLineOfCode(audit,
            languageService, submit);
        return audit;
    }

    /**
     * The name pattern is exact, so submitLines is not matched here; a separate advice records it.
     */
    @Pointcut("target(com.ralnoro.svcs.workspace.client.LanguageServiceInterface) && execution(* submit(..))")
    public void auditPointcut() {
    }

}
