/*
 * Builds an audit record for getHostServerTime executions on a UtilitiesServiceInterface target.
 * createAuditRecord starts an Audit through initAudit and hands it to AuditableUtilitiesService
 * with the service and the returned XMLGregorianCalendar.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;

import javax.xml.datatype.XMLGregorianCalendar;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulReadUtilitiesHostServerTimeAuditAdvice extends AbstractAuditAfterReturningAdvice
{
    @Override
    @Pointcut(
         "target(com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface)"
       + " && execution(* getHostServerTime(..))"
        )
    public void auditPointcut() {}

    @Override
    protected Audit createAuditRecord(Object foor,Object[] args,Object returnVal) {
	Audit audit=initAudit();
	// The result must be an XMLGregorianCalendar or null for the cast to succeed; the call's
	// arguments are ignored and the final argument is null.
	AuditableUtilitiesService.initializeReadHostServerTime(
	    audit,
	    (UtilitiesServiceInterface)foor,
	    (XMLGregorianCalendar)returnVal,
	    null);
	return audit;
    }
}
