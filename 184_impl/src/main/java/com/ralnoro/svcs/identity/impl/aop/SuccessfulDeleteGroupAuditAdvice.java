/*
 * Audits a successful IdentityAdminService.deleteGroup call as a DELETE record. The record is
 * built from the group identity passed in.
 */
package com.ralnoro.svcs.identity.impl.aop;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.identity.client.Identity;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulDeleteGroupAuditAdvice extends AbstractAuditAfterReturningAdvice {

    
    /**
     * Matches every execution of deleteGroup on an IdentityAdminService target.
     */
    @Pointcut("target(com.ralnoro.svcs.identity.client.IdentityAdminService) " +
              "&& execution(* deleteGroup(..))")
    public void auditPointcut() {}

    
    /**
     * The group is read from the first argument, since the returned value is ignored. Provider and
     * name entries appear only when the group has them.
     */
    @Override
    protected Audit createAuditRecord(Object proxiedObject, Object[] methodParameters, Object returnedValue) {
        Audit audit = initAudit();
        Identity group = (Identity)methodParameters[0];
        IdentityAuditUtil.initializeAuditRecord(audit, group, AuditableAction.DELETE);
        return audit;
    }

}
