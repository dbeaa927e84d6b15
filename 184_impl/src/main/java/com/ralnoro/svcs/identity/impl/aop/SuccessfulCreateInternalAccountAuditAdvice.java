/*
 * Audits a successful IdentityAdminService.createInternalAccount call as an ADD on the user, with
 * the Operation entry "create internal account". The id of the account returned by the call is
 * then appended as an InternalAccountId entry.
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
public class SuccessfulCreateInternalAccountAuditAdvice extends AbstractAuditAfterReturningAdvice {

    
    /**
     * Matches every execution of createInternalAccount on an IdentityAdminService target.
     */
    @Pointcut("target(com.ralnoro.svcs.identity.client.IdentityAdminService) " +
              "&& execution(* createInternalAccount(..))")
    public void auditPointcut() {}

    
    /**
     * The user is the first argument and the account is the returned value. The resulting entry
     * order is ProviderId and IdentityName when present, then Operation, then InternalAccountId.
     * The account id entry is appended after the operation entry, to the list the user initializer
     * set.
     */
    @Override
    protected Audit createAuditRecord(Object proxiedObject, Object[] methodParameters, Object returnedValue) {
        Audit audit = initAudit();
        User user = (User)methodParameters[0];
        IdentityAuditUtil.initializeAuditRecordWithOperation(audit, user, AuditableAction.ADD, "create internal account");
        InternalAccount internalAccount = (InternalAccount)returnedValue;
        List<AuditEntry> auditEntries = audit.getAuditEntries();
        auditEntries.add(new AuditEntry(IdentityAuditConstants.AUDIT_ENTRY_INTERNAL_ACCOUNT_ID, internalAccount.getAccountId()));
        audit.setAuditEntries(auditEntries);
        return audit;
    }

}
