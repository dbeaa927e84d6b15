package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.security.ApplicationAuthorization;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextImpl;

/**
 * Helper object that bridges the {@link SecurityContext} contract into a specific
 * <code>org.springframework.security.Context</code>.
 */
public class SecurityContextFactory {

	/**
	 * Session attribute key under which a Spring Authentication can be stored; the class-name
	 * prefix keeps it apart from other session attributes. It is read back whenever a context is
	 * built.
	 */
	public static final String AUTHENTICATION_TOKEN_KEY = SecurityContextFactory.class.getName()
			+ ".authenticationToken";

	/**
	 * Creates a new {@link SecurityContext} and populates it with the data from the provided
	 * {@link UserContextInterface}. Service-specific details passed back via the User Service are added back to the
	 * new {@link SecurityContext}.
	 * 
	 * @param sessionContext
	 *            the session context to use to extract the user's data from
	 * @return a new {@link SecurityContext} object with the information from the user's context
	 * @throws RemoteException
	 *             could not collect all the necessary data to create a {@link SecurityContext}; there was a problem
	 *             communicating with the systems from which the needed data is obtained
	 * @throws ServiceException
	 *             a problem was encountered in communicating with the User Service
	 * 
	 */
	public static SecurityContext newSecurityContext(final SessionContextInterface sessionContext)
			throws RemoteException, ServiceException {

		// The user context comes from the session, so a null session fails with
		// NullPointerException before anything is built.
		return newSecurityContext(sessionContext, sessionContext.getUserContext());
	}

	/**
	 * Creates a new {@link SecurityContext} and populates it with the data from the provided
	 * {@link UserContextInterface}. Service-specific details passed back via the User Service are added back to the
	 * new {@link SecurityContext}.
	 * 
	 * @return a new {@link SecurityContext} object with the information from the user's context
	 * @throws RemoteException
	 *             could not collect all the necessary data to create a {@link SecurityContext}; there was a problem
	 *             communicating with the systems from which the needed data is obtained
	 * @throws ServiceException
	 *             a problem was encountered in communicating with the User Service
	 * 
	 */
	public static SecurityContext newSecurityContext(final UserContextInterface userContext) throws RemoteException,
			ServiceException {

		// The session comes from the user, so a null user fails with NullPointerException before
		// anything is built.
		return newSecurityContext(userContext.getSessionContext(), userContext);
	}
	
	/**
	 * Both public entry points end here. The entity key comes from the session; identity, roles,
	 * groups and capabilities come from the user.
	 */
	private static SecurityContext newSecurityContext(final SessionContextInterface sessionContext,
			final UserContextInterface userContext) throws RemoteException, ServiceException {

		String key = sessionContext.getEntityKey();

		List roles = userContext.getRoles();
		List groups = userContext.getGroups();

		IdentityInterface identity = userContext.getPerson();
		
		String id = null;
		String name = null;
		
		// A person identity takes precedence. Its name becomes the id, and its display name
		// becomes the name, or its description when the display name is null or blank. Without a
		// person, the user context's unique id and name are used instead.
		if(null != identity) {
			id = identity.getName();
			name = identity.getDisplayName();
			if (null == name || "".equals(name.trim())) {
				name = identity.getDescription();
			}
		} else {
			id = userContext.getUniqueId();
			name = userContext.getName();
		}

		// create the new SecurityContext object
		SecurityContext ctx = new SecurityContext(key, id, 
				name, roles, groups);

		// Get capabilities granted and denied by the server
		ArrayList<String> allowedCapabilities = new ArrayList<String>();
		ArrayList<String> deniedCapabilities = new ArrayList<String>();
		
		// Get the application authorizations for the AppServer and/or for the SAS Application Infrastructure
		List<ApplicationAuthorization> authorizations = new ArrayList<ApplicationAuthorization>();
		// Actions for the current client application are added first, then the shared
		// infrastructure actions. The lists are merged without removing duplicates, so an action
		// granted by one and denied by the other ends up in both lists.
		authorizations.addAll(userContext.getActions(ClientApplicationNameHolder.getName()));
		authorizations.addAll(userContext.getActions("SAS Application Infrastructure"));
		
		// Each authorization goes into exactly one list, decided only by isGranted.
		for (ApplicationAuthorization authorization : authorizations) {
			String actionIdentifier = authorization.getActionIdentifier();
			if (authorization.isGranted())
				allowedCapabilities.add(actionIdentifier);
			else
				deniedCapabilities.add(actionIdentifier);
		}
			ctx.setAllowedCapabilities(allowedCapabilities);
			ctx.setDeniedCapabilities(deniedCapabilities);

		// If a session context contains a Spring Authentication token, use it.
		Authentication token = (Authentication) sessionContext.getAttribute(AUTHENTICATION_TOKEN_KEY);
		// The Spring context is attached only when a token was stored under the key. A stored
		// attribute that is not an Authentication makes the cast above throw ClassCastException.
		if (null != token) {
			SecurityContextImpl springCtx = new SecurityContextImpl();
			springCtx.setAuthentication(token);
			ctx.setSpringSecurityContext(springCtx);
		}

		return ctx;

	}

}
