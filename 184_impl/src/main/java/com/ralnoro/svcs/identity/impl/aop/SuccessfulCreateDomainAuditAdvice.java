/*
 * Audits a successful CredentialDAO.createDomain call as a CREATE domain record. The record is
 * keyed by the id of the domain the call returned.
 */
package com.ralnoro.svcs.identity.impl.aop;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.identity.rest.model.DomainData;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulCreateDomainAuditAdvice extends AbstractAuditAfterReturningAdvice {

    
    /**
     * Matches every execution of createDomain on a CredentialDAO target.
     */
    @Pointcut("target(com.ralnoro.svcs.identity.dao.CredentialDAO) " +
              "&& execution(* createDomain(..))")
    public void auditPointcut() {}

    
    /**
     * The domain id is taken from the returned DomainData rather than from the arguments. A null
     * return value would fail on getId.
     */
    @Override
    protected Audit createAuditRecord(Object proxiedObject, Object[] methodParameters, Object returnedValue) {
        Audit audit = initAudit();
        DomainData domainData = (DomainData)returnedValue;
        IdentityAuditUtil.initializeDomainAuditRecord(audit, domainData.getId(), AuditableAction.CREATE);
        return audit;
    }

}
