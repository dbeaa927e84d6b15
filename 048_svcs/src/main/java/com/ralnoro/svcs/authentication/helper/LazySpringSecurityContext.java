package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.user.SimpleUserIdentity;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.svcs.authentication.client.LoginPreservingAuthenticationToken;

import javax.servlet.http.HttpServletRequest;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Collections;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.security.authentication.AuthenticationDetailsSource;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.cas.authentication.CasAuthenticationToken;
import org.springframework.security.cas.web.authentication.ServiceAuthenticationDetails;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.context.SecurityContextImpl;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;

/**
 * <p>
 * Provides lazy initialization of a Spring SecurityContext. The context is only
 * authenticated when first accessed, using either a password, a one-time password
 * generated from a trusted user context, or a UserDetailsService.
 * </p>
 * 
 *
 */
class LazySpringSecurityContext implements SecurityContext, Serializable{
	private static final Logger logger = LogManager.getLogger(LazySpringSecurityContext.class);


	private static final long serialVersionUID = 1L;
	/**
	 * Null until first access. It is reset to null when a CAS proxy ticket can no longer be
	 * obtained, which forces a new authentication.
	 */
	SecurityContext sc;
	private final String loginId;
	private String password;
	private UserDetailsService userDetailsService;

	private AuthenticationManager authenticationManager;

	private AuthenticationDetailsSource<HttpServletRequest, ServiceAuthenticationDetails> authenticationDetailsSource;
	/**
	 * All accessors are synchronized, so other threads wait on the monitor. Only a re-entrant call
	 * on the building thread sees this flag as true.
	 */
	private boolean initializing;
	/**
	 * Milliseconds since the epoch. It is compared against intervalCheck, which is also in
	 * milliseconds.
	 */
	private long lastAccessed;
	private long intervalCheck;
	
	private UserContextInterface trustedUserContext;
	
	/**
	 * Stop using this constuctor!
	 */
	@Deprecated
	LazySpringSecurityContext(
			final AuthenticationDetailsSource<HttpServletRequest, ServiceAuthenticationDetails> authenticationDetailsSource, 
			final String loginId,
			final UserDetailsService userDetailsService) {

		// Warns on every construction, naming the client application when
		// ClientApplicationNameHolder has one.
		String appName = ClientApplicationNameHolder.get();
		String message = "Creating a lazy non-CAS SecurityContext.";
		if (null != appName) {
			message += " Offending application appears to be '" + appName + "'.";
		}
		logger.warn(message);
		this.loginId = loginId;
		this.userDetailsService = userDetailsService;
		this.authenticationDetailsSource = authenticationDetailsSource;
	}

	/**
	 * Use this constructor to provide login services integration.
	 * 
	 * @param loginId username that can be used to generate a OTP
	 * @param password password corresponding to username
	 * @param authenticationManager Spring authentication manager bean
	 * @param intervalCheck Interval in milliseconds between CAS PT re-generation checks.
	 */
	LazySpringSecurityContext(
			final AuthenticationDetailsSource<HttpServletRequest, ServiceAuthenticationDetails> authenticationDetailsSource, 
			final String loginId,
			final String password, 
			final AuthenticationManager authenticationManager,
			final long intervalCheck) {
		this.loginId = loginId;
		this.password = password;
		this.authenticationManager = authenticationManager;
		this.intervalCheck = intervalCheck;
		this.authenticationDetailsSource = authenticationDetailsSource;
	}

	/**
	 * Use this constructor to provide login services integration.
	 * 
	 * @param loginId username that can be used to generate a OTP
	 * @param trustedUserContext a trusted user context that can be used to generate a OTP from loginId
	 * @param authenticationManager Spring authentication manager bean
	 * @param intervalCheck Interval in milliseconds between CAS PT re-generation checks.
	 */
	LazySpringSecurityContext(
			final AuthenticationDetailsSource<HttpServletRequest, ServiceAuthenticationDetails> authenticationDetailsSource, 
			final String loginId,
			final UserContextInterface trustedUserContext,
			final AuthenticationManager authenticationManager,
			final long intervalCheck,
			final UserDetailsService userDetailsService) {
		// Password stays null, so getCredential takes the OTP path through the trusted user
		// context.
		this(authenticationDetailsSource, loginId, (String)null, authenticationManager, intervalCheck);
		this.trustedUserContext = trustedUserContext;
		this.userDetailsService = userDetailsService;
	}

	/**
	 * Tries the password first, then an OTP from the trusted context. Returns null when neither is
	 * available or OTP generation fails, and the caller then falls back to the UserDetailsService.
	 */
	private UserIdentityInterface getCredential() {
		if (null == loginId) {
			throw new NullPointerException("Login ID cannot be null");
		}
		if (null != password) {
			return new SimpleUserIdentity(loginId, password, null);
		} else if (null != trustedUserContext) {
			try {
				// OTP failures are logged and swallowed, which leads to the null return below.
				return trustedUserContext.getAuthServer().generatePassword(loginId);
			} catch (ServiceException e) {
				logger.warn("Could not generate OTP for " + loginId, e);
			} catch (RemoteException e) {
				logger.warn("Could not generate OTP for " + loginId, e);
			}
		}
		return null;
	}

	private synchronized SecurityContext getSecurityContextWithAuthManager() {
		if (initializing) {
			// Re-entrant call while the context is being built; give up
			// and return null -- the thread that is constructing the
			// context will eventually assign to sc.
			return null;
		}
		// Regenerate PT if past our access interval check.
		if (sc != null) {
			// Only CAS tokens are rechecked. For other tokens lastAccessed is not refreshed here,
			// so the test repeats on each later call.
			long elapsed = System.currentTimeMillis() - lastAccessed;
			if (elapsed > intervalCheck) {
				Authentication existingToken = sc.getAuthentication();
				if (existingToken instanceof CasAuthenticationToken) {
					CasAuthenticationToken token = (CasAuthenticationToken) existingToken;
					// A null proxy ticket means the CAS authentication can no longer proxy, so sc
					// is dropped and rebuilt below. A ticket that is obtained only restarts the
					// interval.
					if (token.getAssertion().getPrincipal().getProxyTicketFor(
							"http://LazySecurityContext") == null) {
						sc = null;
					}
					lastAccessed = System.currentTimeMillis();

				}
			}
		}

		if (sc == null) {
			UserIdentityInterface user = getCredential();
			if (null == user) {
				if (null != userDetailsService) {
					logger.warn("Username and password not provided and could not obtain OTP, falling back to deprecated non-CAS authentication");
					// The fallback does not set initializing; it returns sc directly if one
					// already exists.
					return getSecurityContextWithUserDetailsService();
				} else {
					throw new IllegalStateException("Username and password not provided, could not obtain OTP, and UserDetailsService not provided.");
				}
			}

			// guard against re-entrant calls while authenticating
			initializing = true;
			// The finally clears the flag even when authentication throws. sc then stays null and
			// the next access retries.
			try {
				sc = SpringSecurityContextFactory.newAuthenticatedSecurityContext(
						user.getPrincipal().toString(), 
						user.getCredential().toString(), 
						authenticationManager, authenticationDetailsSource);
				lastAccessed = System.currentTimeMillis();
			} finally {
				initializing = false;
			}
		}
		return sc;
	}
	
	private synchronized SecurityContext getSecurityContextWithUserDetailsService() {		
		if (sc != null) {
			return sc;
		}
		// A random value that is never a real password. It becomes the credential of the resulting
		// token.
		String credentials = UUID.randomUUID().toString();
		UsernamePasswordAuthenticationToken preAuthToken = new UsernamePasswordAuthenticationToken(loginId, credentials, Collections.emptySet());
		// Run the UserDetailsService lookup under a pre-authenticated context,
		// restoring the previous context afterwards.
		SecurityContext scBefore = SecurityContextHolder.getContext();
		SecurityContext preAuthSC = new SecurityContextImpl();
		preAuthSC.setAuthentication(preAuthToken);
	
		SecurityContextHolder.setContext(preAuthSC);
		UserDetails userDetails;
		try {
			userDetails = userDetailsService.loadUserByUsername(loginId);
		} finally {
			SecurityContextHolder.setContext(scBefore);
		}
		Authentication authToken = new LoginPreservingAuthenticationToken(userDetails, credentials, userDetails.getAuthorities(), loginId);
		sc = new SecurityContextImpl();
		sc.setAuthentication(authToken);
		return sc;
	}

	private synchronized SecurityContext getSecurityContext() {
		// Without an authentication manager, as with the deprecated constructor, only the
		// UserDetailsService path is used.
		if (authenticationManager != null) {
			return getSecurityContextWithAuthManager();
		} else {
			return getSecurityContextWithUserDetailsService();
		}
	}

	@Override
	public Authentication getAuthentication() {
		SecurityContext sc = getSecurityContext();
		// Null only for a re-entrant call while the context is being built.
		return sc == null? null : sc.getAuthentication();
	}

	@Override
	public void setAuthentication(final Authentication authentication) {
		SecurityContext sc = getSecurityContext();
		if (null == sc) {
			throw new RuntimeException("LazySecurityContext is being initialized.  Can't set the Authentication object on it.");
		} else {
			sc.setAuthentication(authentication);
		}
	}

	/**
	 * Serialize the wrapped Spring context rather than this wrapper.
	 */
	private Object writeReplace() throws ObjectStreamException {
		// If nothing has accessed the context yet, sc is null and null is written. The lazy
		// credentials are never serialized.
		return this.sc;
	}
}
