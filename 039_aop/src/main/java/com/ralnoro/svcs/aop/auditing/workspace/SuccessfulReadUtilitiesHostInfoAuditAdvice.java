/*
 * Builds an audit record for getHostInfo executions on a UtilitiesServiceInterface target.
 * createAuditRecord starts an Audit through initAudit and hands it to AuditableUtilitiesService
 * with the service and the GetHostInfoResponse result.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;
import com.ralnoro.svcs.workspace.client.types.GetHostInfoResponse;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulReadUtilitiesHostInfoAuditAdvice extends AbstractAuditAfterReturningAdvice
{
    @Override
    @Pointcut(
         "target(com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface)"
       + " && execution(* getHostInfo(..))"
        )
    public void auditPointcut() {}

    @Override
    protected Audit createAuditRecord(Object foor,Object[] args,Object returnVal) {
	Audit audit = initAudit();
	// No request object is read from args here; the result must be a GetHostInfoResponse or null,
	// and the last argument is passed as null.
	AuditableUtilitiesService.initializeReadHostInfo(
	    audit,
	    (UtilitiesServiceInterface)foor,
	    (GetHostInfoResponse)returnVal,
	    null);
	return audit;
    }
}
