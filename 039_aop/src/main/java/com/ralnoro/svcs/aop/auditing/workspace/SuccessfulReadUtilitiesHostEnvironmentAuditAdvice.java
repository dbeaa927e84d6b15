/*
 * Builds an audit record for getHostEnvironment executions on a UtilitiesServiceInterface target.
 * createAuditRecord starts an Audit through initAudit and passes it to AuditableUtilitiesService
 * with the service, the GetHostEnvVariable request and the response.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;
import com.ralnoro.svcs.workspace.client.types.GetHostEnvVariable;
import com.ralnoro.svcs.workspace.client.types.GetHostEnvVariableResponse;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulReadUtilitiesHostEnvironmentAuditAdvice extends AbstractAuditAfterReturningAdvice
{
    /**
     * Selects getHostEnvironment with any return type and parameter list; the empty method body is
     * expected for an annotation-style pointcut.
     */
    @Override
    @Pointcut(
         "target(com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface)"
       + " && execution(* getHostEnvironment(..))"
        )
    public void auditPointcut() {}

    @Override
    protected Audit createAuditRecord(Object foor,Object[] args,Object returnVal) {
	Audit audit=initAudit();
	// The request comes from args[0] and the response from the return value; the trailing argument
	// is passed as null.
	AuditableUtilitiesService.initializeReadHostEnvironment(
	    audit,
	    (UtilitiesServiceInterface)foor,
	    (GetHostEnvVariable)args[0],
	    (GetHostEnvVariableResponse)returnVal,
	    null);
	return audit;
    }
}
