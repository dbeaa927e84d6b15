/*
 * Builds an UPDATE audit record for calls to setInternalAccountPassword on an IdentityAdminService
 * target, tagged with the operation text "set internal account password".
 */
package com.ralnoro.svcs.identity.impl.aop;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.identity.client.User;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulSetInternalAccountPasswordAuditAdvice extends AbstractAuditAfterReturningAdvice {

    @Pointcut("target(com.ralnoro.svcs.identity.client.IdentityAdminService) && execution(* setInternalAccountPassword(..))")
    public void auditPointcut() {
    }

    @Override
    protected Audit createAuditRecord(final Object target, final Object[] arguments, final Object value) {
        Audit record = initAudit();
        // Only the User in the first argument is read, and no other argument is copied into the
        // record.
        User user = (User) arguments[0];
        IdentityAuditUtil.initializeAuditRecordWithOperation(record, user, AuditableAction.UPDATE, "set internal account password");

        return record;
    }

}
