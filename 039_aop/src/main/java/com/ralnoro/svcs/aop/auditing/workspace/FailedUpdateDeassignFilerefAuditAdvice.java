package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.types.DeassignFileref;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Builds the audit record for a deassignFileref call on a FileServiceInterface target that threw.
 * initAudit creates the record from the exception. AuditableFileService.initializeDeassignFileref
 * then fills it from the service and the deassign request.
 */
@Aspect
public class FailedUpdateDeassignFilerefAuditAdvice extends AbstractAuditAfterThrowingAdvice
{
	@Pointcut("target(com.ralnoro.svcs.workspace.client.FileServiceInterface) && execution(* deassignFileref(..))") 
	public void auditPointcut() {}

	@Override
	protected Audit createAuditRecord(Object serviceBeingAudited, Object[] methodArguments, Exception failureCause) 
	{
		Audit audit = initAudit(failureCause);
		FileServiceInterface fileService = (FileServiceInterface) serviceBeingAudited;
		// Assumes that the first argument of the matched call is a DeassignFileref; the pointcut
		// itself places no limit on the argument types.
		DeassignFileref deassignFileref = (DeassignFileref) methodArguments[0];
		AuditableFileService.initializeDeassignFileref(audit, fileService, deassignFileref);

		return audit;
	}
}
