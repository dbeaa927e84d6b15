package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.services.InitializationException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.discovery.DiscoveryService;
import com.ralnoro.services.discovery.DiscoveryServiceInterface;
import com.ralnoro.services.discovery.ServiceNotAvailableException;
import com.ralnoro.services.discovery.ServiceTemplate;
import com.ralnoro.services.security.AuthenticationServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.services.util.JAASUtil;

import javax.servlet.http.HttpServletRequest;

import java.rmi.RemoteException;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.authentication.AbstractAuthenticationToken;
import org.springframework.security.authentication.AuthenticationDetailsSource;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.cas.web.authentication.ServiceAuthenticationDetails;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.context.SecurityContextImpl;
import org.springframework.security.core.userdetails.AuthenticationUserDetailsService;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.util.Assert;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Helper object that bridges the {@link SecurityContext} contract into a specific
 * <code>org.springframework.security.Context</code>.
 */
public class SpringSecurityContextFactory {

	private static final Logger logger = LogManager.getLogger(SpringSecurityContextFactory.class);
	/**
	 * Default for intervalCheck, which is handed to each lazy context; setIntervalCheck overrides
	 * it.
	 */
	private static final long DEFAULT_INTERVAL_CHECK = 15000L;

	private long intervalCheck = DEFAULT_INTERVAL_CHECK;
	private AuthenticationManager authenticationManager;
	private UserDetailsService userDetailsService;
	private AuthenticationDetailsSource<HttpServletRequest, ServiceAuthenticationDetails> authenticationDetailsSource;
	/**
	 * These three fields are volatile so the double-checked lazy lookups below see fully published
	 * values without taking the lock.
	 */
	private volatile UserContextInterface trustedUserContext;
	private volatile UserServiceInterface userService;
	private volatile AuthenticationServiceInterface authenticationService;
	/**
	 * One lock is shared by both lazy lookups. getTrustedUserContext calls
	 * getAuthenticationService while holding it, which works because Java monitors are reentrant.
	 */
	private final Object serviceDiscoveryLock = new Object();

	/**
	 * Obsolete mutator for the {@link UserDetailsService}; sets the same
	 * service as {@link #setUserDetailsService(UserDetailsService)}.
	 * 
	 * @param loginIdUserDetailsService
	 *            the UserDetailsService being used for OTP password generation
	 *            resource
	 */
	@Deprecated
	public void setLoginIdUserDetailsService(final UserDetailsService loginIdUserDetailsService) {
		userDetailsService = loginIdUserDetailsService;
	}

	/**
	 * Mutator for the {@link UserDetailsService}.
	 * 
	 * @param userDetailsService
	 *            the UserDetailsService that is to be used to convert the SAS
	 *            identity into an identity that Spring Security can leverage
	 */
	@Deprecated
	public void setUserDetailsService(final UserDetailsService userDetailsService) {
		this.userDetailsService = userDetailsService;
	}

	/**
	 * Required mutator for setting the Spring Security AuthenticationManager
	 * 
	 * @param authenticationManager
	 *            the Spring Security AuthenticationManager implementation that
	 *            is to be used
	 */
	public void setAuthenticationManager(final AuthenticationManager authenticationManager) {
		this.authenticationManager = authenticationManager;
	}

	/**
	 * Mutator for the {@link AuthenticationDetailsSource}. This object is
	 * required for using the SecurityContextFactory as a SOAP client.
	 * 
	 * @param authenticationDetailsSource
	 *            must not be null if using the SecurityContextFactory as a SOAP
	 *            client
	 */
	@Autowired(required = false)
	public void setAuthenticationDetailsSource(
			final AuthenticationDetailsSource<HttpServletRequest, ServiceAuthenticationDetails> authenticationDetailsSource) {
		this.authenticationDetailsSource = authenticationDetailsSource;
	}

	/**
	 * Mutator for the {@link UserServiceInterface}.
	 * 
	 * @param userService
	 *            optional Metadata {@link UserServiceInterface} used to
	 *            collect necessary Metadata-specific user details
	 */
	@Autowired(required = false)
	public void setUserService(final UserServiceInterface userService) {
		this.userService = userService;
	}

	/**
	 * Mutator for the {@link UserContextInterface} of a "trusted" user allowed
	 * to generate OTP credentials. This is user that typically is the
	 * Applications SAS Trust ID.
	 * 
	 * @param trustedUserContext
	 *            optional user with at least the "User Manager / Generate OTPs"
	 *            capability
	 */
	@Autowired(required = false)
	public void setTrustedUserContext(@Qualifier("metadataUser") final UserContextInterface trustedUserContext) {
		this.trustedUserContext = trustedUserContext;
	}

	@Autowired(required=false)
	public void setAuthenticationService(final AuthenticationServiceInterface authenticationService) {
		this.authenticationService = authenticationService;
	}
	
	/**
	 * Discovered on first use when not injected. On any discovery failure a warning is logged and
	 * null is returned; the field stays null, so the next call tries again.
	 */
	public AuthenticationServiceInterface getAuthenticationService() {
		if (null == authenticationService) {
			synchronized(serviceDiscoveryLock) {
				if (null == authenticationService) {
					DiscoveryServiceInterface discoveryService = DiscoveryService.defaultInstance();
					Class<?> [] authServiceClassArr = new Class<?> [] {AuthenticationServiceInterface.class};
					try {
						ServiceTemplate serviceTemplate = new ServiceTemplate(authServiceClassArr);
						authenticationService = (AuthenticationServiceInterface) discoveryService.findService(serviceTemplate);
					} catch (InitializationException e) {
						logger.warn("Could not initialize platform service to find AuthenticationService for OTP generation.", e);
					} catch (ServiceNotAvailableException e) {
						logger.warn("Could not find AuthenticationService for OTP generation.", e);
					} catch (RemoteException e) {
						logger.warn("Could not find AuthenticationService for OTP generation.", e);
					} catch (ServiceException e) {
						logger.warn("Could not find AuthenticationService for OTP generation.", e);
					}
				}
			}
		}
		return authenticationService;
	}

	/**
	 * When not injected, the trusted user is built from the "trusteduser" JAAS option of the
	 * authentication service's login configuration. Null is returned when the user service, the
	 * authentication service or that option is missing, or when the lookup throws RemoteException;
	 * later calls retry.
	 */
	public UserContextInterface getTrustedUserContext() {
		if (null == trustedUserContext) {
			synchronized(serviceDiscoveryLock) {
				if (null == trustedUserContext) {
					// try to create trustedUser identity from the userService.	
					logger.warn("No trusted user context set, trying UserService to create trusted context");
					if (null != userService) {
						AuthenticationServiceInterface authenticationService = getAuthenticationService();
						if (null != authenticationService) {							
							try {
								String trustedUsername = JAASUtil.getJAASOption(userService.getServiceConfiguration().getEnvironment(),
										 authenticationService.getLoginConfigAppName(), "trusteduser");
								if (null != trustedUsername) {
									trustedUserContext = userService.getUser(trustedUsername);
								} else {
									logger.warn("Could not find trusted username in JAAS config.");
								}
							} catch (RemoteException e) {
								logger.warn("Could not create UserContext for sastrust@saspw, giving up", e);
							}
						} else {
							logger.warn("No authentication service set and could not discover it");
						}
					} else {
						logger.warn("No local UserService set, giving up");
					}
				}
			}

		}
		return trustedUserContext;
	}

	/**
	 * Not validated; the value is passed unchanged to the lazy contexts built afterwards.
	 */
	public void setIntervalCheck(final long intervalCheck) {
		this.intervalCheck = intervalCheck;
	}

	/**
	 * Creates a Spring security context authenticated on the
	 * provided userid.
	 * 
	 * @param userid
	 *            the unique userid of the user for which a Spring "context" is
	 *            created
	 * @param authenticationUserDetailsService
	 *            the service used to load the user for which you wish to
	 *            populate your context with
	 * @return the authenticated context
	 */
	@Deprecated
	public static SecurityContext newSecurityContext(final String userid, 
		final AuthenticationUserDetailsService<Authentication> authenticationUserDetailsService) {
	    // A random UUID serves as a throwaway credential for both tokens.
	    Assert.notNull(userid, "Userid is required.");
		Assert.notNull(authenticationUserDetailsService, "AuthenticationUserDetailsService is required.");

		String credentials = UUID.randomUUID().toString();
		UsernamePasswordAuthenticationToken preAuthToken = new UsernamePasswordAuthenticationToken(userid, credentials);
		
		// The thread's current authentication is swapped for the pre-authentication token only
		// while the user details load. The finally block restores it even when loading throws,
		// including a null authentication.
		Authentication authBefore = SecurityContextHolder.getContext().getAuthentication();
		// Expose the pre-authentication token while the user details are loaded.
		SecurityContextHolder.getContext().setAuthentication(preAuthToken);
		UserDetails userDetails;
		
		try {
			userDetails = authenticationUserDetailsService.loadUserDetails(preAuthToken);
		} finally {
			// Keep auth state before/after method call consistent, even if
			// it's set to null (unauthenticated).
			SecurityContextHolder.getContext().setAuthentication(authBefore);
		}

		// The resulting token carries the loaded user details as principal, along with their
		// authorities.
		UsernamePasswordAuthenticationToken authToken = new UsernamePasswordAuthenticationToken(userDetails, credentials, userDetails.getAuthorities());

		SecurityContext ctx = new SecurityContextImpl();
        ctx.setAuthentication(authToken);
		
		return ctx;
	}

	/**
	 * Generates a SecurityContext for a loginId by creating an unlocked OTP
	 * credential on the fly. The loginId must map to a SAS user identity that
	 * can exist in the underlying Spring authentication domain.
	 * 
	 * @param loginId
	 *            user to create an authenticated SecurityContext for
	 * @return OTP-authenticated SecurityContext generated and associated with
	 *         provided loginId
	 */
	@Deprecated
	public SecurityContext newSecurityContextWithLoginId(final String loginId) {
		// This variant is always lazy and never uses the trusted user.
		Assert.notNull(loginId, "loginId is required.");
		return new LazySpringSecurityContext(authenticationDetailsSource, loginId, userDetailsService);
	}

	/**
	 * Generates a SecurityContext for a loginId by creating an unlocked OTP
	 * credential on the fly. The loginId must map to a SAS user identity that
	 * can exist in the underlying Spring authentication domain.
	 * 
	 * @param loginId
	 *            user to create an authenticated SecurityContext for
	 * @param lazy
	 *            true: the OTP is generated "lazily" during authentication
	 *            false: the OTP is generated once, then immediately
	 *            authenticated.
	 * @return OTP-authenticated SecurityContext generated and associated with
	 *         provided loginId.
	 */
	public SecurityContext newSecurityContextWithLoginId(final String loginId, final boolean lazy) {
		// A missing trusted user always throws RuntimeException. When lazy, the trusted user is
		// handed to the lazy context. Otherwise a one-time password is generated now and
		// authenticated immediately.
		Assert.notNull(loginId, "loginId is required.");
		UserContextInterface trustedUser = getTrustedUserContext();
		String failureMessage = "Could not generate OTP for " + loginId;
		if (null != trustedUser) {
			if (lazy) {
				// Lazy scenario: the trusted user generates the OTP when authentication is needed
				return new LazySpringSecurityContext(authenticationDetailsSource, loginId, 
						trustedUser, authenticationManager, intervalCheck,
						userDetailsService);
			} else {
				try {
					// ServiceException and RemoteException are rethrown as RuntimeException
					// carrying only the message; the cause is logged. An AuthenticationException
					// from authentication propagates unchanged.
					UserIdentityInterface userId = trustedUserContext.getAuthServer().generatePassword(loginId);
					return newAuthenticatedSecurityContext(userId.getPrincipal().toString(),
							userId.getCredential().toString(), authenticationManager, authenticationDetailsSource);
				} catch (ServiceException e) {
					logger.error(failureMessage, e);
					throw new RuntimeException(failureMessage);
				} catch (RemoteException e) {
					logger.error(failureMessage, e);
					throw new RuntimeException(failureMessage);
				}

			}
		} else {
			failureMessage += ". No trusted user set for SecurityContext generation.";
			logger.error(failureMessage);
			throw new RuntimeException(failureMessage);
		}
	}

	/**
	 * Creates a new {@link SecurityContext} for the given credentials; the
	 * authentication is performed lazily.
	 * 
	 * @param loginId
	 *            The user's login credential (aka userid or loginid) for which
	 *            a {@link SecurityContext} is to be created
	 * @param password
	 *            The user's password
	 * @return the authenticated SecurityContext
	 */
	public SecurityContext newSecurityContext(final String loginId, final String password) {
		// Always lazy; see the three-argument overload.
		return newSecurityContext(loginId, password, true);
	}
	
	/**
	 * Attached when no servlet request is bound to the thread. It is a single shared instance so
	 * that it can be recognized after authentication and removed.
	 */
	private static final ServiceAuthenticationDetails DEFAULT_DETAILS = new ServiceAuthenticationDetails() {
		private static final long serialVersionUID = 1L;

		@Override
		public String getServiceUrl() {
			return "http://com.ralnoro.svcs.authentication.helper.SpringSecurityContextFactory";
		}
	};
	
	/**
	 * Creates a new {@link SecurityContext} and populates it with the
	 * authentication obtained for the given credentials.
	 * 
	 * @param loginId
	 *            The user's login credential (aka userid or loginid) for which
	 *            a {@link SecurityContext} is to be created.
	 * @param password
	 *            The user's password. Can be an OTP.
	 * @param authenticationManager
	 *            The configured authentication manager instance for which
	 *            authentication will take place.
	 * @param authenticationDetailsSource
	 *            The authentication details used for additional information
	 *            about the authentication request.
	 * @return the authenticated SecurityContext
	 * @throws AuthenticationException
	 *             if authentication fails
	 */
	public static SecurityContext newAuthenticatedSecurityContext(final String loginId, final String password, 
			final AuthenticationManager authenticationManager,
			final AuthenticationDetailsSource<HttpServletRequest, ServiceAuthenticationDetails> authenticationDetailsSource)
			throws AuthenticationException {
		UsernamePasswordAuthenticationToken upAuth = new UsernamePasswordAuthenticationToken(loginId, password);

		// We need to simulate the Details that would be added in the Filter. However, we might not
		// have a Servlet Request to do so. This attempts to use one if possible, otherwise configure
		// default details.
		RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
		ServiceAuthenticationDetails details = null;
		// The details source is consulted only when a servlet request is bound to the thread, so
		// it must be non-null in that case.
		if (attributes instanceof ServletRequestAttributes) {
		    details = authenticationDetailsSource.buildDetails(((ServletRequestAttributes) attributes).getRequest());
		} else {
		    details = DEFAULT_DETAILS;
		}
		upAuth.setDetails(details);

		// Get the authentication from the authentication manager
		Authentication auth = authenticationManager.authenticate(upAuth);
		
		// If we used the default details we may remove them from the
		// authentication
		if (auth instanceof AbstractAuthenticationToken) {
		    // The anonymous class keeps Object.equals, so only the shared default instance is
		    // stripped; details built from a real request stay on the result.
		    if (DEFAULT_DETAILS.equals(auth.getDetails())) {
		        ((AbstractAuthenticationToken)auth).setDetails(null);
		    }
		}

		SecurityContext sc = new SecurityContextImpl();
        sc.setAuthentication(auth);
        
        return sc;
	}

	/**
	 * Creates a new {@link SecurityContext} and populates it with the given
	 * credentials.
	 * 
	 * @param loginId
	 *            The user's login credential (aka userid or loginid) for which
	 *            a {@link SecurityContext} is to be created
	 * @param password
	 *            The user's password
	 * @param lazy
	 *            If true, attempts to always authenticate only when
	 *            authentication is needed. If false, attempts to authenticate
	 *            immediately.
	 * @return the authenticated SecurityContext
	 */
	public SecurityContext newSecurityContext(final String loginId, final String password, final boolean lazy) {
		// Both values must be non-null, or Assert throws IllegalArgumentException. When not lazy,
		// authentication happens here and a failure surfaces as AuthenticationException.
		Assert.notNull(loginId, "loginId is required.");
		Assert.notNull(password, "password is required.");
		if (lazy) {
			return new LazySpringSecurityContext(authenticationDetailsSource, loginId, password, authenticationManager, intervalCheck);
		} else {
			return newAuthenticatedSecurityContext(loginId, password, authenticationManager, authenticationDetailsSource);
		}
	}
}
