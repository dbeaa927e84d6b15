package com.ralnoro.svcs.authorization.client;

/**
 * The roles that the authorization service keeps, with the privileges granted to them.
 */
public interface RoleService {

	/** The role of the name, with its privileges; null when there is none. */
	Role getRoleByName(String name);

	/** Grants the privilege to the role (both by id). */
	void addPrivilegeToRole(String roleId, String privilegeId);

	/** Takes the privilege from the role (both by id). */
	void removePrivilege(String roleId, String privilegeId);
}
