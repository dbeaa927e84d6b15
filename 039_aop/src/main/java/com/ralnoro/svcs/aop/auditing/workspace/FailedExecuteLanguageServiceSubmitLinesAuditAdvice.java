package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;
import com.ralnoro.svcs.workspace.client.types.SubmitLinesType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * This advice creates an {@code Audit} object when an exception is thrown
 * as a result of invoking the {@code #submitLines} method on the supplied
 * {@code LanguageServiceInterface} object.
 * 
 */
@Aspect
public class FailedExecuteLanguageServiceSubmitLinesAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * @inheritDoc
     */
    @Override
    protected Audit createAuditRecord(Object that, Object[] args, Exception e) {
        Audit audit = initAudit(e);
        // This cast agrees with the target() type in the pointcut; change both together or it
        // throws ClassCastException.
        LanguageServiceInterface languageService = (LanguageServiceInterface) that;
        // Every matched submitLines must take a SubmitLinesType first; the (..) pattern does not
        // check parameter types.
        SubmitLinesType submitLines = (SubmitLinesType) args[0];
        AuditableLanguageService.initializeExecuteLinesOfCode(audit,
            languageService, submitLines);
        return audit;
    }

    /**
     * The name pattern is exact, so plain submit calls are not matched here.
     */
    @Pointcut("target(com.ralnoro.svcs.workspace.client.LanguageServiceInterface) && execution(* submitLines(..))")
    public void auditPointcut() {
    }

}
