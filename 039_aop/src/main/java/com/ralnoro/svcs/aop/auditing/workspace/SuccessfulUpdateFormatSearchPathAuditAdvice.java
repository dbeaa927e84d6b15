/*
 * Produces an audit record for setSearchPath calls on a FormatServiceInterface, passing only the
 * SearchPathType argument to AuditableFormatService; the service object is not consulted.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.types.SearchPathType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/** This is the AOP kickoff for auditing the update of
   the search path for formats. */
@Aspect
public class SuccessfulUpdateFormatSearchPathAuditAdvice
       extends AbstractAuditAfterReturningAdvice {
    
    @Pointcut("target(com.ralnoro.svcs.workspace.client.FormatServiceInterface) && execution(* setSearchPath(..))")
    public void auditPointcut() {}

    protected Audit createAuditRecord(Object nouseObj,
            Object[] args, Object nouseVal) {
        Audit audit = initAudit();
        // args[0] is cast to SearchPathType, so a matched setSearchPath that takes no argument or
        // another type fails here before any record is returned.
        AuditableFormatService.initializeSetSearchPath(audit,
            (SearchPathType)args[0]);
        return audit;
    }
}
