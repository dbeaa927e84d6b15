/*
 * Builds a Logout audit record for an ImpersonationService.endImpersonation call, describing the
 * impersonated session being closed. The session key and user id both come from the
 * SecurityContext passed as the call's first argument. The record therefore names the impersonated
 * user, not the impersonator. The client address is added as an audit entry when
 * ClientIpAddressHolder holds one.
 */
package com.ralnoro.svcs.authentication.impl.aop;

import com.ralnoro.framework.commons.holders.ClientIpAddressHolder;
import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Date;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
@SuppressWarnings("serial")
public class SuccessfulEndImpersonationAuditAdvice extends AbstractAuditAfterReturningAdvice
{
    @Override
    protected Audit createAuditRecord(Object target, Object[] arguments, Object value)
    {
        // Assumes endImpersonation's first argument is the SecurityContext of the impersonated
        // session.
        SecurityContext impersonated = (SecurityContext)arguments[0];
        // create the audit record
        Audit auditRecord = new Audit();
        auditRecord.setTimestamp(new Date());
        auditRecord.setActionType("Logout");
        // Using the impersonated context's key ties this Logout to the Login record that
        // SuccessfulImpersonateAuditAdvice writes with the same key.
        auditRecord.setSessionId(impersonated.getKey());
        auditRecord.setUserId(impersonated.getId());
        auditRecord.setAuditInfo("end impersonation of " + impersonated.getId());

        // set client hostname or IP address
        String clientIpAddress = ClientIpAddressHolder.get();
        if (null != clientIpAddress)
        {
            auditRecord.getAuditEntries().add(new AuditEntry("client_ip_address", clientIpAddress));
        }
        return auditRecord;
    }

    @Pointcut("target(com.ralnoro.svcs.authentication.client.ImpersonationService)" +
            " && execution(* endImpersonation(..))")
    public void auditPointcut() {}
}
