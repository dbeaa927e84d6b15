package com.ralnoro.svcs.authentication.jaas;

import com.ralnoro.services.security.login.PFSPrincipal;

/**
 * As a standard JAAS Principal, the "name" of the role comes from the IOM 
 * PFSPrincipalInterface getName() method - i.e., name="xxx".
 *
 */
public class RolePrincipalImpl extends PFSPrincipal implements RolePrincipal {

	private static final long serialVersionUID = 1L;

	/**
	 * Adds nothing to PFSPrincipal except its type, which marks the name as a role.
	 */
	public RolePrincipalImpl(String name) {
		super(name);
	}
}
