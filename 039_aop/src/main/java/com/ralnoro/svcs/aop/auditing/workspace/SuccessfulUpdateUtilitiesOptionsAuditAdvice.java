/*
 * Produces an audit record for setOptions calls on a UtilitiesServiceInterface, passing the
 * service and the SetOptions argument to AuditableUtilitiesService.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;
import com.ralnoro.svcs.workspace.client.types.SetOptions;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulUpdateUtilitiesOptionsAuditAdvice
       extends AbstractAuditAfterReturningAdvice {

    @Pointcut("target(com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface) && execution(* setOptions(..))")
    public void auditPointcut() {}

    protected Audit createAuditRecord(Object svc,
            Object[] args, Object nouseVal) {
        Audit audit = initAudit();
        // As in the single-option advice, the fourth argument is fixed at null; the name pattern
        // setOptions does not match setOption, so each of the two advices handles only its own
        // method.
        AuditableUtilitiesService.initializeSetOptions(audit,
            (UtilitiesServiceInterface)svc, (SetOptions)(args[0]), null);
        return audit;
    }
}
