/*
 * Holds the access controls of one secured object as a plain serializable bean: its entries,
 * owner, parent list id and inherit flag. Each field is set through a constructor or a setter and
 * read back by its getter. The AclService methods take and return it.
 */
package com.ralnoro.svcs.authorization.acl.client;

import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.commons.ObjectIdentity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * The access controls of a secured object: its entries, its owner, the object whose access
 * controls it inherits from (if any) and whether it inherits them.
 */
public class AccessControlList implements Serializable {

	private static final long serialVersionUID = 1L;

	private ObjectIdentity securedObjectId;

	/**
	 * Starts as an empty list only for the no-argument constructor; the other constructors and
	 * setAces replace it with the caller's list, which may be null.
	 */
	private List<AccessControlEntry> aces = new ArrayList<AccessControlEntry>();

	private AuthorizationPrincipal owner;

	private ObjectIdentity parentAclId;

	private boolean inheritable;

	public AccessControlList() {
	}

	public AccessControlList(final List<AccessControlEntry> aces, final AuthorizationPrincipal owner,
			final ObjectIdentity parentAclId, final boolean inheritable) {
		// Leaves the secured object id null until setSecuredObjectId sets it.
		this(null, aces, owner, parentAclId, inheritable);
	}

	public AccessControlList(final ObjectIdentity securedObjectId, final List<AccessControlEntry> aces,
			final AuthorizationPrincipal owner, final ObjectIdentity parentAclId, final boolean inheritable) {
		this.securedObjectId = securedObjectId;
		// Keeps the caller's list itself, not a copy, so later changes to that list show in this
		// one.
		this.aces = aces;
		this.owner = owner;
		this.parentAclId = parentAclId;
		this.inheritable = inheritable;
	}

	public ObjectIdentity getSecuredObjectId() {
		return securedObjectId;
	}

	public void setSecuredObjectId(final ObjectIdentity securedObjectId) {
		this.securedObjectId = securedObjectId;
	}

	/**
	 * Returns the held list itself, so adding to it changes this list's entries.
	 */
	public List<AccessControlEntry> getAces() {
		return aces;
	}

	public void setAces(final List<AccessControlEntry> aces) {
		this.aces = aces;
	}

	public AuthorizationPrincipal getOwner() {
		return owner;
	}

	public void setOwner(final AuthorizationPrincipal owner) {
		this.owner = owner;
	}

	public ObjectIdentity getParentAclId() {
		return parentAclId;
	}

	public void setParentAclId(final ObjectIdentity parentAclId) {
		this.parentAclId = parentAclId;
	}

	public boolean isInheritable() {
		return inheritable;
	}

	public void setInheritable(final boolean inheritable) {
		this.inheritable = inheritable;
	}

	@Override
	public String toString() {
		// Appends each field under its name; the entries print through their own toString.
		return new ToStringBuilder(this).append("securedObjectId", securedObjectId).append("owner", owner)
				.append("parentAclId", parentAclId).append("inheritable", inheritable).append("aces", aces).toString();
	}
}
