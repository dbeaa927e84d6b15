package com.ralnoro.svcs.federation.rest.util;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.user.UserServiceInterface;

import java.rmi.RemoteException;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;

/**
 * Authenticates the user name and password of a request's Basic header through the platform's user
 * service. The authentication keeps both, so that the user session factory finds the caller's user
 * and the federation services pass the password on to a server that prompts for it.
 */
public class UserServiceAuthenticationProvider implements AuthenticationProvider {
	private Logger _log = LoggerFactory.getLogger(getClass());

	private final UserServiceInterface _userService;

	public UserServiceAuthenticationProvider(UserServiceInterface userService) {
		_userService = userService;
	}

	public Authentication authenticate(Authentication authentication) {
		String username = authentication.getName();
		String password = String.valueOf(authentication.getCredentials());
		try {
			_userService.newUser(username, password, null).destroy();
		} catch (ServiceException | RemoteException e) {
			_log.debug("User " + username + " not authenticated", e);
			throw new BadCredentialsException(e.getLocalizedMessage(), e);
		}
		return new UsernamePasswordAuthenticationToken(username, password, Collections.emptyList());
	}

	public boolean supports(Class<?> authentication) {
		return UsernamePasswordAuthenticationToken.class.isAssignableFrom(authentication);
	}
}
