/*
 * Audits a successful CredentialDAO.deleteDomain call as a DELETE domain record. The record is
 * keyed by the domain id passed as the first argument.
 */
package com.ralnoro.svcs.identity.impl.aop;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulDeleteDomainAuditAdvice extends AbstractAuditAfterReturningAdvice {

    
    /**
     * Matches every execution of deleteDomain on a CredentialDAO target.
     */
    @Pointcut("target(com.ralnoro.svcs.identity.dao.CredentialDAO) " +
              "&& execution(* deleteDomain(..))")
    public void auditPointcut() {}

    
    /**
     * The first argument is cast to String and used as the object id. The returned value is
     * ignored.
     */
    @Override
    protected Audit createAuditRecord(Object proxiedObject, Object[] methodParameters, Object returnedValue) {
        Audit audit = initAudit();
        String domainId = (String)methodParameters[0];
        IdentityAuditUtil.initializeDomainAuditRecord(audit, domainId, AuditableAction.DELETE);
        return audit;
    }

}
