/*
 * Carries a user's name, authorities and account flags for Spring Security, with no password. Only
 * the active and locked flags vary; the account and credential expiry checks always report not
 * expired.
 */
package com.ralnoro.svcs.authorization.client;

import java.util.Collection;
import java.util.Collections;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * The details of a user known to the identity service, with the authorities granted to the user.
 * The password is not kept: users are authenticated elsewhere.
 */
public class UserDetailsImpl implements UserDetails {

	private static final long serialVersionUID = 1L;

	private final String username;

	private final Collection<GrantedAuthority> authorities;

	private final boolean active;

	private final boolean locked;

	public UserDetailsImpl(final String username, final Collection<GrantedAuthority> authorities,
			final boolean active, final boolean locked) {
		this.username = username;
		// Wraps the given collection unmodifiably without copying it, so changes the caller makes
		// to it still show; a null collection throws NullPointerException.
		this.authorities = Collections.unmodifiableCollection(authorities);
		this.active = active;
		this.locked = locked;
	}

	@Override
	public Collection<GrantedAuthority> getAuthorities() {
		return authorities;
	}

	@Override
	public String getPassword() {
		return null;
	}

	@Override
	public String getUsername() {
		return username;
	}

	@Override
	public boolean isAccountNonExpired() {
		return true;
	}

	@Override
	public boolean isAccountNonLocked() {
		// Inverts the locked flag, so a locked user gives false.
		return !locked;
	}

	@Override
	public boolean isCredentialsNonExpired() {
		return true;
	}

	@Override
	public boolean isEnabled() {
		// An inactive user is reported as disabled.
		return active;
	}

	@Override
	public String toString() {
		return username;
	}
}
