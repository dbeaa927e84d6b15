/*
 * Produces an audit record for setOption calls on a UtilitiesServiceInterface, passing the service
 * and a NameValuePair argument to AuditableUtilitiesService.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;
import com.ralnoro.svcs.workspace.client.types.NameValuePair;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulUpdateUtilitiesOptionAuditAdvice
       extends AbstractAuditAfterReturningAdvice {

    @Pointcut("target(com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface) && execution(* setOption(..))")
    public void auditPointcut() {}

    protected Audit createAuditRecord(Object svc,
            Object[] args, Object nouseVal) {
        Audit audit = initAudit();
        // The fourth argument here is always null, so whatever that helper parameter carries is
        // absent from records built by this advice.
        AuditableUtilitiesService.initializeSetOption(audit,
            (UtilitiesServiceInterface)svc, (NameValuePair)(args[0]), null);
        return audit;
    }

}
