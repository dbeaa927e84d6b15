/*
 * Audits updateDomain calls on a CredentialDAO target as UPDATE records keyed by the domain id.
 */
package com.ralnoro.svcs.identity.impl.aop;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.identity.rest.model.DomainData;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulUpdateDomainAuditAdvice extends AbstractAuditAfterReturningAdvice {

    @Pointcut("target(com.ralnoro.svcs.identity.dao.CredentialDAO) && execution(* updateDomain(..))")
    public void auditPointcut() {
    }

    @Override
    protected Audit createAuditRecord(final Object target, final Object[] arguments, final Object value) {
        Audit record = this.initAudit();
        // The id comes from the returned DomainData, not from the arguments, so a null return
        // fails here with a NullPointerException.
        DomainData domainData = (DomainData) value;
        IdentityAuditUtil.initializeDomainAuditRecord(record, domainData.getId(), AuditableAction.UPDATE);

        return record;
    }

}
