/*
 * Builds a Login audit record for an ImpersonationService.impersonate call that returned a
 * SecurityContext. The session key and user id come from that returned context. The info text
 * names the impersonator, read from SecurityContextHolder on the current thread. Any return value
 * that is not a SecurityContext, including null, makes the method return null instead of a record.
 * The client address is added when ClientIpAddressHolder holds one.
 */
package com.ralnoro.svcs.authentication.impl.aop;

import com.ralnoro.framework.commons.holders.ClientIpAddressHolder;
import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.util.Date;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
@SuppressWarnings("serial")
public class SuccessfulImpersonateAuditAdvice extends AbstractAuditAfterReturningAdvice
{
    @Override
    protected Audit createAuditRecord(Object target, Object[] arguments, Object value)
    {
        // if impersonate returned no security context, no audit should be logged.
        if (!(value instanceof SecurityContext)) return null;

        // The returned context is the impersonated session and the holder's context is the one
        // acting, so userId names the person impersonated and the info reads e.g. begin
        // impersonation by u1.
        SecurityContext impersonated = (SecurityContext)value;
        SecurityContext impersonator = SecurityContextHolder.getSecurityContext();
        // create the audit record
        Audit auditRecord = new Audit();
        auditRecord.setTimestamp(new Date());
        auditRecord.setActionType("Login");
        auditRecord.setSessionId(impersonated.getKey());
        auditRecord.setUserId(impersonated.getId());
        auditRecord.setAuditInfo("begin impersonation by " + impersonator.getId());

        // set client hostname or IP address
        String clientIpAddress = ClientIpAddressHolder.get();
        if (null != clientIpAddress)
        {
            auditRecord.getAuditEntries().add(new AuditEntry("client_ip_address", clientIpAddress));
        }
        return auditRecord;
    }

    /**
     * Shares this pointcut with FailedImpersonateAuditAdvice, which records the failing outcome of
     * the same calls.
     */
    @Pointcut("target(com.ralnoro.svcs.authentication.client.ImpersonationService)" +
            " && execution(* impersonate(..))")
    public void auditPointcut() {}
}
