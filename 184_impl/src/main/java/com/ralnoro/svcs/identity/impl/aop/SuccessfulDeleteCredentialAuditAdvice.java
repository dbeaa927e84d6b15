/*
 * Audits a successful CredentialDAO.deleteCredential call as a REMOVE of a Credential resource.
 * The owner is identified by credential type, identity id and domain id.
 */
package com.ralnoro.svcs.identity.impl.aop;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.identity.dao.CredentialDAO;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulDeleteCredentialAuditAdvice extends AbstractAuditAfterReturningAdvice {

    
    /**
     * Matches every execution of deleteCredential on a CredentialDAO target.
     */
    @Pointcut("target(com.ralnoro.svcs.identity.dao.CredentialDAO) " +
              "&& execution(* deleteCredential(..))")
    public void auditPointcut() {}

    
    /**
     * Unlike createCredential, the domain here is the third argument itself, read as a String. The
     * arguments are type, identity id and domain id in that order. The returned value is not used.
     */
    @Override
    protected Audit createAuditRecord(Object proxiedObject, Object[] methodParameters, Object returnedValue) {
        CredentialDAO.Type type = (CredentialDAO.Type)methodParameters[0];
        String identityId = (String)methodParameters[1];
        String domainId = (String)methodParameters[2];
        Audit audit = initAudit();
        IdentityAuditUtil.initializeCredentialAuditRecord(audit, type, identityId, domainId,
                                                          AuditableAction.REMOVE, IdentityAuditConstants.AUDIT_ENTRY_RESOURCE_TYPE_CREDENTIAL);
        return audit;
    }

}
