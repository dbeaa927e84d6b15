/*
 * Produces an audit record for setAsync calls on a LanguageServiceInterface, handing the service
 * and its SetAsync argument to AuditableLanguageService.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;
import com.ralnoro.svcs.workspace.client.types.SetAsync;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulUpdateLanguageServiceAsyncAuditAdvice
       extends AbstractAuditAfterReturningAdvice {

    @Pointcut("target(com.ralnoro.svcs.workspace.client.LanguageServiceInterface) && execution(* setAsync(..))")
    public void auditPointcut() {}

    protected Audit createAuditRecord(Object svc,
            Object[] args, Object nouseVal) {
        Audit audit = initAudit();
        // The service is passed together with args[0] cast to SetAsync; the returned value is not
        // read, so the record reflects the request and not the outcome.
        AuditableLanguageService.initializeUpdateAync(audit, 
            (LanguageServiceInterface)svc, (SetAsync)args[0]);
        return audit;        
    }
}
