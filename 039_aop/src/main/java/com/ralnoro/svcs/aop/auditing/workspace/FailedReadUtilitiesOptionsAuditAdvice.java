/*
 * Builds the audit record for a getOptions call on a UtilitiesServiceInterface target that threw.
 * initAudit creates the record from the exception. AuditableUtilitiesService.initializeReadOptions
 * then fills it from the service, the GetOptions request and the exception.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;
import com.ralnoro.svcs.workspace.client.types.GetOptions;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedReadUtilitiesOptionsAuditAdvice extends AbstractAuditAfterThrowingAdvice
{
	@Pointcut("target(com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface) && execution(* getOptions(..))") 
	public void auditPointcut() {}

	@Override
	protected Audit createAuditRecord(Object serviceBeingAudited, Object[] methodArguments, Exception failureCause) 
	{
		Audit audit = initAudit(failureCause);
		UtilitiesServiceInterface utilitiesService = (UtilitiesServiceInterface) serviceBeingAudited;
		// Assumes that the first argument of the matched call is a GetOptions; a null request is
		// passed on as null.
		GetOptions getOptions = (GetOptions) methodArguments[0];
		AuditableUtilitiesService.initializeReadOptions(audit, utilitiesService, getOptions, null, failureCause);

		return audit;
	}
}
