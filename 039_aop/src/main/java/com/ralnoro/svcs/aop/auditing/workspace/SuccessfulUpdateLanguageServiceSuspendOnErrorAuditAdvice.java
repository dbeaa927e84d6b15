/*
 * Produces an audit record for setSuspendOnError calls on a LanguageServiceInterface, passing the
 * service and the flag argument to AuditableLanguageService.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulUpdateLanguageServiceSuspendOnErrorAuditAdvice
       extends AbstractAuditAfterReturningAdvice {

    @Pointcut("target(com.ralnoro.svcs.workspace.client.LanguageServiceInterface) && execution(* setSuspendOnError(..))")
    public void auditPointcut() {}

    protected Audit createAuditRecord(Object svc,
            Object[] args, Object nouseVal) {
        Audit audit = initAudit();
        // args[0] is cast to Boolean, so a null argument passes the cast and reaches the helper
        // unchanged instead of failing here.
        AuditableLanguageService.initializeUpdateSuspendOnError(audit, 
            (LanguageServiceInterface)svc, (Boolean)args[0]);
        return audit;        
    }
}
