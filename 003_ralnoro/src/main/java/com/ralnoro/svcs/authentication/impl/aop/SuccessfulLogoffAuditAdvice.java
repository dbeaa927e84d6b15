/*
 * Builds a Logout audit record for a logoff call on AuthenticationServiceInterface. The session
 * key and user id come from the first SecurityContext among the call's arguments. Searching by
 * type rather than position serves any logoff signature the pointcut matches. When no argument is
 * a SecurityContext, the method returns null and builds no record.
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
public class SuccessfulLogoffAuditAdvice extends AbstractAuditAfterReturningAdvice
{
    @Override
    public Audit createAuditRecord(Object target, Object[] arguments, Object value)
    {
        SecurityContext context = null;
        // Scans left to right and stops at the first match, so with arguments ("x", ctxA, ctxB)
        // only ctxA is audited; null arguments fail instanceof and are skipped.
        for (int ix = 0; ix < arguments.length; ix++)
        {
            if (arguments[ix] instanceof SecurityContext)
            {
                context = (SecurityContext)arguments[ix];
                break;
            }
        }
        if (null == context) return null;

        // create the audit record
        Audit auditRecord = new Audit();
        auditRecord.setSessionId(context.getKey());
        auditRecord.setTimestamp(new Date());
        auditRecord.setActionType("Logout");
        auditRecord.setUserId(context.getId());

        // set client hostname or IP address
        String clientIpAddress = ClientIpAddressHolder.get();
        if (null != clientIpAddress)
        {
            auditRecord.getAuditEntries().add(new AuditEntry("client_ip_address", clientIpAddress));
        }
        return auditRecord;
    }

    @Pointcut("target(com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface)" +
            " && execution(* logoff(..))")
    public void auditPointcut() {}
}
