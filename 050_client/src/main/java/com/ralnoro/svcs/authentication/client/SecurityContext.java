package com.ralnoro.svcs.authentication.client;

import java.io.Serializable;

/**
 * The handle of a logged-on user's security context, known by its key.
 */
public class SecurityContext implements Serializable {

	private static final long serialVersionUID = 1L;

	private String key;

	public SecurityContext(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
