/*
 * Builds the audit record for a getHostInfo call on a UtilitiesServiceInterface target that threw.
 * initAudit creates the record from the exception, and
 * AuditableUtilitiesService.initializeReadHostInfo fills it from the service and the exception.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedReadUtilitiesHostInfoAuditAdvice extends AbstractAuditAfterThrowingAdvice
{
	@Pointcut("target(com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface) && execution(* getHostInfo(..))") 
	public void auditPointcut() {}

	@Override
	protected Audit createAuditRecord(Object serviceBeingAudited, Object[] methodArguments, Exception failureCause) 
	{
		Audit audit = initAudit(failureCause);
		UtilitiesServiceInterface utilitiesService = (UtilitiesServiceInterface) serviceBeingAudited;
		// No method argument is read, so the call may have an empty argument list; null and the
		// exception follow the service.
		AuditableUtilitiesService.initializeReadHostInfo(audit, utilitiesService, null, failureCause);

		return audit;
	}
}
