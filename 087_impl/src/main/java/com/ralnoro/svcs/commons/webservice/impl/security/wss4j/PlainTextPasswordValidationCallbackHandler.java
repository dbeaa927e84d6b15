/*
 * Turns WS-Security username tokens from incoming SOAP requests into Spring Security
 * authentications and removes them again after each request. Plain-text principals, and digest
 * principals whose user has an entry in the token store, go through authenticate. It builds a
 * username/password token with HTTP request details, asks the authentication manager, and puts the
 * result in the thread's Spring context and, when a converter is set, in the client context
 * holder. handleUsernameToken hands stored passwords back to the framework. handleCleanup revokes
 * stateless authentications and clears both thread-local contexts, so it must follow every
 * authenticated request on a thread.
 */
package com.ralnoro.svcs.commons.webservice.impl.security.wss4j;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.authentication.impl.SpringToSasSecurityContextConverter;
import com.ralnoro.svcs.security.authentication.web.RevokableAuthentication;

import java.io.IOException;
import java.util.Map;

import javax.security.auth.callback.UnsupportedCallbackException;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.ws.security.WSConstants;
import org.apache.ws.security.WSPasswordCallback;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.WSUsernameTokenPrincipal;
import org.springframework.security.authentication.AbstractAuthenticationToken;
import org.springframework.security.authentication.AuthenticationDetailsSource;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.cas.ServiceProperties;
import org.springframework.security.cas.web.authentication.ServiceAuthenticationDetails;
import org.springframework.security.cas.web.authentication.ServiceAuthenticationDetailsSource;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;
import org.springframework.ws.soap.security.callback.CleanupCallback;
import org.springframework.ws.soap.security.wss4j.callback.AbstractWsPasswordCallbackHandler;
import org.springframework.ws.soap.security.wss4j.callback.UsernameTokenPrincipalCallback;
import org.springframework.ws.transport.WebServiceConnection;
import org.springframework.ws.transport.context.TransportContext;
import org.springframework.ws.transport.context.TransportContextHolder;
import org.springframework.ws.transport.http.HttpServletConnection;

public class PlainTextPasswordValidationCallbackHandler extends AbstractWsPasswordCallbackHandler {

	private static final Logger logger = Logger.getLogger(PlainTextPasswordValidationCallbackHandler.class);

	private AuthenticationManager authenticationManager;

	/**
	 * The default is built from a fresh ServiceProperties and can be replaced through the setter.
	 * It is only consulted when the transport is an HTTP servlet connection.
	 */
	private AuthenticationDetailsSource<HttpServletRequest, ServiceAuthenticationDetails> authenticationDetailsSource =
			new ServiceAuthenticationDetailsSource(new ServiceProperties());

	/**
	 * When true, a rejected authentication clears the context but is not rethrown, so the request
	 * goes on without an authentication. ServiceException failures are rethrown either way.
	 */
	private boolean ignoreFailure = false;

	// Security token store
	private Map<String, String> tokenStore;

	// Gives an authenticated caller the security context of the authentication client too
	private SpringToSasSecurityContextConverter securityContextConverter;

	public void setAuthenticationManager(AuthenticationManager authenticationManager) {
		this.authenticationManager = authenticationManager;
	}

	public void setAuthenticationDetailsSource(
			AuthenticationDetailsSource<HttpServletRequest, ServiceAuthenticationDetails> authenticationDetailsSource) {
		this.authenticationDetailsSource = authenticationDetailsSource;
	}

	public void setIgnoreFailure(boolean ignoreFailure) {
		this.ignoreFailure = ignoreFailure;
	}

	/**
	 * Only the manager is checked. A null token store is allowed: handleUsernameToken then throws
	 * and digest principals skip authentication.
	 */
	public void afterPropertiesSet() throws Exception {
		Assert.notNull(authenticationManager, "authenticationManager is required");
	}

	/**
	 * Set a map-type bean implementing a security token store.
	 * (Bean must implement <code>java.util.Map</code>).
	 */
	public void setSecurityTokenStore(Map<String, String> tokenStore) {
		this.tokenStore = tokenStore;
	}

	public void setSecurityContextConverter(SpringToSasSecurityContextConverter securityContextConverter) {
		this.securityContextConverter = securityContextConverter;
	}

	@Override
	protected void handleCleanup(CleanupCallback callback) throws IOException, UnsupportedCallbackException {
		// The finally block clears both holders even if revoke throws, so a reused thread never
		// carries this request's authentication into the next one.
		try {
			SecurityContext context = SecurityContextHolder.getContext();

			if ((null != context) &&
				(context.getAuthentication() instanceof RevokableAuthentication)) {

				RevokableAuthentication revokableAuthentication = (RevokableAuthentication) context.getAuthentication();

				// Authentications that are not stateless are left unrevoked, but the thread's
				// context is still cleared below.
				if (revokableAuthentication.isStateless()) {
					//revoke only if stateless mode requested.
					revokableAuthentication.revoke();
				}
			}

		} finally {
			//The security context needs to be cleared.
			SecurityContextHolder.clearContext();
			com.ralnoro.svcs.authentication.client.SecurityContextHolder.clear();
		}
	}

	/**
	 * Details are attached only when a transport context exists and its connection is an
	 * HttpServletConnection; otherwise the token goes to the manager without details. authenticate
	 * calls this before the manager, so the manager sees the details.
	 */
	protected void setDetails(AbstractAuthenticationToken auth) {
		TransportContext tc = TransportContextHolder.getTransportContext();
		if (null != tc) {
			WebServiceConnection wsc = tc.getConnection();
			if (wsc instanceof HttpServletConnection) {
				auth.setDetails(authenticationDetailsSource.buildDetails(((HttpServletConnection) wsc).getHttpServletRequest()));
			}
		}
	}

	@Override
	protected void handleUsernameToken(WSPasswordCallback callback) throws IOException, UnsupportedCallbackException {

		// Use security token store to supply password (if available)
		// Otherwise, assume user name token uses proprietary token,
		// which is not supported.
		if (null == this.tokenStore) {
			// Without a store there is no source of passwords for this callback, so the request
			// fails here.
			throw new IOException(new WSSecurityException(7, "unhandledToken", new String[] { "Security token store not configured" }));
		}

		String identifier = callback.getIdentifier();

		// The identifier is the lookup key. An absent entry fails the request instead of leaving
		// the password unset; a found one is returned on the callback for the token to be checked
		// against.
		String token = this.tokenStore.get(identifier);
		if (null == token) {
			throw new IOException(new WSSecurityException(4));
		}
		callback.setPassword(token);

	}

	@Override
	protected void handleUsernameTokenPrincipal(UsernameTokenPrincipalCallback callback) throws IOException,
	UnsupportedCallbackException {

		// WSS4J 1.6 reports a PasswordText token here, with the password it carries (WSS4J 1.5
		// handed it to handleUsernameTokenUnknown): it is authenticated with that password.
		if (WSConstants.PASSWORD_TEXT.equals(callback.getPrincipal().getPasswordType())) {
			authenticate(callback.getPrincipal().getName(), callback.getPrincipal().getPassword());
			return;
		}

		// Only digest principals continue, and only with a configured store. Any other password
		// type returns with no authentication and no error.
		if (! "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordDigest"
				.equals(callback.getPrincipal().getPasswordType()) ||
				null == tokenStore) {

			// password not digested or token store not available,
			// so no (pre-) authentication ...
			return;
		}

		WSUsernameTokenPrincipal principal = callback.getPrincipal();
		if (null == principal) {
			throw new IOException(new WSSecurityException(4));
		}

		// Get user name
		String principalName = principal.getName();
		// A null, empty or whitespace-only name, for example "  ", is rejected.
		if (! StringUtils.hasText(principalName)) {
			throw new IOException(new WSSecurityException(4));
		}

		// Get password (from the security token store)
		String token = this.tokenStore.get(principalName);
		// A user with no stored password returns quietly without authentication, unlike
		// handleUsernameToken, which throws for a missing entry.
		if (null != token) {
			// Authenticate with user name and password
			authenticate(principalName, token);
		}

	}

	/**
	 * The result of the authentication manager is stored in the thread's security context (and,
	 * through the converter, in the authentication client's security context holder). On
	 * failure the context is cleared first, so no earlier authentication survives. The exception
	 * is rethrown unless ignoreFailure is set.
	 */
	protected void authenticate(String principal, String credential) throws IOException {
		try {
			AbstractAuthenticationToken token = new UsernamePasswordAuthenticationToken(principal, credential);

			setDetails(token);

			// The manager may throw AuthenticationException or return the authenticated result;
			// nothing below runs on failure.
			Authentication authResult = authenticationManager.authenticate(token);

			if (logger.isDebugEnabled()) {
				logger.debug("Authentication success: " + authResult.toString());
			}

			// The result goes into the context before the converter runs, because the converter is
			// given that context.
			SecurityContextHolder.getContext().setAuthentication(authResult);
			if (null != securityContextConverter) {
				com.ralnoro.svcs.authentication.client.SecurityContextHolder.set(
						securityContextConverter.convert(SecurityContextHolder.getContext()));
			}

		} catch (AuthenticationException failed) {
			if (logger.isDebugEnabled()) {
				logger.debug("Authentication request for user '" + principal + "' failed: " + failed.toString());
			}

			// Clearing here drops any authentication left from earlier on this thread, so a
			// failure never leaves a previous user authenticated.
			SecurityContextHolder.clearContext();

			if (!ignoreFailure) {
				throw new IOException(new WSSecurityException(5, null, null, failed));
			}

		} catch (ServiceException failed) {
			// This path ignores ignoreFailure and always rejects the request.
			SecurityContextHolder.clearContext();
			throw new IOException(new WSSecurityException(5, null, null, failed));
		}
	}

	/**
	 * The token's identifier is taken as the principal and the callback's password as the
	 * credential. For example, identifier "alice" with password "secret" is authenticated as
	 * alice/secret.
	 */
	protected void handleUsernameTokenUnknown(WSPasswordCallback callback) throws IOException,
	UnsupportedCallbackException {

		String identifier = callback.getIdentifier();

		authenticate(identifier, callback.getPassword());
	}


}
