/*
 * Builds an audit record for levelInfo executions on a LibrefServiceInterface target.
 * createAuditRecord starts an Audit through initAudit and has AuditableLibrefService fill it from
 * the service, the LevelInfoType request and the response.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LibrefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.LevelInfoResponseType;
import com.ralnoro.svcs.workspace.client.types.LevelInfoType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulReadLibrefServiceLevelInfoAuditAdvice extends AbstractAuditAfterReturningAdvice
{
    /**
     * Matches levelInfo with any return type and parameters on any object implementing the
     * interface.
     */
    @Override
    @Pointcut(
         "target(com.ralnoro.svcs.workspace.client.LibrefServiceInterface)"
       + " && execution(* levelInfo(..))"
        )
    public void auditPointcut() {}

    @Override
    protected Audit createAuditRecord(Object foor,Object[] args,Object returnVal) {
	Audit audit=initAudit();
	// The request is taken from args[0], so a matched call with no arguments would raise
	// ArrayIndexOutOfBoundsException before the record is filled.
	AuditableLibrefService.initializeReadLevelInfo(
	    audit,
	    (LibrefServiceInterface)foor,
	    (LevelInfoType)args[0],
	    (LevelInfoResponseType)returnVal);
	return audit;
    }
}
