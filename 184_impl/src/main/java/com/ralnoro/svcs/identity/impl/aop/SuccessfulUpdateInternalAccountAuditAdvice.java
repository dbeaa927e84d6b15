/*
 * Audits updateInternalAccount calls on an IdentityAdminService target. The User argument yields
 * an UPDATE record tagged "update internal account", and the returned InternalAccount adds its
 * account id as an extra entry.
 */
package com.ralnoro.svcs.identity.impl.aop;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.identity.client.InternalAccount;
import com.ralnoro.svcs.identity.client.User;

import java.util.List;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulUpdateInternalAccountAuditAdvice extends AbstractAuditAfterReturningAdvice {

    @Pointcut("target(com.ralnoro.svcs.identity.client.IdentityAdminService) && execution(* updateInternalAccount(..))")
    public void auditPointcut() {
    }

    @Override
    protected Audit createAuditRecord(final Object target, final Object[] arguments, final Object value) {
        Audit record = initAudit();
        User user = (User) arguments[0];
        IdentityAuditUtil.initializeAuditRecordWithOperation(record, user, AuditableAction.UPDATE, "update internal account");
        // The account comes from the return value and is read only after the base fields are set;
        // a null return fails at getAccountId.
        InternalAccount account = (InternalAccount) value;
        List<AuditEntry> entries = record.getAuditEntries();
        entries.add(new AuditEntry("InternalAccountId", account.getAccountId()));
        // The list is written back so the record holds the added entry.
        record.setAuditEntries(entries);

        return record;
    }

}
