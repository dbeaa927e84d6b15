/*
 * Identity subclass for groups that adds only its two constructors.
 */
package com.ralnoro.svcs.identity.client;

public class Group extends Identity {
	private static final long serialVersionUID = 1L;

	public Group() {
	}

	public Group(String id, String displayName) {
		super(id, displayName);
	}
}
