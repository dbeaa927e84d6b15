/*
 * Builds an audit record for calls to removeMembership on an IdentityAdminService target, naming
 * the identity that was removed and the group it left. The pointcut selects the join points, and
 * createAuditRecord turns the call's arguments into a REMOVE record that carries the group's id
 * and display name as extra entries.
 */
package com.ralnoro.svcs.identity.impl.aop;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.identity.client.Group;
import com.ralnoro.svcs.identity.client.Identity;

import java.util.List;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulRemoveMembershipAuditAdvice extends AbstractAuditAfterReturningAdvice {

    @Pointcut("target(com.ralnoro.svcs.identity.client.IdentityAdminService) && execution(* removeMembership(..))")
    public void auditPointcut() {
    }

    @Override
    protected Audit createAuditRecord(final Object target, final Object[] arguments, final Object value) {
        Audit record = initAudit();
        // The first argument must be the Group and the second the Identity; any other order fails
        // with a ClassCastException.
        Group group = (Group) arguments[0];
        Identity identity = (Identity) arguments[1];
        IdentityAuditUtil.initializeAuditRecord(record, identity, AuditableAction.REMOVE);
        List<AuditEntry> entries = record.getAuditEntries();
        // Group entries are appended after the ones IdentityAuditUtil set, and the list is then
        // written back to the record.
        entries.add(new AuditEntry("GroupId", group.getId()));
        entries.add(new AuditEntry("GroupName", group.getDisplayName()));
        record.setAuditEntries(entries);

        return record;
    }

}
