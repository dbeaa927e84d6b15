/*
 * Describes a user or a group by id, name, domain and description, with isGroup telling the two
 * apart. members holds nested UserGroup entries, so a group can list users and groups beneath it.
 * create fills every field in one call.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * A user or a group, as the admin lists them for privileges.
 */
public class UserGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	public String name;

	public String id;

	public boolean isGroup;

	public String domain;

	public String description;

	/**
	 * create stores the array it is given without copying it, and nothing checks it, so it may be
	 * null.
	 */
	public UserGroup[] members;

	public static UserGroup create(String id, String name, String description, String domain, boolean isGroup, UserGroup[] members) {
		UserGroup userGroup = new UserGroup();
		userGroup.id = id;
		userGroup.name = name;
		userGroup.description = description;
		userGroup.domain = domain;
		userGroup.isGroup = isGroup;
		userGroup.members = members;
		return userGroup;
	}
}
