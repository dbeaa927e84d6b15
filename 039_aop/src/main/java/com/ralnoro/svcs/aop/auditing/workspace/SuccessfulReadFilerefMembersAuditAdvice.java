/*
 * Writes an audit entry for listMembers calls on a FilerefServiceInterface target. It records the
 * fileref service, the ListMembersOutputControlType request that shapes the listing, and the
 * ListMembersResponse returned. The request and response go to AuditableFilerefService together,
 * so one entry holds both.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FilerefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.ListMembersOutputControlType;
import com.ralnoro.svcs.workspace.client.types.ListMembersResponse;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulReadFilerefMembersAuditAdvice extends AbstractAuditAfterReturningAdvice {

	/**
	 * Define the pointcut to be audited
	 */
	@Pointcut("target(com.ralnoro.svcs.workspace.client.FilerefServiceInterface) && execution(* listMembers(..))")
	public void auditPointcut() {
	}

	@Override
	protected Audit createAuditRecord(Object service, Object[] args, Object results) {
		Audit audit = initAudit();

		// The target() clause restricts matches to FilerefServiceInterface instances, so this cast
		// fits every matched call.
		FilerefServiceInterface filerefService = (FilerefServiceInterface) service;
		// The first parameter is the ListMembersOutputControlType instance
		ListMembersOutputControlType listMembers = (ListMembersOutputControlType) args[0];
		// A null response casts without error and is passed on as null.
		ListMembersResponse membersResponse = (ListMembersResponse) results;

		// AuditableFilerefService also builds the fileref delete, file info and name entries.
		AuditableFilerefService.initializeReadMembers(audit, filerefService, listMembers, membersResponse);
		return audit;
	}
}
