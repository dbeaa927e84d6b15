/*
 * Audits a successful IdentityAdminService.deleteUser call as a DELETE record. The record is built
 * from the identity passed in.
 */
package com.ralnoro.svcs.identity.impl.aop;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.identity.client.Identity;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulDeleteUserAuditAdvice extends AbstractAuditAfterReturningAdvice {

    
    /**
     * Matches every execution of deleteUser on an IdentityAdminService target.
     */
    @Pointcut("target(com.ralnoro.svcs.identity.client.IdentityAdminService) " +
              "&& execution(* deleteUser(..))")
    public void auditPointcut() {}

    
    /**
     * The user comes from the first argument, and the returned value is ignored. An identity that
     * is neither a User nor a Group leaves the identity fields unset.
     */
    @Override
    protected Audit createAuditRecord(Object proxiedObject, Object[] methodParameters, Object returnedValue) {
        Audit audit = initAudit();
        Identity user = (Identity)methodParameters[0];
        IdentityAuditUtil.initializeAuditRecord(audit, user, AuditableAction.DELETE);
        return audit;
    }

}
