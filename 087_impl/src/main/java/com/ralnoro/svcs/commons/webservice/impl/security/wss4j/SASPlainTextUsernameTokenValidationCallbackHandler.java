/*
 * Authenticates plain-text UsernameTokens by logging on to the authentication service with the
 * token's username and password. The resulting security context is stored in
 * SecurityContextHolder. When the security layer sends a cleanup callback after the request,
 * handleCleanup logs that context off and clears the holder, so logon and cleanup form a pair
 * around each request.
 */
package com.ralnoro.svcs.commons.webservice.impl.security.wss4j;

import com.ralnoro.svcs.authentication.client.AuthenticationException;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.io.IOException;

import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.log4j.Logger;
import org.apache.ws.security.WSPasswordCallback;
import org.apache.ws.security.WSSecurityException;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;
import org.springframework.ws.soap.security.callback.CleanupCallback;
import org.springframework.ws.soap.security.wss4j.callback.AbstractWsPasswordCallbackHandler;

public class SASPlainTextUsernameTokenValidationCallbackHandler
	extends AbstractWsPasswordCallbackHandler
	implements InitializingBean {

	/**
	 * Used for both logon and logoff. afterPropertiesSet requires it to be set.
	 */
	protected AuthenticationServiceInterface authenticationService;

	private static final Logger logger = Logger.getLogger(SASPlainTextUsernameTokenValidationCallbackHandler.class);

	public void setAuthenticationService(AuthenticationServiceInterface authenticationService) {

		this.authenticationService = authenticationService;
	}

	public void afterPropertiesSet() throws Exception {

		Assert.notNull(authenticationService, "authenticationService is required");
	}

	protected void handleUsernameTokenUnknown(WSPasswordCallback callback)
				throws IOException, UnsupportedCallbackException {

		SecurityContext secContext;
		// The callback carries the username as its identifier and the password exactly as sent in
		// the token.
		String username = callback.getIdentifier();
		String password = callback.getPassword();

		if (logger.isDebugEnabled()) 
			logger.debug("logon user");
		
		try {
			// A successful logon becomes the current context, which handleCleanup later reads back
			// to log off.
			secContext = authenticationService.logon(username,password);
			SecurityContextHolder.setSecurityContext(secContext);
		} catch (AuthenticationException e) {
			// The failure is wrapped in an IOException whose cause is a FAILED_AUTHENTICATION
			// WSSecurityException, so the security layer treats the request as not authenticated.
			throw new IOException(new WSSecurityException(WSSecurityException.FAILED_AUTHENTICATION));
		}

		if (logger.isDebugEnabled()) 
			logger.debug("login successful");
	}

	protected void handleCleanup(CleanupCallback callback)
			throws IOException, UnsupportedCallbackException {

		SecurityContext context = SecurityContextHolder.getSecurityContext();
		// Only a context that has a key is logged off and cleared. Otherwise the holder is left
		// untouched.
		if (context != null && context.getKey() != null) {
			// Logoff errors are swallowed so that the holder is still cleared.
			try {
				authenticationService.logoff(context);
			} catch (Exception e) {
				//ignore
			}
			SecurityContextHolder.clear();
		}
	}
}
