package com.ralnoro.svcs.authorization.client;

/**
 * The kinds of authority that a principal can be granted: membership of a group, a privilege, or a
 * role (a named set of privileges).
 */
public enum AuthorityType {
	GROUP, PRIVILEGE, ROLE
}
