/*
 * Converts CAS audit events into Audit messages and publishes them over JMS. The only events kept
 * are logins, failed logins and destroyed ticket-granting tickets. saveAuditRecord filters each
 * event through actionMap, fills an Audit with the user id, success flag, session id and
 * client/server addresses, and sends it inside a JTA transaction. Reading or removing records
 * always throws UnsupportedOperationException.
 */
package com.ralnoro.svcs.security.authentication.audit;

import com.ralnoro.framework.commons.holders.SessionHolder;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.security.authentication.handler.support.IdentityAttributeHelper;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apereo.cas.audit.spi.AbstractAuditTrailManager;
import org.apereo.inspektr.audit.AuditActionContext;
import org.apereo.inspektr.audit.AuditTrailManager;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.jta.JtaTransactionManager;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.transaction.support.TransactionTemplate;

public class JmsAuditTrailManager extends AbstractAuditTrailManager {
    /**
     * Keys are CAS action names and values are audit action types; saveAuditRecord ignores any
     * action that is not a key here.
     */
    public static final Map<String, String> actionMap = new HashMap<String, String>();

    static {
        actionMap.put("TICKET_GRANTING_TICKET_CREATED", AuditableAction.LOGIN.toString());
        actionMap.put("AUTHENTICATION_FAILED", AuditableAction.LOGIN.toString());
        actionMap.put("TICKET_DESTROYED", AuditableAction.LOGOUT.toString());
    }

    private JmsTemplate auditJmsTemplate;
    private JtaTransactionManager transactionManager;

    public JmsAuditTrailManager(JmsTemplate auditJmsTemplate, JtaTransactionManager transactionManager) {
        this.auditJmsTemplate = auditJmsTemplate;
        this.transactionManager = transactionManager;
    }

    protected void saveAuditRecord(AuditActionContext audit) {
        // For example, an action such as a service-ticket grant is not a key and returns without
        // sending anything.
        if (!actionMap.containsKey(audit.getActionPerformed())) return;
        final String actionType = actionMap.get(audit.getActionPerformed());

        if (actionType.equals(AuditableAction.LOGOUT.toString())) {
            // Only log the destruction of ticket-granting tickets
            if (!audit.getResourceOperatedUpon().startsWith("TGT")) return;
        }

        final Audit sasAudit = new Audit();
        // The context time has no zone, so it is read in the JVM default zone before being
        // converted to a Date.
        sasAudit.setTimestamp(Date.from(audit.getWhenActionWasPerformed().atZone(ZoneId.systemDefault()).toInstant()));
        sasAudit.setUserId(getUserid(audit.getPrincipal()));
        sasAudit.setActionType(actionType);
        sasAudit.setSessionId(SessionHolder.get());
        sasAudit.setActionSucceeded(getSuccessFlag(audit.getActionPerformed()));
        sasAudit.getAuditEntries().add(new AuditEntry("client_ip_address", audit.getClientInfo().getClientIpAddress()));
        sasAudit.getAuditEntries().add(new AuditEntry("server_ip_address", audit.getClientInfo().getServerIpAddress()));

        // The send runs inside a transaction created from the JTA manager, so the JMS send takes
        // part in that transaction.
        TransactionTemplate transactionTemplate = new TransactionTemplate(transactionManager);
        transactionTemplate.execute(new TransactionCallbackWithoutResult() {
            protected void doInTransactionWithoutResult(TransactionStatus transactionStatus) {
                auditJmsTemplate.convertAndSend(sasAudit);
            }
        });
    }

    /**
     * Drops every "]" and keeps the trimmed text after the first ":". For example, "who: jdoe]"
     * becomes "jdoe", and text with no colon is kept whole. If "$$#$$" appears after the first
     * character, the text is parsed as attributes, and "person" is preferred over "principal".
     */
    private String getUserid(String principal) {
        principal = principal.replace("]", "");
        principal = principal.substring(principal.indexOf(":") + 1).trim();
        if (principal.indexOf("$$#$$") > 0) {
            final Map<String, String> attrs = IdentityAttributeHelper.stringToAttributes(principal);
            if (attrs.containsKey("person"))
                principal = attrs.get("person");
            else if (attrs.containsKey("principal"))
                principal = attrs.get("principal");
        }

        return principal;
    }

    /**
     * Success unless the name ends in FAILED or NOT_CREATED. For example, AUTHENTICATION_FAILED
     * gives false and TICKET_GRANTING_TICKET_CREATED gives true.
     */
    private boolean getSuccessFlag(String actionPerformed) {
        boolean flag = true;
        if (actionPerformed.endsWith("FAILED") || actionPerformed.endsWith("NOT_CREATED"))
            flag = false;
        return flag;
    }

    /**
     * Audit records are only written through JMS, so queries are refused.
     */
    public Set<? extends AuditActionContext> getAuditRecordsSince(LocalDate localDate) {
        throw new UnsupportedOperationException("Audit records cannot be read from SAS Logon Manager");
    }

    public void removeAll() {
        throw new UnsupportedOperationException("Audit records cannot be removed from SAS Logon Manager");
    }

    public Set<? extends AuditActionContext> getAuditRecords(
            Map<AuditTrailManager.WhereClauseFields, Object> whereClause) {
        throw new UnsupportedOperationException("Audit records cannot be read from SAS Logon Manager");
    }
}
