package com.ralnoro.svcs.resource.platform.identity.client;

import java.io.Serializable;
import java.util.List;

/**
 * The identity subclass Role consists of a collection of member identities,
 * which could be Users and/or UserGroups, and a list of contributing roles.
 * @see com.ralnoro.svcs.resource.platform.identity.client.User
 * @see com.ralnoro.svcs.resource.platform.identity.client.UserGroup
 */
public class Role extends Identity implements Serializable {
	private static final long serialVersionUID = 1L;
	protected List<Identity> _members;	//identity Users or UserGroups that are members of this role
	protected List<Role> _contributingRoles;

	/**
	 * The constructor creates no lists, so both getters return null until their setters run.
	 */
	public Role() {
		super();
	}
	
	/**
	 * This returns the stored list itself, so any edits to it change this Role.
	 */
	public List<Identity> getMembers() {
		return _members;
	}
	
	public void setMembers(List<Identity> members) {
		_members = members;
	}
	
	public List<Role> getContributingRoles() {
		return _contributingRoles;
	}
	
	/**
	 * The caller's list is stored as given, so later changes to it show through here.
	 */
	public void setContributingRoles(List<Role> contributingRoles) {
		_contributingRoles = contributingRoles;
	}
}
