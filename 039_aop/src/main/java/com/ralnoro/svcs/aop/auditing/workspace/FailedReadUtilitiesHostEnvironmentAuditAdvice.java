/*
 * Builds the audit record for a getHostEnvironment call on a UtilitiesServiceInterface target that
 * threw. initAudit starts the record from the exception.
 * AuditableUtilitiesService.initializeReadHostEnvironment then fills it from the service, the
 * requested environment variable and the exception.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;
import com.ralnoro.svcs.workspace.client.types.GetHostEnvVariable;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedReadUtilitiesHostEnvironmentAuditAdvice extends AbstractAuditAfterThrowingAdvice
{
	@Pointcut("target(com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface) && execution(* getHostEnvironment(..))") 
	public void auditPointcut() {}
	
	@Override
	protected Audit createAuditRecord(Object serviceBeingAudited, Object[] methodArguments, Exception failureCause) 
	{
		Audit audit = initAudit(failureCause);
		UtilitiesServiceInterface utilitiesService = (UtilitiesServiceInterface) serviceBeingAudited;
		// Assumes that the first argument of the matched call is a GetHostEnvVariable.
		GetHostEnvVariable envVariable = (GetHostEnvVariable) methodArguments[0];
		// The exception is handed over twice: once to initAudit when the record is made, and again
		// here when the record is filled.
		AuditableUtilitiesService.initializeReadHostEnvironment(audit, utilitiesService, envVariable, null, failureCause);

		return audit;
	}
}
