/*
 * Audits a successful IdentityAdminService.addMembership call as an ADD on the member identity.
 * The member gets the usual provider and name entries, and the group it joined is added as GroupId
 * and GroupName entries after them.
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
public class SuccessfulAddMembershipAuditAdvice extends AbstractAuditAfterReturningAdvice {

    
    /**
     * Matches every execution of addMembership on an IdentityAdminService target.
     */
    @Pointcut("target(com.ralnoro.svcs.identity.client.IdentityAdminService) " +
              "&& execution(* addMembership(..))")
    public void auditPointcut() {}

    
    /**
     * The arguments are read as the group first and the member second. If the member is neither a
     * User nor a Group, initializeAuditRecord sets nothing, so the group entries are added to
     * whatever list initAudit left on the record.
     */
    @Override
    protected Audit createAuditRecord(Object proxiedObject, Object[] methodParameters, Object returnedValue) {
        Audit audit = initAudit();
        Group group = (Group)methodParameters[0];
        Identity member = (Identity)methodParameters[1];
        IdentityAuditUtil.initializeAuditRecord(audit, member, AuditableAction.ADD);
        List<AuditEntry> auditEntries = audit.getAuditEntries();
        auditEntries.add(new AuditEntry(IdentityAuditConstants.AUDIT_ENTRY_GROUP_ID, group.getId()));
        // The group's display name is stored even when it is null, unlike the member's name, which
        // is skipped when null.
        auditEntries.add(new AuditEntry(IdentityAuditConstants.AUDIT_ENTRY_GROUP_NAME, group.getDisplayName()));
        audit.setAuditEntries(auditEntries);
        return audit;
    }

}
