/*
 * Builds an audit record for getHostDNSName executions on a UtilitiesServiceInterface target.
 * createAuditRecord starts an Audit through initAudit and passes it to AuditableUtilitiesService
 * with the service and the String result.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulReadUtilitiesHostNameAuditAdvice extends AbstractAuditAfterReturningAdvice
{
    @Override
    @Pointcut(
         "target(com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface)"
       + " && execution(* getHostDNSName(..))"
        )
    public void auditPointcut() {}

    @Override
    protected Audit createAuditRecord(Object foor,Object[] args,Object returnVal) {
	Audit audit=initAudit();
	// The String cast accepts null, so a null result reaches the record unchanged; the final
	// argument is null.
	AuditableUtilitiesService.initializeReadHostDNSName(
	    audit,
	    (UtilitiesServiceInterface)foor,
	    (String)returnVal,
	    null);
	return audit;
    }
}
