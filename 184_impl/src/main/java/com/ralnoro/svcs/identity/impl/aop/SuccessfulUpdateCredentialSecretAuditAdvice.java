/*
 * Audits updateCredentialSecret calls on a CredentialDAO target as UPDATE records labelled
 * "Credential Secret", filled through the same IdentityAuditUtil helper that credential updates
 * use.
 */
package com.ralnoro.svcs.identity.impl.aop;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.identity.dao.CredentialDAO;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulUpdateCredentialSecretAuditAdvice extends AbstractAuditAfterReturningAdvice {

    @Pointcut("target(com.ralnoro.svcs.identity.dao.CredentialDAO) && execution(* updateCredentialSecret(..))")
    public void auditPointcut() {
    }

    @Override
    protected Audit createAuditRecord(final Object target, final Object[] arguments, final Object value) {
        CredentialDAO.Type type = (CredentialDAO.Type) arguments[0];
        String id = (String) arguments[1];
        // The domain arrives as a plain String in the third argument rather than inside a data
        // object, so it is passed on unchanged.
        String domain = (String) arguments[2];
        Audit record = this.initAudit();
        IdentityAuditUtil.initializeCredentialAuditRecord(record, type, id, domain, AuditableAction.UPDATE, "Credential Secret");

        return record;
    }

}
