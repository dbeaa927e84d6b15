/*
 * Holds one principal's settings for five operations (read, write, delete, administration and
 * create), each a three-state value that starts as UNSET. AceCreatingInterceptor builds these
 * entries in pairs, one for the calling principal and one for the authenticated-users group, and
 * wraps them in an access control list. Equality and hashing cover the principal and all five
 * permission values, so two entries match only when every setting matches.
 */
package com.ralnoro.svcs.authorization.acl.client;

import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class AccessControlEntry implements Serializable {
    /**
     * Three states let an entry leave an operation unset, which is distinct from denying it; UNSET
     * is also the default for every permission field below.
     */
    public static enum PermissionValue {
   	 GRANTED,
   	 DENIED,
   	 UNSET;
    }
    
    private static final long serialVersionUID = 1L;
    /**
     * Null until set by a constructor or setPrincipal; the no-argument constructor leaves it null.
     */
    private AuthorizationPrincipal principal = null;
    private PermissionValue readPermission = PermissionValue.UNSET;
    private PermissionValue writePermission = PermissionValue.UNSET;
    private PermissionValue deletePermission = PermissionValue.UNSET;
    private PermissionValue administrationPermission = PermissionValue.UNSET;
    private PermissionValue createPermission = PermissionValue.UNSET;

    public AccessControlEntry() {
    }
   
    public AccessControlEntry(final AuthorizationPrincipal principal) {
   this.principal = principal;
    }
    
    /**
     * The parameter order is read, write, administration, delete, create, which differs from the
     * field order above, so callers must pass values in this order; AceCreatingInterceptor passes
     * read, write, administer, delete, create to match.
     */
    public AccessControlEntry(final AuthorizationPrincipal principal, final PermissionValue read, final PermissionValue write, final PermissionValue administration,
   	 final PermissionValue delete, final PermissionValue create) {
   this.principal = principal;
   this.readPermission = read;
   this.writePermission = write;
   this.administrationPermission = administration;
   this.deletePermission = delete;
   this.createPermission = create;
    }

    public AuthorizationPrincipal getPrincipal() {
   return principal;
    }

    public void setPrincipal(final AuthorizationPrincipal principal) {
   this.principal = principal;
    }

    public PermissionValue getReadPermission() {
   return readPermission;
    }

    public void setReadPermission(final PermissionValue readPermission) {
   this.readPermission = readPermission;
    }

    public PermissionValue getWritePermission() {
   return writePermission;
    }

    public void setWritePermission(final PermissionValue write) {
   this.writePermission = write;
    }

    public PermissionValue getDeletePermission() {
   return deletePermission;
    }

    public void setDeletePermission(final PermissionValue delete) {
   this.deletePermission = delete;
    }

    public PermissionValue getAdministrationPermission() {
   return administrationPermission;
    }

    public void setAdministrationPermission(final PermissionValue administration) {
   this.administrationPermission = administration;
    }

    public PermissionValue getCreatePermission() {
   return createPermission;
    }

    public void setCreatePermission(final PermissionValue create) {
   this.createPermission = create;
    }

    /**
     * Hashes the same six values that equals compares, so equal entries hash alike;
     * HashCodeBuilder requires its two seed numbers to be odd and non-zero.
     */
    public int hashCode() {
	return new HashCodeBuilder(17, 37) 
	    .append(getPrincipal())
	    .append(getCreatePermission())
	    .append(getDeletePermission())
	    .append(getAdministrationPermission())
	    .append(getReadPermission())
	    .append(getWritePermission())
	    .toHashCode();
    }
    
    public boolean equals(Object obj) {
	if (obj == null)
	    return false;

	if (obj == this)
	    return true;

	// Comparing exact classes means an instance of a subclass never equals a plain
	// AccessControlEntry, which keeps equals symmetric.
	if (obj.getClass() != getClass())
	    return false;

	AccessControlEntry rhs = (AccessControlEntry) obj;
	// Principals are compared with AuthorizationPrincipal.equals, that is by name and type, and a
	// null principal equals only another null principal.
	return new EqualsBuilder()
	    .append ( getPrincipal(), rhs.getPrincipal() )
	    .append(getCreatePermission(), rhs.getCreatePermission())
	    .append(getDeletePermission(), rhs.getDeletePermission())
	    .append(getAdministrationPermission(), rhs.getAdministrationPermission())
	    .append(getReadPermission(), rhs.getReadPermission())
	    .append(getWritePermission(), rhs.getWritePermission())
	    .isEquals();
    }
    
    public String toString() {
   return new ToStringBuilder(this).append("Principal", getPrincipal())
   	 .append("Read Permission", readPermission)
   	 .append("Write Permission", writePermission)
   	 .append("Administration Permission", administrationPermission)
   	 .append("Delete Permission", deletePermission)
   	 .append("Create Permission", createPermission).toString();
    }
}
