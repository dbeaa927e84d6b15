/*
 * Writes an audit entry for newWorkspaceByLogicalName calls on a WorkspaceFactoryServiceInterface
 * target. The entry records the returned workspace service together with the logical server name
 * that was requested. It shares AuditableWorkspaceService.initializeCreate with the plain
 * newWorkspace advice and differs only in passing the name instead of null.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * The default success create advice for the WorkspaceFactoryService.newWorkspaceByLogicalName() operation
 */

@Aspect
public class SuccessfulCreateWorkspaceServiceByLogicalNameAuditAdvice extends AbstractAuditAfterReturningAdvice {

	@Pointcut("target(com.ralnoro.svcs.workspace.client.WorkspaceFactoryServiceInterface) && execution(* newWorkspaceByLogicalName(..))")
	public void auditPointcut() {
	}

	@Override
	protected Audit createAuditRecord(Object service, Object[] args, Object results) {
		Audit audit = initAudit();
		
		// The first argument must be a String, and any other type throws ClassCastException. A
		// null name casts to null and reaches initializeCreate as null.
		String requestedLogicalServer = (String) args[0];
		
		WorkspaceServiceInterface workspaceService = (WorkspaceServiceInterface) results;
				
		AuditableWorkspaceService.initializeCreate(audit, workspaceService, requestedLogicalServer);
		return audit;
	}

}
