/*
 * Provides the shared session-token logic for the token-validation handlers. checkTokenExpiry
 * looks up the session for the configured secured user and the token key, and throws an
 * authentication failure when none exists. reconnect rebuilds a security context from the key
 * through the authentication service and makes it current in SecurityContextHolder. handleCleanup
 * calls disconnect, which undoes that reconnection after the request. Subclasses are expected to
 * call checkTokenExpiry and then reconnect during validation.
 */
package com.ralnoro.svcs.commons.webservice.impl.security.wss4j;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.io.IOException;

import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.log4j.Logger;
import org.apache.ws.security.WSSecurityException;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;
import org.springframework.ws.soap.security.callback.CleanupCallback;
import org.springframework.ws.soap.security.wss4j.callback.AbstractWsPasswordCallbackHandler;

public class SASTokenValidationCallbackHandlerBase extends AbstractWsPasswordCallbackHandler
	implements InitializingBean {

	private static final Logger logger = Logger.getLogger(SASTokenValidationCallbackHandlerBase.class);
	
	/**
	 * Looks up sessions by the secured user together with the token key.
	 */
	protected SessionServiceInterface sessionService;
	/**
	 * The user passed with every session lookup in checkTokenExpiry.
	 */
	protected UserContextInterface securedUser;
	protected AuthenticationServiceInterface authenticationService;

	public void setSessionService(SessionServiceInterface s) { sessionService = s; }

	public void setSecuredUser(UserContextInterface u) { securedUser = u; }
	
	public void setAuthenticationService(AuthenticationServiceInterface authenticationService) {

		this.authenticationService = authenticationService;
	}

	/**
	 * All three collaborators are required, since checkTokenExpiry, reconnect and disconnect each
	 * use one of them.
	 */
	public void afterPropertiesSet() throws Exception {

		Assert.notNull(authenticationService, "authenticationService is required");
		Assert.notNull(sessionService, "sessionService is required");
		Assert.notNull(securedUser, "securedUser is required");
	}

	/**
	 * Runs on the cleanup callback after the request, so a context reconnected during validation
	 * is released.
	 */
	protected void handleCleanup(CleanupCallback callback) throws IOException, UnsupportedCallbackException {

        logger.debug("Unlocking Session Context");
		disconnect();
	}

	// Make sure the session hasn't expired
	protected SessionContextInterface checkTokenExpiry(String key) throws IOException 
	{
		// See if the session context is null
        SessionContextInterface sessionContext = sessionService.getSessionContext(securedUser, key);
		// A null session context means the key no longer matches a live session, and it is
		// reported as FAILED_AUTHENTICATION.
		if (sessionContext == null) {
			logger.error("Can't get session context - Token Expired");
			throw new IOException(new WSSecurityException(WSSecurityException.FAILED_AUTHENTICATION));
		}
		
		return sessionContext;
	}

	// Reconnect to the security context
	protected boolean reconnect(String key)
	{
		// The context is built from the key alone, and the service returns the reconnected context
		// that replaces it.
		SecurityContext secContext = new SecurityContext(key);
        // A fixed client application name is set before each authentication-service call.
        // disconnect does the same.
        ClientApplicationNameHolder.setName("Web Infra Platfrm Soap Svcs 9.3");
		secContext = authenticationService.reconnect(secContext);
		// A null result or a result without a key counts as a failure. Callers turn false into
		// FAILED_AUTHENTICATION.
		if (secContext == null || secContext.getKey() == null) {
			logger.error("Error reconnecting to security context");
			return false;
		}

		// Make the reconnected context the current one
		logger.debug("Successfully connected to security context");
		// disconnect later reads this context back from the holder.
		SecurityContextHolder.setSecurityContext(secContext);
		
		return true;
	}
	
	// Disconnect from the current security context and clear it
	protected void disconnect()
	{
		SecurityContext context = SecurityContextHolder.getSecurityContext();
		// Only a context that has a key is disconnected and cleared. Otherwise the holder is left
		// as it is.
		if (context != null && context.getKey() != null) {
            ClientApplicationNameHolder.setName("Web Infra Platfrm Soap Svcs 9.3");
			authenticationService.disconnect(context);
			SecurityContextHolder.clear();
		}		
	}
}
