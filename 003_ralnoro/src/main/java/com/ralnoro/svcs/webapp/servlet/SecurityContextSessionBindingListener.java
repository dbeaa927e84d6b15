/*
 * Disconnects the user's platform session when the container unbinds this listener from the HTTP
 * session, and does nothing on bind. The constructor stores the security context and
 * authentication service for that single call, so the listener must be bound before the session
 * ends.
 */
package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.apache.log4j.Logger;

/**
 * Kept in a user's HTTP session: when the HTTP session ends (or the listener is replaced), the
 * application disconnects from the user's platform session through the authentication service.
 */
public class SecurityContextSessionBindingListener implements HttpSessionBindingListener, Serializable
{
	private static final long serialVersionUID = 1L;

	private static final Logger logger = Logger.getLogger(SecurityContextSessionBindingListener.class);

	private final SecurityContext securityContext;

	/**
	 * Transient, so after the session is serialized and restored this is null, and valueUnbound
	 * then skips the disconnect.
	 */
	private final transient AuthenticationServiceInterface authenticationService;

	public SecurityContextSessionBindingListener(SecurityContext securityContext,
			AuthenticationServiceInterface authenticationService)
	{
		this.securityContext = securityContext;
		this.authenticationService = authenticationService;
	}

	public void valueBound(HttpSessionBindingEvent event)
	{
	}

	public void valueUnbound(HttpSessionBindingEvent event)
	{
		if (null != securityContext && null != authenticationService)
		{
			// Skips building the message string when debug logging is off.
			if (logger.isDebugEnabled())
			{
				logger.debug("HTTP session " + event.getSession().getId() + " ended; disconnecting from session "
						+ securityContext.getKey() + ".");
			}
			authenticationService.disconnect(securityContext);
		}
	}
}
