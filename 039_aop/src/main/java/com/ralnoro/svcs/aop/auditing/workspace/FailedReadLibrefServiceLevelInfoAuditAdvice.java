/*
 * Builds the audit record for a levelInfo call on a LibrefServiceInterface target that ended in an
 * exception. createAuditRecord first gets a record from initAudit with the exception. It then lets
 * AuditableLibrefService.initializeReadLevelInfo fill that same record from the service and the
 * requested level info.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LibrefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.LevelInfoType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedReadLibrefServiceLevelInfoAuditAdvice extends AbstractAuditAfterThrowingAdvice
{
	/**
	 * Matches the execution of any method named levelInfo, with any arguments, on an object that
	 * implements LibrefServiceInterface; the empty method only gives the pointcut a name.
	 */
	@Pointcut("target(com.ralnoro.svcs.workspace.client.LibrefServiceInterface) && execution(* levelInfo(..))") 
	public void auditPointcut() {}
	
	@Override
	protected Audit createAuditRecord(Object serviceBeingAudited, Object[] methodArguments, Exception failureCause) 
	{
		Audit audit = initAudit(failureCause);
		
		// Assumes that the first argument of the matched call is a LevelInfoType.
		LevelInfoType levelInfo = (LevelInfoType) methodArguments[0];
		LibrefServiceInterface librefservice  = (LibrefServiceInterface) serviceBeingAudited;
		// The helper writes into the record that initAudit returned, so initAudit has to run
		// first; null goes in the last parameter.
		AuditableLibrefService.initializeReadLevelInfo(audit, librefservice, levelInfo, null);

		return audit;
	}
}
