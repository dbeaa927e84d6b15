/*
 * Audits updateCredential calls on a CredentialDAO target as UPDATE records labelled "Credential".
 * The credential type, the id and the domain taken from the password data are passed to
 * IdentityAuditUtil, which fills the record.
 */
package com.ralnoro.svcs.identity.impl.aop;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.identity.dao.CredentialDAO;
import com.ralnoro.svcs.identity.rest.model.PasswordCredentialData;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulUpdateCredentialAuditAdvice extends AbstractAuditAfterReturningAdvice {

    @Pointcut("target(com.ralnoro.svcs.identity.dao.CredentialDAO) && execution(* updateCredential(..))")
    public void auditPointcut() {
    }

    @Override
    protected Audit createAuditRecord(final Object target, final Object[] arguments, final Object value) {
        CredentialDAO.Type type = (CredentialDAO.Type) arguments[0];
        String id = (String) arguments[1];
        // The third argument must be PasswordCredentialData; a null value fails at getDomain
        // before any record is created.
        PasswordCredentialData data = (PasswordCredentialData) arguments[2];
        String domain = data.getDomain();
        Audit record = this.initAudit();
        IdentityAuditUtil.initializeCredentialAuditRecord(record, type, id, domain, AuditableAction.UPDATE, "Credential");

        return record;
    }

}
