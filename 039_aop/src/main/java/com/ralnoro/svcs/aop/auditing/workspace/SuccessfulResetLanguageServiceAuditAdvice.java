/*
 * Builds an audit record for reset executions on a LanguageServiceInterface target.
 * createAuditRecord starts an Audit through initAudit and passes it to
 * AuditableLanguageService.initializeReset with the service.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulResetLanguageServiceAuditAdvice extends AbstractAuditAfterReturningAdvice
{
    @Override
    @Pointcut(
         "target(com.ralnoro.svcs.workspace.client.LanguageServiceInterface)"
       + " && execution(* reset(..))"
        )
    public void auditPointcut() {}

    @Override
    protected Audit createAuditRecord(Object foor,Object[] args,Object returnVal) {
	Audit audit=initAudit();
	// Only the service is passed on; the arguments and the return value of reset do not reach the
	// record, so the method's return type does not matter here.
	AuditableLanguageService.initializeReset(
	    audit,
	    (LanguageServiceInterface)foor);
	return audit;
    }
}
