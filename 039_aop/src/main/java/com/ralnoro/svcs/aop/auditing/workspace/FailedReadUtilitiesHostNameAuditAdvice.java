/*
 * Builds the audit record for a getHostDNSName call on a UtilitiesServiceInterface target that
 * threw. initAudit creates the record from the exception, and
 * AuditableUtilitiesService.initializeReadHostDNSName fills it from the service and the exception.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedReadUtilitiesHostNameAuditAdvice extends AbstractAuditAfterThrowingAdvice
{
	@Pointcut("target(com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface) && execution(* getHostDNSName(..))") 
	public void auditPointcut() {}
	
	@Override
	protected Audit createAuditRecord(Object serviceBeingAudited, Object[] methodArguments, Exception failureCause) 
	{
		Audit audit = initAudit(failureCause);
		UtilitiesServiceInterface utilitiesService = (UtilitiesServiceInterface) serviceBeingAudited;
		// Only the service and the exception feed the record; methodArguments is ignored, so its
		// length does not matter.
		AuditableUtilitiesService.initializeReadHostDNSName(audit, utilitiesService, null, failureCause);

		return audit;
	}
}
