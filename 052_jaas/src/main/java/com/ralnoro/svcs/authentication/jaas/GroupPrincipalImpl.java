package com.ralnoro.svcs.authentication.jaas;

import com.ralnoro.services.security.login.PFSPrincipal;

/**
 * As a standard JAAS principal, the "name" of the group came from the IOM 
 * PFSPrincipalInterface getName() method - i.e., name="yyy".
 *
 */
public class GroupPrincipalImpl extends PFSPrincipal implements GroupPrincipal {

	private static final long serialVersionUID = 1L;

	/**
	 * Adds nothing to PFSPrincipal except its type, which marks the name as a group.
	 */
	public GroupPrincipalImpl(String name) {
		super(name);
	}
}
