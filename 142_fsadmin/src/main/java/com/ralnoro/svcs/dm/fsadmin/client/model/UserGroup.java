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
}
