/*
 * Builds the audit record for a getHostServerTime call on a UtilitiesServiceInterface target that
 * threw. initAudit creates the record from the exception, and
 * AuditableUtilitiesService.initializeReadHostServerTime fills it from the service and the
 * exception.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedReadUtilitiesHostServerTimeAuditAdvice extends AbstractAuditAfterThrowingAdvice
{
	@Pointcut("target(com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface) && execution(* getHostServerTime(..))") 
	public void auditPointcut() {}

	@Override
	protected Audit createAuditRecord(Object serviceBeingAudited, Object[] methodArguments, Exception failureCause) 
	{
		Audit audit = initAudit(failureCause);
		UtilitiesServiceInterface utilitiesService = (UtilitiesServiceInterface) serviceBeingAudited;
		// The call's arguments are never read, so a getHostServerTime with no arguments still gets
		// a full record.
		AuditableUtilitiesService.initializeReadHostServerTime(audit, utilitiesService, null, failureCause);

		return audit;
	}
}
