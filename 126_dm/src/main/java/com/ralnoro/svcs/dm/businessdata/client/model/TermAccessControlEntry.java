package com.ralnoro.svcs.dm.businessdata.client.model;

import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;

/**
 * Represents the ACE entries for a business data term.
 */
public class TermAccessControlEntry {
    /**
     * The name of the principal to which this access control applies.
     */
    public String principalId;
    /**
     * The full name of the principal to which this access control applies.
     */
    public String principalName;
    /**
     * The type of the principal to which this access control applies.
     */
    public AuthorizationPrincipal.PrincipalType principalType;
    /**
     * Permissions to use for this read.
     */
    public AccessControlEntry.PermissionValue readPermission;
    /**
     * Permissions to use to edit this term.
     */
    public AccessControlEntry.PermissionValue writePermission;
    /**
     * Permissions to use to create a new term.
     */
    public AccessControlEntry.PermissionValue createPermission;
    /**
     * Permissions to use to delete a term.
     */
    public AccessControlEntry.PermissionValue deletePermission;
    /**
     * Permissions to administer this term.
     *
     * Note - administer permission is not available at this time, but if and
     * when added in the future, will be exposed via this attribute.
     */
    public final transient AccessControlEntry.PermissionValue adminPermission = AccessControlEntry.PermissionValue.UNSET;
    /**
     * Only these fields are copied. principalName stays null, and adminPermission is always UNSET
     * because it is final.
     */
    public static TermAccessControlEntry fromAce(AccessControlEntry ace) {
        TermAccessControlEntry termAce = new TermAccessControlEntry();
        termAce.principalId = ace.getPrincipal().getName();
        termAce.principalType = ace.getPrincipal().getType();
        termAce.readPermission = ace.getReadPermission();
        termAce.writePermission = ace.getWritePermission();
        termAce.createPermission = ace.getCreatePermission();
        termAce.deletePermission = ace.getDeletePermission();
        return termAce;
    }
    public AccessControlEntry toAce() {
        // The arguments go in the order read, write, admin, delete, create, which differs from the
        // field order. Keep this order aligned with the AccessControlEntry constructor.
        return new AccessControlEntry(new AuthorizationPrincipal(principalId, principalType),
                                      readPermission, writePermission, adminPermission, deletePermission, createPermission);
    }
}
