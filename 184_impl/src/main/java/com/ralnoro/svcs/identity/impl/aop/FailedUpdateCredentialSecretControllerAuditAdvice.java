/*
 * Builds a failed credential-secret update record from details the caller supplies and writes it
 * at once, rather than returning it for later logging. The pointcut names executions of
 * CredentialController.updateSecret.
 */
package com.ralnoro.svcs.identity.impl.aop;

import com.ralnoro.svcs.audit.aop.AbstractAuditAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.identity.dao.CredentialDAO;

import org.aspectj.lang.annotation.Pointcut;

public class FailedUpdateCredentialSecretControllerAuditAdvice extends AbstractAuditAdvice {

    
    @Pointcut("execution(* com.ralnoro.svcs.identity.rest.controllers.CredentialController.updateSecret(..))")
    public void auditPointcut() {}

    
    /**
     * Fills the record through the same credential initializer as the DAO-level advice, then adds
     * the caller's info text and the failure flag. The record is logged through the inherited
     * auditor before it is returned, even when an unrecognized type left the identity fields
     * unset.
     */
    public Audit createAndWriteAuditRecord(CredentialDAO.Type type, String identityId, String domainId, String auditInfo) {
        Audit audit = initAudit();
        IdentityAuditUtil.initializeCredentialAuditRecord(audit, type, identityId, domainId,
                                                          AuditableAction.UPDATE, IdentityAuditConstants.AUDIT_ENTRY_RESOURCE_TYPE_CREDENTIAL_SECRET);
        audit.setAuditInfo(auditInfo);
        audit.setActionSucceeded(false);
        auditor.log(audit);
        return audit;
    }

}
