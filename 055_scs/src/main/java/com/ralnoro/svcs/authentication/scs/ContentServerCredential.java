package com.ralnoro.svcs.authentication.scs;

import java.io.Serializable;

/**
 * The user id and password with which a user reaches the content server.
 */
public class ContentServerCredential implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Object principal;

	private final Object credential;

	public ContentServerCredential(final Object principal, final Object credential) {
		this.principal = principal;
		this.credential = credential;
	}

	public Object getPrincipal() {
		return principal;
	}

	public Object getCredential() {
		return credential;
	}
}
