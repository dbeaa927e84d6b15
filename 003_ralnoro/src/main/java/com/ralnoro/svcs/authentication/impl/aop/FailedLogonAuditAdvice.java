/*
 * Builds a failed Login audit record from a logon call on AuthenticationServiceInterface and the
 * exception it received. The record is keyed by the user id the caller tried, uses a placeholder
 * session id because none was created, and gets the client address when ClientIpAddressHolder
 * holds one. Unlike the impersonation failure record, it sets no audit info text, so the
 * exception's details are not kept.
 */
package com.ralnoro.svcs.authentication.impl.aop;

import com.ralnoro.framework.commons.holders.ClientIpAddressHolder;
import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;

import java.util.Date;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
@SuppressWarnings("serial")
public class FailedLogonAuditAdvice extends AbstractAuditAfterThrowingAdvice
{
    @Override
    public Audit createAuditRecord(Object target, Object[] arguments, Exception throwable)
    {
        // The first argument is taken as the user id, which the pointcut below makes a String by
        // requiring two leading String parameters.
        String userid = (String)arguments[0];
        Audit auditRecord = new Audit();
        auditRecord.setSessionId("None - Failed Logon");
        auditRecord.setTimestamp(new Date());
        auditRecord.setActionType("Login");
        auditRecord.setUserId(userid);
        auditRecord.setActionSucceeded(false);
        // set client hostname or IP address
        String clientIpAddress = ClientIpAddressHolder.get();
        if (null != clientIpAddress)
        {
            auditRecord.getAuditEntries().add(new AuditEntry("client_ip_address", clientIpAddress));
        }
        return auditRecord;
    }

    /**
     * Only logon overloads whose first two parameters are String match here, while
     * SuccessfulLogonAuditAdvice matches every logon overload.
     */
    @Pointcut("target(com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface)" +
              " && execution(* logon(String,String,..))")
    public void auditPointcut() {}
}
