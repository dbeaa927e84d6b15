/*
 * Builds the audit record for a getOption call on a UtilitiesServiceInterface target that threw.
 * initAudit creates the record from the exception. AuditableUtilitiesService.initializeReadOption
 * then adds the service, the requested option name and the exception.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedReadUtilitiesOptionAuditAdvice extends AbstractAuditAfterThrowingAdvice
{
	@Pointcut("target(com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface) && execution(* getOption(..))") 
	public void auditPointcut() {}

	@Override
	protected Audit createAuditRecord(Object serviceBeingAudited, Object[] methodArguments, Exception failureCause) 
	{
		Audit audit = initAudit(failureCause);
		UtilitiesServiceInterface utilitiesService = (UtilitiesServiceInterface) serviceBeingAudited;
		// The option name comes from the first argument and has to be a String; a null name passes
		// the cast unchanged and reaches the helper as null.
		String optionName = (String) methodArguments[0];
		AuditableUtilitiesService.initializeReadOption(audit, utilitiesService, optionName, null, failureCause);

		return audit;
	}
}
