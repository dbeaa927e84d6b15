package com.ralnoro.svcs.authentication.client;

import java.io.Serializable;
import java.util.List;

/**
 * The handle of a logged-on user's security context, known by its key; the full context also
 * holds the user's id and name, roles and groups, and the capabilities granted to the user.
 */
public class SecurityContext implements Serializable {

	private static final long serialVersionUID = 1L;

	private String key;

	private String id;

	private String name;

	private List roles;

	private List groups;

	private List allowedCapabilities;

	public SecurityContext(String key) {
		this.key = key;
	}

	public SecurityContext(String key, String id, String name, List roles, List groups) {
		this.key = key;
		this.id = id;
		this.name = name;
		this.roles = roles;
		this.groups = groups;
	}

	public String getKey() {
		return key;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isUserInRole(String role) {
		return null != roles && roles.contains(role);
	}

	public List getAllowedCapabilities() {
		return allowedCapabilities;
	}

	public void setAllowedCapabilities(List allowedCapabilities) {
		this.allowedCapabilities = allowedCapabilities;
	}
}
