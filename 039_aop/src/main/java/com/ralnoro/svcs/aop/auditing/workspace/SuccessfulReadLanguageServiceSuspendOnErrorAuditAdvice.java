/*
 * Builds an audit record for getSuspendOnError executions on a LanguageServiceInterface target.
 * createAuditRecord starts an Audit through initAudit and passes it to AuditableLanguageService
 * with the service and the result.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulReadLanguageServiceSuspendOnErrorAuditAdvice extends AbstractAuditAfterReturningAdvice
{
    @Override
    @Pointcut(
         "target(com.ralnoro.svcs.workspace.client.LanguageServiceInterface)"
       + " && execution(* getSuspendOnError(..))"
        )
    public void auditPointcut() {}

    @Override
    protected Audit createAuditRecord(Object foor,Object[] args,Object returnVal) {
	Audit audit=initAudit();
	// The args array is not read, so only the service and its result reach the record; a null
	// result passes the Boolean cast as null.
	AuditableLanguageService.initializeReadSuspendOnError(
	    audit,
	    (LanguageServiceInterface)foor,
	    (Boolean)returnVal);
	return audit;
    }
}
