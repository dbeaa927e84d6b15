/*
 * Builds the audit record for a destroy call on a FilerefServiceInterface target that threw.
 * initAudit creates it from the exception and AuditableFilerefService.initializeRelease completes
 * it.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedReleaseFilerefServiceAuditAdvice extends AbstractAuditAfterThrowingAdvice
{
	@Pointcut("target(com.ralnoro.svcs.workspace.client.FilerefServiceInterface) && execution(* destroy(..))") 
	public void auditPointcut() {}
	
	@Override
	protected Audit createAuditRecord(Object serviceBeingAudited, Object[] methodArguments, Exception failureCause) 
	{
		Audit audit = initAudit(failureCause);
		// The service and the arguments are ignored; the helper gets only the record and null.
		AuditableFilerefService.initializeRelease(audit, null);

		return audit;
	}
}
