/*
 * Builds the audit record for a reset call on a LanguageServiceInterface target that threw.
 * initAudit creates the record from the exception, and AuditableLanguageService.initializeReset
 * fills it from the service.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedResetLanguageServiceAuditAdvice extends AbstractAuditAfterThrowingAdvice
{
	@Pointcut("target(com.ralnoro.svcs.workspace.client.LanguageServiceInterface) && execution(* reset(..))") 
	public void auditPointcut() {}
	
	@Override
	protected Audit createAuditRecord(Object serviceBeingAudited, Object[] methodArguments, Exception failureCause) 
	{
		Audit audit = initAudit(failureCause);
		// The cast holds when serviceBeingAudited is the join point target, which the target()
		// clause limits to LanguageServiceInterface implementations.
		LanguageServiceInterface languageService = (LanguageServiceInterface) serviceBeingAudited;
		
		// No method argument is read, so reset may be called with any argument list.
		AuditableLanguageService.initializeReset(audit, languageService);

		return audit;
	}
}
