/*
 * Builds an audit record for destroy executions on a UtilitiesServiceInterface target.
 * createAuditRecord starts an Audit through initAudit and hands
 * AuditableUtilitiesService.initializeRelease the return value as a String.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulReleaseUtilitiesServiceAuditAdvice extends AbstractAuditAfterReturningAdvice
{
    /**
     * Matches destroy with any parameter list on any object implementing the interface.
     */
    @Override
    @Pointcut(
         "target(com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface)"
       + " && execution(* destroy(..))"
        )
    public void auditPointcut() {}

    @Override
    protected Audit createAuditRecord(Object foor,Object[] args,Object returnVal) {
	Audit audit=initAudit();
	AuditableUtilitiesService.initializeRelease(
	    audit,
	    (String)returnVal);
	return audit;
    }
}
