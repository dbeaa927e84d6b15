package com.ralnoro.svcs.authentication.helper;

import org.springframework.security.core.Authentication;

/**
 * The login (user id) of a Spring Security authentication.
 */
public final class LoginHelper {

	private LoginHelper() {
	}

	public static String getLoginForAuthentication(final Authentication authentication) {
		return authentication.getName();
	}
}
