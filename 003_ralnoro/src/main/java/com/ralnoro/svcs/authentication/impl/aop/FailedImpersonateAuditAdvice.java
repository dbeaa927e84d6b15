/*
 * Turns a failed call to impersonate on any ImpersonationService, matched by auditPointcut, into a
 * Login audit record marked as not succeeded. The record names the user who was to be
 * impersonated, uses a fixed placeholder session id because no session exists, and keeps the
 * caller and the exception in its info text. The impersonator comes from the thread's
 * SecurityContextHolder and the client address from ClientIpAddressHolder, so both are read from
 * whatever the calling thread holds.
 */
package com.ralnoro.svcs.authentication.impl.aop;

import com.ralnoro.framework.commons.holders.ClientIpAddressHolder;
import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.util.Date;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
@SuppressWarnings("serial")
public class FailedImpersonateAuditAdvice extends AbstractAuditAfterThrowingAdvice
{
    @Override
    protected Audit createAuditRecord(Object target, Object[] arguments, Exception throwable)
    {
        // Takes impersonate's first argument as the target user name, so that argument must be a
        // String.
        String impersonatedName = (String)arguments[0];
        SecurityContext impersonator = SecurityContextHolder.getSecurityContext();
        // With no security context on the thread, the impersonator is logged as Unknown instead of
        // the audit failing.
        String impersonatorUserId = impersonator != null ? impersonator.getId() : "Unknown";
        
        // create the audit record
        Audit auditRecord = new Audit();
        auditRecord.setTimestamp(new Date());
        auditRecord.setActionSucceeded(false);
        auditRecord.setActionType("Login");
        auditRecord.setSessionId("None - Failed impersonation");
        auditRecord.setUserId(impersonatedName);
        // The exception's toString is kept in the text, e.g. impersonation by u1 failed due to
        // followed by the exception's class and message.
        auditRecord.setAuditInfo("impersonation by " + impersonatorUserId + " failed due to " + throwable.toString());
        // set client hostname or IP address
        String clientIpAddress = ClientIpAddressHolder.get();
        if (null != clientIpAddress)
        {
            auditRecord.getAuditEntries().add(new AuditEntry("client_ip_address", clientIpAddress));
        }
        return auditRecord;
    }

    /**
     * Matches the same impersonate executions that SuccessfulImpersonateAuditAdvice watches.
     */
    @Pointcut("target(com.ralnoro.svcs.authentication.client.ImpersonationService)" +
            " && execution(* impersonate(..))")
    public void auditPointcut() {}
}
