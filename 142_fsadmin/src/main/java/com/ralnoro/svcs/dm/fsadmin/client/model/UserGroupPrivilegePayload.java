package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * Users and groups with their privileges on an object, after a change of the privileges.
 */
public class UserGroupPrivilegePayload implements Serializable {

	private static final long serialVersionUID = 1L;

	public UserGroupDecorator[] userGroups;
	public ObjectPrivilege[] privileges;

	public static UserGroupPrivilegePayload create(UserGroupDecorator[] userGroups, ObjectPrivilege[] privileges) {
		UserGroupPrivilegePayload payload = new UserGroupPrivilegePayload();
		payload.userGroups = userGroups;
		payload.privileges = privileges;
		return payload;
	}
}
