/*
 * Audits a failed CredentialDAO.updateCredentialSecret call as an UPDATE of a Credential Secret
 * resource. The credential's owner is identified by type, identity id and domain. The info text
 * comes from the exception message when there is one; otherwise it is built from the exception's
 * kind.
 */
package com.ralnoro.svcs.identity.impl.aop;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.identity.dao.CredentialDAO;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedUpdateCredentialSecretAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    
    /**
     * Matches every execution of updateCredentialSecret on a CredentialDAO target.
     */
    @Pointcut("target(com.ralnoro.svcs.identity.dao.CredentialDAO) " +
              "&& execution(* updateCredentialSecret(..))")
    public void auditPointcut() {}

    
    /**
     * Reads the arguments by position: credential type, identity id, then domain id. If the type
     * is neither USER nor GROUP, the shared initializer sets nothing, and only the info text and
     * the failure flag are added.
     */
    @Override
    protected Audit createAuditRecord(Object proxiedObject, Object[] methodParameters, Exception e) {
        CredentialDAO.Type type = (CredentialDAO.Type)methodParameters[0];
        String identityId = (String)methodParameters[1];
        String domainId = (String)methodParameters[2];
        Audit audit = initAudit();
        IdentityAuditUtil.initializeCredentialAuditRecord(audit, type, identityId, domainId,
                                                          AuditableAction.UPDATE, IdentityAuditConstants.AUDIT_ENTRY_RESOURCE_TYPE_CREDENTIAL_SECRET);
        // A message on the exception always wins. A message-less ItemNotFoundException gives the
        // name of the type it reports followed by " does not exist". A message-less
        // MultipleCredentialsForIdentityInDomainException names the identity and the domain. Any
        // other message-less exception leaves the info null.
        String auditInfo = null;
        if (e.getMessage() != null) {
            auditInfo = e.getMessage();
        } else if (e instanceof CredentialDAO.ItemNotFoundException) {
            auditInfo = ((CredentialDAO.ItemNotFoundException)e).getType().name() + " does not exist";
        } else if (e instanceof CredentialDAO.MultipleCredentialsForIdentityInDomainException) {
            auditInfo = "There is more that one credential for " + identityId + " in domain " + domainId;
        }
        audit.setAuditInfo(auditInfo);
        // Every record built here is marked as failed, whichever branch chose the info.
        audit.setActionSucceeded(false);
        return audit;
    }

}
