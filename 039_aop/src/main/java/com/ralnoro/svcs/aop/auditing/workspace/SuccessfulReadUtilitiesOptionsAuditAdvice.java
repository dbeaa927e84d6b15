/*
 * Builds an audit record for getOptions executions on a UtilitiesServiceInterface target.
 * createAuditRecord starts an Audit through initAudit and has AuditableUtilitiesService fill it
 * from the service, the GetOptions request and the GetOptionsResponse result.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;
import com.ralnoro.svcs.workspace.client.types.GetOptions;
import com.ralnoro.svcs.workspace.client.types.GetOptionsResponse;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulReadUtilitiesOptionsAuditAdvice extends AbstractAuditAfterReturningAdvice
{
    /**
     * Matches getOptions but not getOption, because the method name in an execution pattern must
     * match exactly.
     */
    @Override
    @Pointcut(
         "target(com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface)"
       + " && execution(* getOptions(..))"
        )
    public void auditPointcut() {}

    @Override
    protected Audit createAuditRecord(Object foor,Object[] args,Object returnVal) {
	Audit audit=initAudit();
	// The request is read from args[0], so the matched call needs at least one argument; the last
	// argument is null.
	AuditableUtilitiesService.initializeReadOptions(
	    audit,
	    (UtilitiesServiceInterface)foor,
	    (GetOptions)args[0],
	    (GetOptionsResponse)returnVal,
	    null);
	return audit;
    }
}
