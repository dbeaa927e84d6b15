/*
 * Builds the audit record for an executeUpdate call on a DataConnectionServiceInterface target
 * that threw. initAudit creates the record from the exception.
 * AuditableDataConnectionService.initializeUpdateDataset then adds the service and the code text
 * that was passed in.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.DataConnectionServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedUpdateDataConnectionServiceAuditAdvice extends AbstractAuditAfterThrowingAdvice
{
	@Pointcut("target(com.ralnoro.svcs.workspace.client.DataConnectionServiceInterface) && execution(* executeUpdate(..))") 
	public void auditPointcut() {}
	
	@Override
	protected Audit createAuditRecord(Object serviceBeingAudited, Object[] methodArguments, Exception failureCause) 
	{
		Audit audit = initAudit(failureCause);
		DataConnectionServiceInterface dataConnectionService = (DataConnectionServiceInterface) serviceBeingAudited;
		// Assumes that the first argument of executeUpdate is a String; a null value passes the
		// cast and reaches the helper as null.
		String sasLanguageCode = (String) methodArguments[0];
		AuditableDataConnectionService.initializeUpdateDataset(audit, dataConnectionService, sasLanguageCode);

		return audit;
	}
}
