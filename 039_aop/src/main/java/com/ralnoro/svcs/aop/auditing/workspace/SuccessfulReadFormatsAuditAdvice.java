/*
 * Builds an audit record for getFormats executions on a FormatServiceInterface target. The
 * pointcut selects those calls, and createAuditRecord starts an Audit through initAudit. It then
 * has AuditableFormatService fill the record from the service, the request and the response.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FormatServiceInterface;
import com.ralnoro.svcs.workspace.client.types.GetFormats;
import com.ralnoro.svcs.workspace.client.types.GetFormatsResponse;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulReadFormatsAuditAdvice extends AbstractAuditAfterReturningAdvice
{
    @Override
    @Pointcut(
         "target(com.ralnoro.svcs.workspace.client.FormatServiceInterface)"
       + " && execution(* getFormats(..))"
        )
    public void auditPointcut() {}

    @Override
    protected Audit createAuditRecord(Object foor,Object[] args,Object returnVal) {
	Audit audit = initAudit();
	// The casts expect args[0] to be a GetFormats and the result to be a GetFormatsResponse; any
	// other type raises a ClassCastException.
	AuditableFormatService.initializeReadFormats(
	    audit,
	    (FormatServiceInterface)foor,
	    (GetFormats)args[0],
	    (GetFormatsResponse)returnVal);
	return audit;
    }
}
