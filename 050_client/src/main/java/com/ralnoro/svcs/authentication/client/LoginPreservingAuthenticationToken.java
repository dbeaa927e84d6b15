package com.ralnoro.svcs.authentication.client;

import java.util.Collection;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;

/**
 * An authenticated user name and password token that keeps the login id the user signed in with,
 * which can differ from the name of the principal.
 */
public class LoginPreservingAuthenticationToken extends UsernamePasswordAuthenticationToken {

	private static final long serialVersionUID = 1L;

	private final String loginId;

	public LoginPreservingAuthenticationToken(Object principal, Object credentials,
			Collection<? extends GrantedAuthority> authorities, String loginId) {
		super(principal, credentials, authorities);
		this.loginId = loginId;
	}

	public String getLoginId() {
		return loginId;
	}
}
