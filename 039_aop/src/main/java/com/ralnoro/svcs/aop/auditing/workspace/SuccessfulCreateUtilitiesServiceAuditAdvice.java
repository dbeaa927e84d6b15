/*
 * Writes an audit entry for each call to getUtilitiesService on a WorkspaceServiceInterface
 * target. The entry pairs the workspace service that was called with the utilities service it
 * returned. No request arguments are read, and AuditableUtilitiesService.initializeCreate fills in
 * the entry.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * The default success create advice for the WorkspaceService.getUtilitiesService() operation
 */

@Aspect
public class SuccessfulCreateUtilitiesServiceAuditAdvice extends AbstractAuditAfterReturningAdvice {

	/**
	 * The target() clause only matches WorkspaceServiceInterface instances, which is why the
	 * service argument can be cast to that type below.
	 */
	@Pointcut("target(com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface) && execution(* getUtilitiesService(..))")
	public void auditPointcut() {
	}

	@Override
	protected Audit createAuditRecord(Object service, Object[] args, Object results) {
		Audit audit = initAudit();
		
		WorkspaceServiceInterface workspaceService = (WorkspaceServiceInterface) service;
		
		UtilitiesServiceInterface utilitiesService = (UtilitiesServiceInterface) results;
		
		// Nothing from args is passed, so the fourth parameter is always null for this creation
		// path.
		AuditableUtilitiesService.initializeCreate(audit, workspaceService, utilitiesService, null );
		return audit;
	}

}
