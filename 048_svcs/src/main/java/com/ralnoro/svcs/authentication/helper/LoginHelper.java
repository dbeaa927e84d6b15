package com.ralnoro.svcs.authentication.helper;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The login (user id) of a Spring Security authentication.
 */
public final class LoginHelper {

	private LoginHelper() {
	}

	public static String getLoginForAuthentication(final Authentication authentication) {
		return authentication.getName();
	}

	/**
	 * @return the login of the caller signed in on this thread
	 */
	public static String getCurrentLogin() {
		return getLoginForAuthentication(SecurityContextHolder.getContext().getAuthentication());
	}
}
