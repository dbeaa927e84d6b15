/*
 * Audits updateGroup calls on an IdentityAdminService target by turning the returned Identity into
 * an UPDATE record.
 */
package com.ralnoro.svcs.identity.impl.aop;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.identity.client.Identity;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulUpdateGroupAuditAdvice extends AbstractAuditAfterReturningAdvice {

    @Pointcut("target(com.ralnoro.svcs.identity.client.IdentityAdminService) && execution(* updateGroup(..))")
    public void auditPointcut() {
    }

    @Override
    protected Audit createAuditRecord(final Object target, final Object[] arguments, final Object value) {
        Audit record = initAudit();
        // The identity is read from the return value rather than from the arguments, so the record
        // reflects the group as the update produced it.
        Identity identity = (Identity) value;
        IdentityAuditUtil.initializeAuditRecord(record, identity, AuditableAction.UPDATE);

        return record;
    }

}
