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

	private List deniedCapabilities;

	private org.springframework.security.core.context.SecurityContext springSecurityContext;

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

	/** True when the user holds at least one of the roles. */
	public boolean isUserInAnyRoles(List roles) {
		if (null != roles) {
			for (Object role : roles) {
				if (isUserInRole(String.valueOf(role))) {
					return true;
				}
			}
		}
		return false;
	}

	/** True when the user holds every one of the roles. */
	public boolean isUserInAllRoles(List roles) {
		if (null != roles) {
			for (Object role : roles) {
				if (!isUserInRole(String.valueOf(role))) {
					return false;
				}
			}
		}
		return true;
	}

	public List getAllowedCapabilities() {
		return allowedCapabilities;
	}

	public void setAllowedCapabilities(List allowedCapabilities) {
		this.allowedCapabilities = allowedCapabilities;
	}

	public List getDeniedCapabilities() {
		return deniedCapabilities;
	}

	public void setDeniedCapabilities(List deniedCapabilities) {
		this.deniedCapabilities = deniedCapabilities;
	}

	/** The Spring Security context of the user's session, or null. */
	public org.springframework.security.core.context.SecurityContext getSpringSecurityContext() {
		return springSecurityContext;
	}

	public void setSpringSecurityContext(org.springframework.security.core.context.SecurityContext springSecurityContext) {
		this.springSecurityContext = springSecurityContext;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isUserInGroup(String group) {
		return null != groups && groups.contains(group);
	}
}
