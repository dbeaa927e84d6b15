/*
 * A role is a ROLE-typed authority that holds its id and a fixed set of privileges, copied when it
 * is made and read only through an unmodifiable view.
 */
package com.ralnoro.svcs.authorization.client;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A role: a named set of privileges that can be assigned to a principal.
 */
public class Role extends TypedGrantedAuthority {

	private static final long serialVersionUID = 1L;

	private final String id;

	private final Set<Privilege> privileges;

	public Role(final String id, final String name, final Set<Privilege> privileges) {
		super(name, AuthorityType.ROLE);
		this.id = id;
		// Copies the given set in its order, so later changes the caller makes don't reach the
		// role; null gives an empty set.
		this.privileges = privileges == null ? Collections.<Privilege>emptySet()
				: new LinkedHashSet<Privilege>(privileges);
	}

	public String getId() {
		return id;
	}

	public Set<Privilege> getPrivileges() {
		return Collections.unmodifiableSet(privileges);
	}
}
