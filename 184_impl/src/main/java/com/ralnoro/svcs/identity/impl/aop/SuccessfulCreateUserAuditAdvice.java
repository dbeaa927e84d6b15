/*
 * Audits a successful IdentityAdminService.createUser call as a CREATE record. The record is built
 * from the identity the call returned.
 */
package com.ralnoro.svcs.identity.impl.aop;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.identity.client.Identity;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulCreateUserAuditAdvice extends AbstractAuditAfterReturningAdvice {

    
    /**
     * Matches every execution of createUser on an IdentityAdminService target.
     */
    @Pointcut("target(com.ralnoro.svcs.identity.client.IdentityAdminService) " +
              "&& execution(* createUser(..))")
    public void auditPointcut() {}

    
    /**
     * The user is taken from the returned value rather than the arguments. A returned identity
     * that is neither a User nor a Group leaves the identity fields unset.
     */
    @Override
    protected Audit createAuditRecord(Object proxiedObject, Object[] methodParameters, Object returnedValue) {
        Audit audit = initAudit();
        Identity user = (Identity)returnedValue;
        IdentityAuditUtil.initializeAuditRecord(audit, user, AuditableAction.CREATE);
        return audit;
    }

}
