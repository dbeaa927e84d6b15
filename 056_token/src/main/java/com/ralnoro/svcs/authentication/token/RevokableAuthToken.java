/*
 * Pairs the session id, secret and expiry held by Token with a wrapped RevokableAuthentication, so
 * one object serves as both a Token and a RevokableAuthentication. Every Authentication and
 * revocation method forwards to the wrapped object, so this class keeps no authentication state of
 * its own.
 */
package com.ralnoro.svcs.authentication.token;

import com.ralnoro.svcs.security.authentication.web.RevokableAuthentication;

import java.util.Collection;

import org.springframework.security.core.GrantedAuthority;

public class RevokableAuthToken extends Token implements RevokableAuthentication{
	private static final long serialVersionUID = 1L;

	/**
	 * Receives every delegated call; if it is null, each of those calls throws
	 * NullPointerException.
	 */
	private RevokableAuthentication revokableAuth;
	
    public RevokableAuthToken(String sessionId, String secret, long expiresTime, RevokableAuthentication revokableAuth) {
        super(sessionId, secret, expiresTime);
        this.revokableAuth = revokableAuth;
    }

	public RevokableAuthentication getRevokableAuth() {
		return revokableAuth;
	}

	/**
	 * Swapping the delegate changes what all later getters, revoke and setStateless act on, since
	 * nothing is cached here.
	 */
	public void setRevokableAuth(RevokableAuthentication revokableAuth) {
		this.revokableAuth = revokableAuth;
	}

	@Override
	public Collection<? extends GrantedAuthority> getAuthorities() {
		return revokableAuth.getAuthorities();
	}

	@Override
	public Object getCredentials() {
		return revokableAuth.getCredentials();
	}

	@Override
	public Object getDetails() {
		return revokableAuth.getDetails();
	}

	@Override
	public Object getPrincipal() {
		return revokableAuth.getPrincipal();
	}

	@Override
	public boolean isAuthenticated() {
		return revokableAuth.isAuthenticated();
	}

	@Override
	public void setAuthenticated(boolean isAuthenticated) throws IllegalArgumentException {
		revokableAuth.setAuthenticated(isAuthenticated);
	}

	@Override
	public String getName() {
		return revokableAuth.getName();
	}

	@Override
	public void revoke() {
		revokableAuth.revoke();
	}

	@Override
	public void setStateless(boolean stateless) {
		revokableAuth.setStateless(stateless);	
	}

	@Override
	public boolean isStateless() {
		return revokableAuth.isStateless();
	}
}
