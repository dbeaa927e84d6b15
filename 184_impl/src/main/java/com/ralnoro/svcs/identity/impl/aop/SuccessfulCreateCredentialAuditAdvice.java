/*
 * Audits a successful CredentialDAO.createCredential call as an ADD of a Credential resource. The
 * owner is the user or group given by the first two arguments, and the domain comes from the
 * credential data passed third.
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
public class SuccessfulCreateCredentialAuditAdvice extends AbstractAuditAfterReturningAdvice {

    
    /**
     * Matches every execution of createCredential on a CredentialDAO target.
     */
    @Pointcut("target(com.ralnoro.svcs.identity.dao.CredentialDAO) " +
              "&& execution(* createCredential(..))")
    public void auditPointcut() {}

    
    /**
     * The domain is not passed on its own: it is read from the third argument, which is cast to
     * PasswordCredentialData, so any other credential data type fails the cast. An unrecognized
     * credential type leaves the record as initAudit produced it.
     */
    @Override
    protected Audit createAuditRecord(Object proxiedObject, Object[] methodParameters, Object returnedValue) {
        CredentialDAO.Type type = (CredentialDAO.Type)methodParameters[0];
        String identityId = (String)methodParameters[1];
        String domainId = ((PasswordCredentialData)methodParameters[2]).getDomain();
        Audit audit = initAudit();
        IdentityAuditUtil.initializeCredentialAuditRecord(audit, type, identityId, domainId,
                                                          AuditableAction.ADD, IdentityAuditConstants.AUDIT_ENTRY_RESOURCE_TYPE_CREDENTIAL);
        return audit;
    }

}
