/*
 * Acts as Spring Security's role hierarchy: besides the authorities passed in, the signed-in
 * caller gains one authority for each application action that the user service reports as granted
 * under the configured application name. The caller is read from the thread's security context,
 * not from the authorities argument, so the result depends on which thread makes the call.
 */
package com.ralnoro.svcs.authorization.helper;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.security.ApplicationAuthorization;
import com.ralnoro.services.user.UserServiceInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.security.access.hierarchicalroles.RoleHierarchy;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Resolves the capabilities of the current user: the authorities a user reaches are the user's own
 * and the application's actions that the metadata server grants the user.
 */
public class OMRCapabilityResolver implements RoleHierarchy {

	private static final Logger logger = LogManager.getLogger(OMRCapabilityResolver.class);

	private final UserServiceInterface userService;

	private final String applicationName;

	public OMRCapabilityResolver(final UserServiceInterface userService, final String applicationName) {
		this.userService = userService;
		this.applicationName = applicationName;
	}

	@Override
	public Collection<? extends GrantedAuthority> getReachableGrantedAuthorities(
			final Collection<? extends GrantedAuthority> authorities) {
		// The given authorities are copied so that they are kept and come first; when no caller is
		// signed in, this copy is all that is returned.
		List<GrantedAuthority> reachable = new ArrayList<GrantedAuthority>(authorities);
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		if (authentication == null) {
			return reachable;
		}
		try {
			List<ApplicationAuthorization> actions = userService.getUser(authentication.getName())
					.getActions(applicationName);
			for (ApplicationAuthorization action : actions) {
				if (action.isGranted()) {
					reachable.add(new SimpleGrantedAuthority(action.getActionIdentifier()));
				}
			}
		} catch (ServiceException | RemoteException e) {
			// A failed lookup is logged, and the caller keeps only the given authorities instead
			// of the call failing.
			logger.error("Could not resolve the capabilities of " + authentication.getName(), e);
		}
		return reachable;
	}
}
