/*
 * Writes an audit entry for newWorkspace calls on a WorkspaceFactoryServiceInterface target,
 * describing the workspace service the call returned. Only the return value is used, and the
 * factory and its arguments are not recorded.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * The default success create advice for the WorkspaceFactoryService.newWorkspace() operation
 */

@Aspect
public class SuccessfulCreateWorkspaceServiceAuditAdvice extends AbstractAuditAfterReturningAdvice {

	@Pointcut("target(com.ralnoro.svcs.workspace.client.WorkspaceFactoryServiceInterface) && execution(* newWorkspace(..))")
	public void auditPointcut() {
	}

	@Override
	protected Audit createAuditRecord(Object service, Object[] args, Object results) {
		Audit audit = initAudit();
		
		// The new workspace is the result, not the target, so results is the value cast here.
		WorkspaceServiceInterface workspaceService = (WorkspaceServiceInterface) results;
				
		// null fills the requested-logical-server slot; only the by-logical-name variant supplies
		// a value there.
		AuditableWorkspaceService.initializeCreate(audit, workspaceService, null);
		return audit;
	}

}
