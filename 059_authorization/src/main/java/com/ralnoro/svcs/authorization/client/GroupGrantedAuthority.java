package com.ralnoro.svcs.authorization.client;

import org.springframework.security.acls.domain.GrantedAuthoritySid;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.util.Assert;

/**
 * Represents an authority granted to a group.
 * 
 */
public final class GroupGrantedAuthority extends TypedGrantedAuthority implements GrantedAuthority {

    /**
     * The serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every group authority carries this prefix. For example, group "Admins" becomes authority
     * "GROUP_Admins".
     */
    private final static String _groupAuthorityPrefix = "GROUP_";


	private final String _groupName;

    /**
     * Constructor that takes in a group name
     *
     * @param groupName The name of the group to create this authority from
     *
     * @throws IllegalArgumentException
     *             if an authority string is not supplied
     */
    public GroupGrantedAuthority(final String groupName) {
        // super runs before the check, so a null name first becomes "GROUP_null". Assert.hasText
        // then rejects it with IllegalArgumentException.
        super(_groupAuthorityPrefix + groupName, AuthorityType.GROUP);
        Assert.hasText(groupName,
                "A granted authority textual representation is required");
        
        _groupName = groupName;
    }


    /**
     * Creates a group granted authority from a Spring {@link GrantedAuthoritySid}. The Sid
     * passed in must represent a group granted authority.
     * 
     * @param sid The SID for the group
     */
    public GroupGrantedAuthority(final GrantedAuthoritySid sid) {
        // A SID whose authority lacks the prefix is rejected. Otherwise the group name is the
        // authority with the prefix removed.
        super(sid.getGrantedAuthority(),AuthorityType.GROUP);
        if (!getAuthority().startsWith(_groupAuthorityPrefix)) {
            throw new IllegalArgumentException(
                    "GrantedAuthoritySid does not represent a group");
        }
        _groupName = authority.substring(_groupAuthorityPrefix.length());
    }
    
    /**
     * Creates a group granted authority from an {@link AuthorizationPrincipal}. The
     * AuthorizationPrincipal passed in must represent a group granted authority.
     * 
     * @param principal The AuthorizationPrincipal representing a group
     */
    public GroupGrantedAuthority(final AuthorizationPrincipal principal) {
        // Only Group principals are accepted. The principal's name is used as the group name
        // without removing any prefix.
        super(_groupAuthorityPrefix + principal.getName(),AuthorityType.GROUP);
        
        AuthorizationPrincipal.PrincipalType type = principal.getType();
        if (!AuthorizationPrincipal.PrincipalType.Group.equals(type)) {
            throw new IllegalArgumentException(
                    "AuthorizationPrincipal does not represent a group");
        }
        
        _groupName = principal.getName();
    }
    
    /**
     * Gets the group name
     * 
     * @return The group name
     */
    public String getGroupName() {
        return _groupName;
    }

	/**
	 * {@inheritDoc}
	 */
    public boolean equals(final Object that) {
        if (this == that) {
            return true;
        }

        // Equality uses only the group name, and hashCode also uses only the group name besides
        // the class.
        if (that != null && that instanceof GroupGrantedAuthority) {
            return _groupName
                    .equals(((GroupGrantedAuthority) that).getGroupName());
        }
        else {
            return false;
        }
    }
    
	/**
	 * {@inheritDoc}
	 */
    public int hashCode()
    {
	  int hc = getClass().hashCode();
	  hc ^= _groupName.hashCode();
	  return hc;
    }
    
	/**
	 * {@inheritDoc}
	 */
	public String toString()
	{
		// Returns the prefixed authority, not the bare group name.
		return getAuthority();
	}

}
