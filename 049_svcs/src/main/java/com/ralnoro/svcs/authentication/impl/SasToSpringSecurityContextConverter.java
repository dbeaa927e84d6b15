package com.ralnoro.svcs.authentication.impl;

import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * Converts the security context of the authentication client into a Spring Security context.
 */
public interface SasToSpringSecurityContextConverter {

	/** The Spring Security context of the user, or null when there is none. */
	org.springframework.security.core.context.SecurityContext convert(SecurityContext securityContext);
}
