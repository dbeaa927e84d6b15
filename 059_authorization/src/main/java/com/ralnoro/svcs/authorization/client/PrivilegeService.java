package com.ralnoro.svcs.authorization.client;

/**
 * Looks up the privileges that the authorization service keeps.
 */
public interface PrivilegeService {

	Privilege getPrivilegeById(String id);

	Privilege getPrivilegeByName(String name);
}
