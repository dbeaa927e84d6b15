/*
 * Writes an audit entry for deleteMember calls on a LibrefServiceInterface target, recording the
 * libref service and the DeleteMember request that identifies the removed member. The return value
 * is not read.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LibrefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.DeleteMember;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulDeleteLibrefMemberAuditAdvice extends AbstractAuditAfterReturningAdvice {

	/**
	 * Define the pointcut to be audited
	 */
	@Pointcut("target(com.ralnoro.svcs.workspace.client.LibrefServiceInterface) && execution(* deleteMember(..))")
	public void auditPointcut() {
	}

	@Override
	protected Audit createAuditRecord(Object service, Object[] args, Object results) {
		Audit audit = initAudit();

		// The target() clause only matches LibrefServiceInterface instances, so this cast fits
		// every matched call.
		LibrefServiceInterface librefService = (LibrefServiceInterface) service;
		// The first parameter identifies the member to delete
		DeleteMember parms = (DeleteMember) args[0];

		// AuditableLibrefService also builds the useLibref creation entry, so both libref audits
		// go through one helper.
		AuditableLibrefService.initializeDeleteMember(audit, librefService, parms);
		return audit;
	}
}
