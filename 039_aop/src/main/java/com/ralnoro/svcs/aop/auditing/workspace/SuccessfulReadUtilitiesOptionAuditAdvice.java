/*
 * Builds an audit record for getOption executions on a UtilitiesServiceInterface target.
 * createAuditRecord starts an Audit through initAudit and hands AuditableUtilitiesService the
 * service, the requested option name from args[0] and the OptionType result.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;
import com.ralnoro.svcs.workspace.client.types.OptionType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulReadUtilitiesOptionAuditAdvice extends AbstractAuditAfterReturningAdvice
{
    @Override
    @Pointcut(
         "target(com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface)"
       + " && execution(* getOption(..))"
        )
    public void auditPointcut() {}

    @Override
    protected Audit createAuditRecord(Object foor,Object[] args,Object returnVal) {
	Audit audit=initAudit();
	// args[0] must be a String and the result an OptionType, or the casts throw; the trailing
	// argument is passed as null.
	AuditableUtilitiesService.initializeReadOption(
	    audit,
	    (UtilitiesServiceInterface)foor,
	    (String)args[0],
	    (OptionType)returnVal,
	    null);
	return audit;
    }
}
