package com.ralnoro.svcs.authentication.impl;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.helper.SecurityContextFactory;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;

import java.rmi.RemoteException;

import org.springframework.security.authentication.AuthenticationTrustResolver;
import org.springframework.security.authentication.AuthenticationTrustResolverImpl;

/**
 * Converts the Spring Security context of a signed-in caller into the security context of the
 * caller's local session (the user session factory's session for the caller's authentication).
 * A caller who is not signed in (no or an anonymous authentication) has none.
 */
public class LocalSessionSecurityContextConverter implements SpringToSasSecurityContextConverter {

	private final AuthenticationTrustResolver trustResolver = new AuthenticationTrustResolverImpl();

	private UserSessionFactory userSessionFactory;

	public void setUserSessionFactory(UserSessionFactory userSessionFactory) {
		this.userSessionFactory = userSessionFactory;
	}

	public SecurityContext convert(org.springframework.security.core.context.SecurityContext securityContext)
			throws ServiceException, RemoteException {
		if (securityContext.getAuthentication() == null || trustResolver.isAnonymous(securityContext.getAuthentication())) {
			return null;
		}
		return SecurityContextFactory.newSecurityContext(userSessionFactory.getLocalSession(securityContext));
	}
}
