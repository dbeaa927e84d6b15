/*
 * Fills Audit records for identity, credential and domain events. Each initializer sets the object
 * type, the object id, the action type (the action's toString), a fresh timestamp and a new entry
 * list, which replaces any entries already on the record. initializeAuditRecordWithOperation runs
 * initializeAuditRecord and then appends an Operation entry. The identity and credential
 * initializers handle only users and groups and leave the record untouched for anything else.
 */
package com.ralnoro.svcs.identity.impl.aop;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.identity.client.Group;
import com.ralnoro.svcs.identity.client.Identity;
import com.ralnoro.svcs.identity.client.User;
import com.ralnoro.svcs.identity.dao.CredentialDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IdentityAuditUtil {
    
    private IdentityAuditUtil() {
        // static utility class, not instantiable
    }
    
    /**
     * Domain records have a null object type and use the domain id as the object id. They hold a
     * single ResourceType=Domain entry. For example, deleting domain "d1" gives objectId "d1",
     * action DELETE and one entry, ResourceType=Domain.
     */
    static void initializeDomainAuditRecord(Audit audit, String domainId, AuditableAction action) {
        String objectType = null;
        String objectId = domainId;
        String actionType = action.toString();
        Date timestamp = new Date();
        List<AuditEntry> auditEntries = new ArrayList<AuditEntry>();
        auditEntries.add(new AuditEntry(IdentityAuditConstants.AUDIT_ENTRY_RESOURCE_TYPE,
                                        IdentityAuditConstants.AUDIT_ENTRY_RESOURCE_TYPE_DOMAIN));
        audit.setObjectType(objectType);
        audit.setObjectId(objectId);
        audit.setActionType(actionType);
        audit.setTimestamp(timestamp);
        audit.setAuditEntries(auditEntries);
    }

    /**
     * Maps USER to "User" and GROUP to "UserGroup". Any other type, including null, returns before
     * any setter runs. Entries are ResourceType=resource followed by DomainId=domainId, in that
     * order, and a null domainId is stored as given.
     */
    static void initializeCredentialAuditRecord(Audit audit, CredentialDAO.Type type, String identityId, String domainId,
                                                AuditableAction action, String resource) {
        String objectType = null;
        if (type == CredentialDAO.Type.USER) {
            objectType = "User";
        } else if (type == CredentialDAO.Type.GROUP) {
            objectType = "UserGroup";
        } else {
            // unrecognized credential type so return without setting anything.
            return;
        }
        String objectId = identityId;
        String actionType = action.toString();
        Date timestamp = new Date();
        List<AuditEntry> auditEntries = new ArrayList<AuditEntry>();
        auditEntries.add(new AuditEntry(IdentityAuditConstants.AUDIT_ENTRY_RESOURCE_TYPE,
                                        resource));
        auditEntries.add(new AuditEntry(IdentityAuditConstants.AUDIT_ENTRY_DOMAIN_ID,
                                        domainId));
        audit.setObjectType(objectType);
        audit.setObjectId(objectId);
        audit.setActionType(actionType);
        audit.setTimestamp(timestamp);
        audit.setAuditEntries(auditEntries);
    }
    
    
    /**
     * Users and groups get a record; for any other identity the method does nothing. The Operation
     * entry follows the provider and name entries and is added only for a non-null, non-empty
     * operation. For example, a User with provider id "p", display name "n" and operation "delete
     * internal account" ends with the entries ProviderId, IdentityName and Operation.
     */
    static void initializeAuditRecordWithOperation(Audit audit, Identity identity, AuditableAction action, String operation) {
        if (identity instanceof User || identity instanceof Group) {
            initializeAuditRecord(audit, identity, action);
            if (operation != null && operation.length() > 0) {
                // Appends to the entries initializeAuditRecord just set, then stores the list back
                // on the record.
                List<AuditEntry> auditEntries = audit.getAuditEntries();
                auditEntries.add(new AuditEntry(IdentityAuditConstants.AUDIT_ENTRY_OPERATION, operation));
                audit.setAuditEntries(auditEntries);
            }
        }
    }

    
    /**
     * The object id is the identity's id. The ProviderId and IdentityName entries are added only
     * when those values are non-null, so the list may be empty. A null identity fails both
     * instanceof tests and returns early, leaving the record as it was.
     */
    static void initializeAuditRecord(Audit audit, Identity identity, AuditableAction action) {
        String objectType = null;
        if (identity instanceof User) {
            objectType = "User";
        } else if (identity instanceof Group) {
            objectType = "UserGroup";
        } else {
            // unrecognized identity type so return without setting anything.
            return;
        }
        String objectId = identity.getId();
        String actionType = action.toString();
        Date timestamp = new Date();
        List<AuditEntry> auditEntries = new ArrayList<AuditEntry>();
        if (identity.getProviderId() != null) {
            auditEntries.add(new AuditEntry(IdentityAuditConstants.AUDIT_ENTRY_PROVIDER_ID,
                                            identity.getProviderId()));
        }
        if (identity.getDisplayName() != null) {
            auditEntries.add(new AuditEntry(IdentityAuditConstants.AUDIT_ENTRY_IDENTITY_NAME,
                                            identity.getDisplayName()));
        }
        audit.setObjectType(objectType);
        audit.setObjectId(objectId);
        audit.setActionType(actionType);
        audit.setTimestamp(timestamp);
        audit.setAuditEntries(auditEntries);
    }


}
