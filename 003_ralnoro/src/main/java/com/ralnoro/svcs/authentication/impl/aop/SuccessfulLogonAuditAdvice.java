/*
 * Builds a Login audit record for a logon call on AuthenticationServiceInterface that returned a
 * SecurityContext, keyed by that context's session key and user id. Two thread-bound values enrich
 * it when present: the client address from ClientIpAddressHolder becomes an audit entry, and the
 * target application name from TargetApplicationNameHolder becomes the audit info text.
 */
package com.ralnoro.svcs.authentication.impl.aop;

import com.ralnoro.framework.commons.holders.ClientIpAddressHolder;
import com.ralnoro.framework.commons.holders.TargetApplicationNameHolder;
import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Date;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
@SuppressWarnings("serial")
public class SuccessfulLogonAuditAdvice extends AbstractAuditAfterReturningAdvice
{
    @Override
    public Audit createAuditRecord(Object target, Object[] arguments, Object value)
    {
        // if logon returned no security context, no audit should be logged.
        if (!(value instanceof SecurityContext)) return null;

        SecurityContext context = (SecurityContext)value;

        // create the audit record
        Audit auditRecord = new Audit();
        auditRecord.setSessionId(context.getKey());
        auditRecord.setTimestamp(new Date());
        auditRecord.setActionType("Login");
        auditRecord.setUserId(context.getId());

        // set client hostname or IP address
        String clientIpAddress = ClientIpAddressHolder.get();
        if (null != clientIpAddress)
        {
            auditRecord.getAuditEntries().add(new AuditEntry(
                    "client_ip_address", clientIpAddress));
        }
        
        // Without a target application name the audit info stays unset; with one, say app1, the
        // info holds just app1.
        String logonTo = TargetApplicationNameHolder.getName();
        if (null != logonTo)
        {
            auditRecord.setAuditInfo(logonTo);
        }
        
        return auditRecord;
    }

    /**
     * Matches every logon overload, whereas FailedLogonAuditAdvice matches only those that start
     * with two String parameters.
     */
    @Pointcut("target(com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface)" +
            " && execution(* logon(..))")
    public void auditPointcut() {}
}
