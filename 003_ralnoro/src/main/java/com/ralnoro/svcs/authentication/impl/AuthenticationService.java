/*
 * Authenticates callers by userid and password, by JAAS Subject, by Subject parts or by a client
 * token map, and turns each resulting user context into a session held by the session service,
 * handing back a SecurityContext whose key later calls use to find that session again. All logon
 * paths, public-user admission and clone end in startSession, which can refuse a second login
 * through the cache, creates the session and records a first lock for the calling application.
 * Reconnect adds a lock for the calling application, disconnect releases that application's newest
 * lock and asks the session to destroy itself, and logoff releases every lock before destroying
 * it. The per-application lock lists live in a session attribute, and each change to them runs
 * under a ReentrantLock per session key kept in a static map shared by all instances. The
 * remaining methods add, match and remove identities on a session's user context, hand out a
 * one-time content server credential and check nonces.
 */
package com.ralnoro.svcs.authentication.impl;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.framework.commons.holders.TargetApplicationNameHolder;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.preferences.SASProfileInterface;
import com.ralnoro.services.InitializationException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.DAVRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.security.BadHostLoginServiceException;
import com.ralnoro.services.security.ConnectRefusedLoginServiceException;
import com.ralnoro.services.security.CredentialLoginServiceException;
import com.ralnoro.services.security.ExpiredPasswordLoginServiceException;
import com.ralnoro.services.security.NetworkLoginServiceException;
import com.ralnoro.services.security.ServerPausedServiceException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.NonPersonAuthenticationException;
import com.ralnoro.services.user.ProfileInterface;
import com.ralnoro.services.user.SimpleUserIdentity;
import com.ralnoro.services.user.SubjectAuthenticator;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.services.user.UserInitializationException;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.svcs.authentication.client.AuthenticationException;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.authentication.client.IdentityServiceInterface;
import com.ralnoro.svcs.authentication.client.IntegratedWindowsAuthenticationServiceInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;
import com.ralnoro.svcs.authentication.client.SubjectMatter;
import com.ralnoro.svcs.authentication.client.SubjectProviderInterface;
import com.ralnoro.svcs.authentication.client.WSAuthenticationServiceInterface;
import com.ralnoro.svcs.authentication.helper.LogoffContextListener;
import com.ralnoro.svcs.authentication.helper.SecurityContextFactory;
import com.ralnoro.svcs.authentication.sasauth.SubjectlessProvider;
import com.ralnoro.svcs.authentication.scs.ContentServerCredential;
import com.ralnoro.svcs.authentication.scs.ContentServerCredentialResolver;
import com.ralnoro.svcs.authentication.scs.CredentialResolutionException;
import com.ralnoro.svcs.authentication.scs.cluster.CacheInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.security.auth.Subject;

import org.apache.log4j.Logger;
import org.apache.log4j.MDC;

/**
 * Implements five service interfaces over collaborators injected through setters; userService,
 * sessionService and configService have no defaults and every logon path uses all three, while
 * subjProvider, authenticationDomain and defaultCredentialMechanism start with defaults.
 */
public class AuthenticationService implements AuthenticationServiceInterface, WSAuthenticationServiceInterface, ContentServerCredentialResolver,
	IdentityServiceInterface, IntegratedWindowsAuthenticationServiceInterface
{

	/**
	 * Creates user contexts and identities, and rebuilds a user from bytes in clone.
	 */
	private UserServiceInterface userService;
	/**
	 * Passed as the caller to every sessionService.getSessionContext lookup in this class.
	 */
	private UserContextInterface securedUser;
	private SessionServiceInterface sessionService;
	private ConfigurationServiceInterface configService;
	/**
	 * Source of the Subject for the no-argument logon; replaceable through setSubjectProvider.
	 */
	private SubjectProviderInterface subjProvider = new SubjectlessProvider();
	/**
	 * Domain used by the two-argument logon.
	 */
	private String authenticationDomain = "DefaultAuth";
	/**
	 * When non-null, logoff runs on this executor and its failures are only logged; when null,
	 * logoff runs inline and rethrows.
	 */
	private Executor executor;
	/**
	 * Holds a marker per logged-in user name; startSession reads and writes it only when policy
	 * disables concurrent logins.
	 */
	private CacheInterface cache;
	private SimpleNonceStore nonceStore;
	/**
	 * Mechanism given to identities whose mechanism is null, in both addIdentities and match, so
	 * adding and matching default the same way.
	 */
	private String defaultCredentialMechanism = "simple";

	private static final Logger logger = Logger.getLogger(AuthenticationServiceInterface.class);
	/**
	 * Name of the session attribute holding a Map from application name to the List of lock
	 * objects that application holds on the session.
	 */
	private static final String LOCK_OBJECTS_KEY = "sas.authentication.locks";
	/**
	 * Name used when ClientApplicationNameHolder has none; reconnect applies no profile defaults
	 * and adds no lock for it.
	 */
	private static final String UNNAMED_CLIENT_APP = "Unnamed_Client";
	/**
	 * Settings key read by handlePublicUser; only a value that Boolean.parseBoolean reads as true
	 * admits public users.
	 */
	private static final String APP_PUBLIC_ID_ALLOWED = "App.PublicIdAllowed";
	/**
	 * Static, so shared by all instances: maps a session key to the ReentrantLock that serializes
	 * changes to that session's lock-map attribute.
	 */
	private static final Map locks = new ConcurrentHashMap();

	/**
	 * Needed only when the concurrent-login policy is on, since startSession dereferences the
	 * cache only then.
	 */
	public void setCache(CacheInterface c)
	{
		this.cache = c;
	}

	public void setExecutor(Executor e)
	{
		this.executor = e;
	}

	public void setUserService(UserServiceInterface u)
	{
		this.userService = u;
	}

	public void setUser(UserContextInterface u)
	{
		this.securedUser = u;
	}

	public void setSessionService(SessionServiceInterface s)
	{
		this.sessionService = s;
	}

	public void setConfigurationService(ConfigurationServiceInterface c)
	{
		this.configService = c;
	}

	public void setSubjectProvider(SubjectProviderInterface s)
	{
		this.subjProvider = s;
	}

	public void setAuthenticationDomain(String domain)
	{
		this.authenticationDomain = domain;
	}
	
	public void setNonceStore(SimpleNonceStore nonceStore)
	{
		this.nonceStore = nonceStore;
	}

	public void setDefaultCredentialMechanism(String mechanism)
	{
		this.defaultCredentialMechanism = mechanism;
	}
	
	//implementation of ContentServerCredentialResolver interface

	@Override
	public ContentServerCredential getContentServerCredential(String remoteSessionContextKey, String sessionContextMapKey)
		throws CredentialResolutionException
	{
		// Returns the principal and credential of the user's identity in the domain of a
		// DAVRepositoryInterface repository listed for the session's user.
		try
		{
			SessionContextInterface sessionContext = sessionService.getSessionContext(this.securedUser, remoteSessionContextKey);
			if (null == sessionContext)
			{
				throw new CredentialResolutionException("Unable to resolve credential. The remoteSessionContextKey did not match a session context in the system.");
			}

			Map m = (Map) sessionContext.getAttribute(sessionContextMapKey);
			// Removing before the null check makes the attribute single-use: a second call with
			// the same map key reads null and fails as a possible replay.
			sessionContext.removeAttribute(sessionContextMapKey);
			if (null == m)
			{
				throw new CredentialResolutionException("Unable to resolve credential. The map key did not correspond to an actual attribute; possible replay attempt...");
			}

			UserContextInterface userContext = sessionContext.getUserContext();

			String domain = null;
			List repositories = userContext.getRepositories();
			// The loop does not stop at the first match, so the last DAVRepositoryInterface wins;
			// DAV repositories in domains D1 then D2 yield D2.
			for (Iterator it = repositories.iterator(); it.hasNext();)
			{
				RepositoryInterface repository = (RepositoryInterface) it.next();
				if (repository instanceof DAVRepositoryInterface)
				{
					domain = repository.getDomain();
				}
			}

			if (null != domain)
			{
				UserIdentityInterface identity = userContext.getIdentityByDomain(domain);
				return new ContentServerCredential(identity.getPrincipal(), identity.getCredential());
			}
		}
		catch (RemoteException e)
		{
			// Both failures are logged with their stack trace and rethrown as
			// CredentialResolutionException carrying only the message.
			logger.error(e.getMessage(), e);
			throw new CredentialResolutionException("Unable to resolve credential: " + e.getMessage());
		}
		catch (IllegalStateException e)
		{
			logger.error(e.getMessage(), e);
			throw new CredentialResolutionException("Unable to resolve credential: " + e.getMessage());
		}

		// Reached when no repository is a DAVRepositoryInterface, leaving domain null.
		throw new CredentialResolutionException("Unable to resolve credential.");
	}

	// implementation of AuthenticationServiceInterface methods

	public SecurityContext logon(String userid, String password)
		throws AuthenticationException
	{
		// Delegates with the configured authenticationDomain, "DefaultAuth" unless
		// setAuthenticationDomain changed it.
		return logon(userid, password, this.authenticationDomain);
	}

	public SecurityContext logon(String userid, String password, String domain)
		throws AuthenticationException
	{
		// The quiesce check runs before any credential is checked, so a quiesced service refuses
		// the attempt with code 5 without contacting the user service.
		checkServiceState(userid);
		boolean isInfo = logger.isInfoEnabled();
		if (isInfo) {
			logger.info("Authenticating user '" + userid + "' for domain '" + domain + "'...");
		}
		try {
			// The application label passed is built by getLoggedClientApplicationName, and the
			// options carry the log correlator when the thread has one.
			UserContextInterface user = this.userService.newUser(null, userid, password, domain, null, getLoggedClientApplicationName(), getUserServiceOptions());

			// startSession can still refuse the login, for example with code 8 when the user is
			// already logged in and concurrent logins are disabled.
			return startSession(user);
		} catch (RemoteException e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());

		} catch (AuthenticationException e) {
			// An AuthenticationException, such as one from startSession, is rethrown unchanged;
			// the specific catches below precede ServiceException and Exception because Java takes
			// the first matching clause, so each login failure keeps its own code and message.
			throw e;

		} catch (NonPersonAuthenticationException npae) {

			throw new AuthenticationException(7, "Userid and password do not resolve to an identity.");

		} catch (CredentialLoginServiceException clse) {

			throw new AuthenticationException(1, "Bad username or password.");

		} catch (ExpiredPasswordLoginServiceException eplse) {

			throw new AuthenticationException(13, "Password has expired.");

		} catch (BadHostLoginServiceException bhlse) {

			throw new AuthenticationException(2, "Host specified in 'login.config' unknown to DNS.");

		} catch (ConnectRefusedLoginServiceException crlse) {

			throw new AuthenticationException(3, "Trouble accessing metadata server; may not be available.");

		} catch (NetworkLoginServiceException nlse) {

			throw new AuthenticationException(4, "Unable to connect due to network problems.");

		} catch (UserInitializationException e) {
			// The exception still carries a user context; handlePublicUser decides from
			// application settings whether that user may get a session.
			return handlePublicUser(userid, e);
		} catch (ServerPausedServiceException e) {
			throw new AuthenticationException(12, e.getMessage());
		} catch (ServiceException e) {
			logger.error(e.getMessage(), e);
			// Other service failures and unexpected exceptions are logged with their stack trace
			// and become RuntimeExceptions holding only the message.
			throw new java.lang.RuntimeException(e.getMessage());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new java.lang.RuntimeException(e.getMessage());
		}
	}

	/**
	 * Admits a user whose initialization failed only when the target application, or failing that
	 * the client application, is registered and allows public ids; otherwise the pending user is
	 * destroyed and code 6 is thrown. With an empty target name and a null client name,
	 * "Unnamed_Client" is the name looked up.
	 */
	private SecurityContext handlePublicUser(String userid, UserInitializationException e)
		throws AuthenticationException
	{
		String clientApplicationName = TargetApplicationNameHolder.getName();
		if ((null == clientApplicationName) || ("".equals(clientApplicationName))) {
			clientApplicationName = getClientApplicationName();
		}

		UserInitializationException uie = e;
		if (this.configService.isRegistered(clientApplicationName)) {
			Properties props = this.configService.getSettings(clientApplicationName);
			// Null settings, a missing key, or a value parseBoolean reads as false, such as "yes",
			// all fall through to the rejection path below.
			if ((props != null) && (props.containsKey("App.PublicIdAllowed"))) {
				String publicIsAllowed = props.getProperty("App.PublicIdAllowed");
				if (Boolean.parseBoolean(publicIsAllowed)) {
					if (logger.isInfoEnabled()) {
						logger.info("Application, '" + clientApplicationName + "', allows Public Ids; permitting user with id '" + userid + "' to log in.");
					}

					// The session starts for the user carried by the exception; its id and name
					// are then set to userid, which for Subject and token logons is the literal
					// "SubjectBasedUser".
					SecurityContext s = startSession(uie.getUser());
					s.setId(userid);
					s.setName(userid);
					return s;
				}
			}
		}

		try {
			UserContextInterface user = uie.getUser();
			// If destroy fails with a RemoteException it is only logged, and the rejection is
			// still thrown.
			user.destroy();
		} catch (RemoteException re) {
			logger.error("Received exception when attempting to destroy invalid PUBLIC user. This user can be cleaned up via the administrative console.", re);
		}
		throw new AuthenticationException(6, "Requested user is a PUBLIC user, but application '" + clientApplicationName + "' does not support them.");
	}

	public SecurityContext logon()
		throws AuthenticationException
	{
		// A null Subject here points to provider configuration and surfaces as a RuntimeException,
		// not an AuthenticationException.
		Subject subject = this.subjProvider.getSubject();
		if (null == subject) {
			logger.error("JAAS Subject is null; check the configuration of the SubjectProvider for the AuthenticationService.");
			throw new RuntimeException("Null JAAS Subject returned from SubjectProvider.");
		}
		return logon(subject);
	}

	public SecurityContext logon(Subject subject)
		throws AuthenticationException
	{
		if (null == subject) {
			logger.error("Cannot proceed with 'null' JAAS Subject; check the configuration of the SubjectProvider for the calling service.");
			throw new RuntimeException("Null JAAS Subject");
		}
		try
		{
			// Authentication comes first here because the quiesce check needs the user's unique
			// id, unlike the password logon, which checks before authenticating.
			UserContextInterface user = SubjectAuthenticator.newAuthenticatedUser(this.userService, subject, getUserServiceOptions());

			checkServiceState(user.getUniqueId());

			return startSession(user);

		}
		catch (UserInitializationException e) {
			// Subject-based logons have no userid, so a public user admitted here gets the literal
			// name "SubjectBasedUser".
			return handlePublicUser("SubjectBasedUser", e);
		} catch (RemoteException e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());

		} catch (ServiceException e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());
		}
	}

	public SecurityContext logon(SubjectMatter subjectMatter)
		throws AuthenticationException
	{
		// The principals and both credential sets are added into a new Subject's own sets, so
		// later changes to the SubjectMatter collections do not change which elements this Subject
		// holds.
		Subject subject = new Subject();
		subject.getPrincipals().addAll(subjectMatter.getPrincipals());
		subject.getPrivateCredentials().addAll(subjectMatter.getPrivateCredentials());
		subject.getPublicCredentials().addAll(subjectMatter.getPublicCredentials());
		return logon(subject);
	}

	public void addIdentities(SecurityContext securityContext, List<SimpleIdentityInterface> identities)
		throws AuthenticationException
	{
		// Each identity method resolves the session from the SecurityContext key with securedUser
		// as caller and works on its user context; a session without a user context gives code 7.
		String sessionKey = securityContext.getKey();
		try {
			SessionContextInterface session = this.sessionService.getSessionContext(this.securedUser, sessionKey);
			UserContextInterface userContext = session.getUserContext();
			if (userContext == null) {
				logger.error("Tried to add credentials for a session context that did not have an associated user context");
				throw new AuthenticationException(7, "There was no available identity to store the credential(s).");
			}

			for (SimpleIdentityInterface simpleIdentity : identities)
			{
				// A null mechanism becomes defaultCredentialMechanism, the same default match
				// applies, so an identity added without a mechanism can later be removed with the
				// same SimpleIdentityInterface.
				String mechanism = simpleIdentity.getMechanism() == null ? this.defaultCredentialMechanism : simpleIdentity.getMechanism();
				UserIdentityInterface identity = this.userService.newUserIdentity(simpleIdentity.getPrincipal(), simpleIdentity.getCredential(), simpleIdentity.getDomain(), mechanism);
				// Identities are added in list order; a failure partway leaves the earlier ones
				// added.
				userContext.addIdentity(identity);
			}

		} catch (RemoteException e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());

		} catch (ServiceException e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Null-safe equality: two nulls are equal, a null and a non-null are not, otherwise equals
	 * decides.
	 */
	private static boolean areEqual(Object one, Object two)
	{
		if (one == null)
		{
			if (two == null)
			{
				return true;
			}
			return false;
		}

		return one.equals(two);
	}

	/**
	 * Returns the user's identities whose principal, credential and mechanism all equal a
	 * candidate's, searching only that candidate's domain; null candidates and
	 * non-UserIdentityInterface entries are skipped, and an identity matching two candidates is
	 * listed twice.
	 */
	private List<UserIdentityInterface> match(UserContextInterface userContext, List<SimpleIdentityInterface> candidates) throws RemoteException, ServiceException
	{
		List<UserIdentityInterface> matches = new ArrayList<UserIdentityInterface>(candidates.size());
		for (SimpleIdentityInterface simpleIdentity : candidates)
		{
			if (simpleIdentity == null)
			{
				// ignore
				continue;
			}

			// Defaulting the mechanism as addIdentities does lets a candidate with a null
			// mechanism match an identity stored with the default.
			String simpleMechanism = simpleIdentity.getMechanism() == null ? this.defaultCredentialMechanism : simpleIdentity.getMechanism();

			List<?> userIdentities = userContext.getIdentitiesByDomain(simpleIdentity.getDomain(), false, null);
			for (Object idObj : userIdentities)
			{
				if (idObj instanceof UserIdentityInterface)
				{
					UserIdentityInterface userIdentity = (UserIdentityInterface)idObj;
					if (areEqual(userIdentity.getPrincipal(), simpleIdentity.getPrincipal())
							&& areEqual(userIdentity.getCredential(), simpleIdentity.getCredential())
							&& areEqual(userIdentity.getMechanism(), simpleMechanism))
					{
						matches.add(userIdentity);
					}
				}
			}
		}

		return matches;
	}

	public void removeIdentities(SecurityContext securityContext, List<SimpleIdentityInterface> identities)
		throws AuthenticationException
	{
		String sessionKey = securityContext.getKey();
		try {
			SessionContextInterface session = this.sessionService.getSessionContext(this.securedUser, sessionKey);
			UserContextInterface userContext = session.getUserContext();
			if (userContext == null) {
				logger.error("Tried to remove identities for a session context that did not have an associated user context");
				throw new AuthenticationException(7, "There was no available identity from which to remove the credential(s).");
			}

			// match builds a separate list first, so removeIdentity is never called while a list
			// returned by the user context is being walked here.
			for (UserIdentityInterface identity : match(userContext, identities))
			{
				userContext.removeIdentity(identity);
			}
		} catch (RemoteException e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());
		} catch (ServiceException e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());
		}
	}

	public void removeAllIdentities(SecurityContext securityContext)
		throws AuthenticationException
	{
		String sessionKey = securityContext.getKey();
		try {
			SessionContextInterface session = this.sessionService.getSessionContext(this.securedUser, sessionKey);
			UserContextInterface userContext = session.getUserContext();
			if (userContext == null) {
				logger.error("Tried to remove identities for a session context that did not have an associated user context");
				throw new AuthenticationException(7, "There was no available identity from which to remove the credential(s).");
			}
			// Removes every UserIdentityInterface entry of the user context, whatever its domain.
			List<?> identityList = userContext.getIdentities();
			for (Object identity : identityList)
			{
				if (identity instanceof UserIdentityInterface)
					userContext.removeIdentity((UserIdentityInterface)identity);
			}
		} catch (RemoteException e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());
		}
	}

	public void setPrimaryStickyFlag(SecurityContext securityContext, String authDomain, boolean value)
	{
		String sessionKey = securityContext.getKey();
		try {
			SessionContextInterface session = this.sessionService.getSessionContext(this.securedUser, sessionKey);
			UserContextInterface userContext = session.getUserContext();
			// A null authDomain means the domain of the user's authentication server.
			if (authDomain == null)
			{
				authDomain = userContext.getAuthServer().getDomain();
			}
			// true hands the work to enableLocalAdminMode; false clears the sticky flag only on
			// identities in that domain that are both primary and sticky.
			if (value)
			{
				userContext.enableLocalAdminMode(authDomain);
			}
			else
			{
				List<?> identities = userContext.getIdentitiesByDomain(authDomain, false, null);
				for (Object idObj : identities)
				{
					if (idObj instanceof SimpleUserIdentity)
					{
						SimpleUserIdentity ident = (SimpleUserIdentity) idObj;
						if (ident.isPrimary() && ident.isSticky())
						{
							ident.setSticky(value);
							// After the flag changes the identity is removed and added back, so
							// the user context takes in the changed entry through addIdentity.
							userContext.removeIdentity(ident);
							userContext.addIdentity(ident);
						}
					}
					else
					{
						// Identities of other classes cannot have the flag changed here and are
						// only logged at warn level.
						logger.warn("Could not set sticky flag on identity class " + idObj.getClass().toString());
					}
				}
			}
		} catch (RemoteException e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());
		} catch (ServiceException e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());
		}
	}

	public void removeIdentitiesForDomain(SecurityContext securityContext, String domain) throws AuthenticationException {
		String sessionKey = securityContext.getKey();
		try {
			SessionContextInterface session = this.sessionService.getSessionContext(this.securedUser, sessionKey);
			UserContextInterface userContext = session.getUserContext();
			if (userContext == null) {
				logger.error("Tried to remove credentials for a session context that did not have an associated user context");
				throw new AuthenticationException(7, "There was no available identity from which to remove the credential(s).");
			}

			// Removes every UserIdentityInterface registered for the given domain; identities in
			// other domains stay.
			List<?> identities = userContext.getIdentitiesByDomain(domain, false, null);
			for (Object idObj : identities)
			{
				if (idObj instanceof UserIdentityInterface)
					userContext.removeIdentity((UserIdentityInterface)idObj);
			}
		} catch (RemoteException e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());
		} catch (ServiceException e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());
		}
	}

	// implementation of methods for IntegratedWindowsAuthenticationServiceInterface

	@Override
	public SecurityContext logonIWA(Map<String, byte[]> tokens)
		throws AuthenticationException
	{
		try {
			HashMap<String, Map<String, byte[]>> advancedOptions = new HashMap<String, Map<String, byte[]>>();
			// The token map goes to the user service under the "ClientToken" option with no userid
			// or password; the user is created from the tokens alone.
			advancedOptions.put("ClientToken", tokens);
			UserContextInterface user = this.userService.newUser(null, getLoggedClientApplicationName(), advancedOptions);

			// As with Subject logon, the quiesce check needs the unique id, so it runs after the
			// user exists.
			checkServiceState(user.getUniqueId());

			return startSession(user);

		} catch (UserInitializationException e) {
			return handlePublicUser("SubjectBasedUser", e);
		} catch (RemoteException e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());

		} catch (ServiceException e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());
		}
	}
	// implementation of methods for WS-Authentication

	public SecurityContext reconnect(SecurityContext passedContext)
	{
		// Reattaches a caller to an existing session by key and returns a new SecurityContext for
		// it, or null when the key matches no session.
		String app = getClientApplicationName();
		if (logger.isDebugEnabled()) {
			logger.debug("Reconnecting session for application '" + app + "'.");
		}
		SecurityContext newContext = null;
		try
		{
			SessionContextInterface sessionContext = null;
			String token = passedContext.getKey();

			// The unnamed client only gets the lookup; no profile defaults are applied and no lock
			// is added for it.
			if (app.equals(UNNAMED_CLIENT_APP))
			{
				sessionContext = this.sessionService.getSessionContext(this.securedUser, token);
			}
			else
			{
				sessionContext = this.sessionService.getSessionContext(this.securedUser, token);
				if (null != sessionContext) {
					UserContextInterface userContext = sessionContext.getUserContext();
					ProfileInterface profile = null;
					ProfileInterface sasProfile = null;

					try
					{
						// A ServiceException from either profile call is logged at info level and
						// reconnect continues without applying profile defaults.
						profile = userContext.getProfile();
						sasProfile = profile.getProfile("SAS");
					} catch (ServiceException se) {
						logger.info("No SAS profile is available for the current user. The user is likely a public user and is not able to save user preferences.", se);
					}

					if ((null != sasProfile) && ((sasProfile instanceof SASProfileInterface))) {
						SASProfileInterface spi = (SASProfileInterface) sasProfile;
						Properties props = this.configService.getSettings(app);
						// The calling application's settings become the default properties of the
						// user's profile, when the profile is of the type checked above.
						spi.setDefaultProperties(props);
					}

					// Each reconnect adds one lock entry for this application and each disconnect
					// releases one; two reconnects from application A leave two locks in A's list,
					// and the first disconnect leaves one.
					lockSession(sessionContext);
				}

			}
			if (sessionContext != null) {
				newContext = SecurityContextFactory.newSecurityContext(sessionContext);
			} else {
				logger.error(new StringBuilder().append("Attempt to reconnect the '").append(app).append("' application to Session Service failed ").append("with an unmatched session context id '").append(token).append("'.").toString());
			}
			return newContext;
		}
		catch (RemoteException e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());

		}
		catch (ServiceException e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Ends a session completely; runs on the executor when one is set, otherwise on the caller's
	 * thread.
	 */
	public void logoff(final SecurityContext security)
	{
		Runnable r = new Runnable()
		{
			public void run()
			{
				try
				{
					String sessionKey = security.getKey();
					SessionContextInterface sessionContext = AuthenticationService.this.sessionService.getSessionContext(AuthenticationService.this.securedUser, sessionKey);
					// An unknown key is only warned about; the message names the user by id, else
					// name, else a fixed placeholder, treating empty strings like null.
					if (null == sessionContext)
					{
						String user = security.getId();
						if ((null == user) || (user.equals("")))
						{
							user = security.getName();
						}
						if ((null == user) || (user.equals(""))) {
							user = "unidentifiable user";
						}
						AuthenticationService.logger.warn(new StringBuilder().append("Logoff requested for invalid session key '").append(sessionKey).append("'; unable to logoff '").append(user).append("'.").toString());

						return;
					}

					AuthenticationService.this.getClientApplicationName();
					// The per-key mutex keeps this cleanup from interleaving with lockSession or
					// disconnect on the same session, which change the same attribute.
					Lock mutex = AuthenticationService.this.getLock(sessionKey);
					mutex.lock();
					try
					{
						Map lockObjects = (Map)sessionContext.getAttribute("sas.authentication.locks");
						// Every lock held by every application is unlocked and each list emptied;
						// the map is then cleared, the key's mutex dropped from the shared map,
						// and the empty map stored back.
						if ((lockObjects != null) && (lockObjects.size() > 0))
						{
							Iterator it = lockObjects.values().iterator();
							while (it.hasNext())
							{
								List locks = (List)it.next();
								Iterator lockIt = locks.iterator();
								while (lockIt.hasNext())
								{
									Object lock = lockIt.next();
									sessionContext.unlock(lock);
								}
								locks.clear();
							}
							lockObjects.clear();
							// After removeLock, a later getLock for this key creates a new
							// ReentrantLock.
							AuthenticationService.this.removeLock(sessionKey);

							sessionContext.setAttribute("sas.authentication.locks", lockObjects);
						}
					}
					finally {
						mutex.unlock();
					}

					// The profile is persisted before the session is destroyed, while its user
					// context is still reachable; persistProfile swallows its own errors.
					AuthenticationService.this.persistProfile(sessionContext);

					sessionContext.destroy();
				} catch (RuntimeException e) {
					if (AuthenticationService.logger.isInfoEnabled())
					{
						AuthenticationService.logger.info("Unable to logoff user: " + e.getMessage(), e);
					}
					// On the executor path failures end here after logging; inline, a
					// RuntimeException is rethrown as is and a checked exception is wrapped, so
					// the caller sees it.
					if (null == AuthenticationService.this.executor)
					{
						throw e;
					}
				}
				catch (Exception e)
				{
					if (AuthenticationService.logger.isInfoEnabled())
					{
						AuthenticationService.logger.info("Unable to logoff user: " + e.getMessage(), e);
					}
					if (null == AuthenticationService.this.executor)
					{
						throw new RuntimeException(e.getMessage());
					}
				}
			}
		};
		if (null != this.executor)
		{
			this.executor.execute(r);
		}
		else
		{
			r.run();
		}
	}

	/**
	 * Starts a second session for a copy of an existing session's user; the attribute named key
	 * must hold a Map and is removed once read, so each key clones at most once, and a missing
	 * session or attribute gives null rather than an exception.
	 */
	public SecurityContext clone(SecurityContext security, String key)
		throws AuthenticationException
	{
		String sessionKey = security.getKey();
		try {
			SessionContextInterface existingSession = this.sessionService.getSessionContext(this.securedUser, sessionKey);
			if (null == existingSession)
			{
				return null;
			}

			Map m = (Map) existingSession.getAttribute(key);
			if (null == m)
			{
				return null;
			}
			existingSession.removeAttribute(key);

			UserContextInterface existingUser = existingSession.getUserContext();

			checkServiceState(existingUser.getUniqueId());

			// The new session gets the user rebuilt by fromByteArray from the existing user's
			// bytes, not the existing user context object.
			byte[] userBytes = existingUser.toByteArray();
			UserContextInterface newUser = this.userService.fromByteArray(userBytes);

			return startSession(newUser);
		} catch (RemoteException e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());
		} catch (ServiceException e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Persists the profile only for users with a person; anything thrown, Errors included, is
	 * caught and logged, at debug with the stack trace or at info with the message alone, so
	 * nothing propagates despite the throws clause.
	 */
	private void persistProfile(SessionContextInterface sessionContext)
		throws RemoteException, ServiceException
	{
		try
		{
			UserContextInterface user = sessionContext.getUserContext();
			if (null != user.getPerson())
			{
				ProfileInterface profile = user.getProfile();
				profile.persist(null, true);
			}
		}
		catch (Throwable t)
		{
			if (logger.isDebugEnabled())
			{
				logger.debug("Received error persisting user profile: " + t.getMessage() + ".", t);
			}
			else if (logger.isInfoEnabled())
			{
				logger.info("Received error persisting user profile: " + t.getMessage() + ".");
			}
		}
	}

	public void disconnect(SecurityContext security)
	{
		try
		{
			String sessionKey = security.getKey();
			SessionContextInterface sessionContext = this.sessionService.getSessionContext(this.securedUser, sessionKey);

			// A missing session or one already pending destruction counts as already gone and is
			// only logged at info level.
			if ((null == sessionContext) || (sessionContext.isDestroyPending()))
			{
				logger.info(new StringBuilder().append("Attempt to disconnect a non-existent session context, '").append(sessionKey).append("'.").append(" It has likely already been destroyed.").toString());

				return;
			}

			try
			{
				// Only the calling application's locks are touched here, unlike logoff, which
				// releases those of every application.
				String app = getClientApplicationName();
				Lock mutex = getLock(sessionKey);
				mutex.lock();
				try
				{
					Map lockObjects = (Map)sessionContext.getAttribute("sas.authentication.locks");
					if ((null != lockObjects) && (lockObjects.size() > 0))
					{
						List locks = (List)lockObjects.get(app);
						if (locks != null)
						{
							if (locks.size() > 0)
							{
								// Releases this application's most recently added lock, last in
								// first out; once its list is empty the application's entry is
								// removed, so a list holding one lock leaves the map without that
								// application.
								Object lock = locks.remove(locks.size() - 1);
								if (lock != null)
									sessionContext.unlock(lock);
							}
							if (locks.size() == 0)
							{
								lockObjects.remove(app);
							}

						}

						// The map is written back even when this application had no entry in it.
						sessionContext.setAttribute("sas.authentication.locks", lockObjects);
					}
				}
				finally {
					mutex.unlock();
				}

				persistProfile(sessionContext);
			}
			catch (Throwable t)
			{
				// Failures while unlocking or persisting are logged here but do not stop the
				// destroy call below.
				if (logger.isDebugEnabled())
				{
					logger.debug("Received error when unlocking session context: " + t.getMessage() + ".", t);
				}
				else if (logger.isInfoEnabled())
				{
					logger.info("Received error when unlocking session context: " + t.getMessage() + ".");
				}

			}

			// Unlike logoff, which calls destroy with no argument, disconnect passes a fixed
			// argument of 30000.
			sessionContext.destroy(30000L);
		} catch (Throwable t) {
			// Any failure of the whole disconnect is logged only at debug level and never reaches
			// the caller.
			if (logger.isDebugEnabled())
			{
				logger.debug("Unable to directly disconnect user: " + t.getMessage() + ". Final cleanup will occur based on SessionService timeout setting.", t);
			}
		}
	}

	/**
	 * Reached from every logon path, handlePublicUser and clone: an optional single-login check,
	 * session creation, a first lock for the calling application, then the SecurityContext.
	 */
	private SecurityContext startSession(UserContextInterface user) throws AuthenticationException {
		try
		{
			boolean concurrentUsersDisabled = concurrentUsersDisabled();
			if (concurrentUsersDisabled)
			{
				String username = user.getName();
				// With concurrent logins disabled, a cache entry under the user's name blocks a
				// second login; the new user context is destroyed before code 8 is thrown.
				if (cache.get("/sas/users/" + username) != null)
				{
					user.destroy();
					throw new AuthenticationException(8, "User " + username + " is already logged in.");
				}
			}

			boolean isDebug = logger.isDebugEnabled();
			if (isDebug) {
				logger.debug("Starting session for user '" + user.getUniqueId() + "'...");
			}
			SessionContextInterface sessionContext = this.sessionService.newSessionContext(user);
			// The user is linked to its new session before the session is looked up again by
			// entity key with securedUser as caller; that looked-up context is the one locked and
			// wrapped.
			user.setSessionContext(sessionContext);
			sessionContext = this.sessionService.getSessionContext(this.securedUser, sessionContext.getEntityKey());
			// Records the calling application's first lock, which a later disconnect or logoff
			// releases.
			lockSession(sessionContext);
			if (concurrentUsersDisabled)
			{
				// The marker is set only once the session exists, and a LogoffContextListener
				// holding the cache is attached to the session.
				this.cache.put("/sas/users/" + user.getName(), Boolean.valueOf(true));
				sessionContext.setAttribute(new LogoffContextListener(this.cache));
			}
			SecurityContext sc = SecurityContextFactory.newSecurityContext(sessionContext);

			if (isDebug) {
				logger.debug("Started session with key '" + sc.getKey() + "' for user '" + user.getUniqueId() + "'.");
			}

			return sc;
		} catch (InitializationException e) {
			try {
				// On each failure the new user context is destroyed first so it does not outlive
				// the failed setup; a RemoteException from destroy is only logged.
				user.destroy();
			} catch (RemoteException re) {
				logger.error(re.getMessage());
			}
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());
		}
		catch (RemoteException e)
		{
			try {
				user.destroy();
			} catch (RemoteException re) {
				logger.error(re.getMessage());
			}
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());
		}
		catch (ServiceException e)
		{
			try {
				user.destroy();
			} catch (RemoteException re) {
				logger.error(re.getMessage());
			}
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Returns normally only when the service is not quiesced, so a returned value is always false
	 * and callers rely on the exception; quiesced gives code 5, and any other exception, including
	 * from isQuiesced, becomes a RuntimeException.
	 */
	private boolean checkServiceState(String userid)
		throws AuthenticationException
	{
		boolean quiesced = true;
		try
		{
			quiesced = this.sessionService.isQuiesced();

			boolean isDebug = logger.isDebugEnabled();
			if (quiesced)
			{
				if (isDebug) {
					logger.debug("Cannot authenticate user '" + userid + "' while SessionService is quiesced.");
				}
				throw new AuthenticationException(5, "System is quiesced.");
			}
		}
		catch (Exception e) {
			// The code-5 exception thrown above lands in this same handler and must be rethrown as
			// is to keep its code.
			if ((e instanceof AuthenticationException))
			{
				throw ((AuthenticationException) e);
			}

			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());
		}
		return quiesced;
	}

	private boolean concurrentUsersDisabled()
	{
		// Reads Policy.DisableConcurrentUserLogins from the infrastructure application's settings;
		// a missing property parses as false, so concurrent logins stay allowed.
		String concurrentUsers = this.configService.getSettings("SAS Application Infrastructure").getProperty("Policy.DisableConcurrentUserLogins");
		return Boolean.parseBoolean(concurrentUsers);
	}

	/**
	 * Adds one lock from sessionContext.lock for the calling application to that application's
	 * list in the lock-map attribute, creating map and list on first use.
	 */
	private void lockSession(SessionContextInterface sessionContext)
	{
		try
		{
			String app = getClientApplicationName();

			if (this.logger.isDebugEnabled())
			{
				this.logger.debug("Locking SAS Session for '" + app + "'...");
			}

			String key = sessionContext.getEntityKey();
			Lock mutex = getLock(key);
			mutex.lock();
			try
			{
				// Reading and writing the attribute under the per-key mutex keeps two threads
				// locking the same session from each building and storing their own map.
				Map lockObjects = (Map)sessionContext.getAttribute("sas.authentication.locks");
				if (null == lockObjects)
				{
					lockObjects = new HashMap();
				}

				Object lock = sessionContext.lock(app);
				List locks = (List)lockObjects.get(app);
				if (null == locks)
				{
					locks = new ArrayList();
					lockObjects.put(app, locks);
				}
				locks.add(lock);
				// Storing the map back is what saves a newly created map; for an existing one it
				// sets the same attribute again.
				sessionContext.setAttribute("sas.authentication.locks", lockObjects);
			}
			finally {
				mutex.unlock();
			}
		}
		catch (RemoteException e) {
			// The mutex has already been released by the finally block, so a RemoteException
			// leaves no key locked.
			this.logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Returns the one ReentrantLock for a session key, creating it on first use. The map's
	 * putIfAbsent ensures that two callers never store two locks for the same key.
	 */
	private synchronized Lock getLock(String key)
	{
		ReentrantLock lock = (ReentrantLock)locks.get(key);

		if (null == lock)
		{
			lock = new ReentrantLock();
			ReentrantLock existing = (ReentrantLock)locks.putIfAbsent(key, lock);
			if (null != existing)
			{
				lock = existing;
			}
		}

		// isLocked is only a snapshot used for the debug message; the caller does the actual
		// locking.
		if (lock.isLocked())
		{
			this.logger.debug("Lock is currently in use for key: " + key + ". This consumer will block until it becomes available.");
		}

		return lock;
	}

	private synchronized void removeLock(String key)
	{
		// A later getLock for this key creates a new lock.
		locks.remove(key);
	}

	/**
	 * Only null falls back to the unnamed-client name; an empty name is returned as is.
	 */
	private String getClientApplicationName()
	{
		String app = ClientApplicationNameHolder.getName();
		if (null == app)
		{
			app = UNNAMED_CLIENT_APP;
		}
		return app;
	}

	/**
	 * Builds the label passed to the user service: client "A" with target "B" gives "A : B",
	 * target only gives " : B", and neither gives "".
	 */
	private String getLoggedClientApplicationName()
	{
		String value = "";
		String clientApp = ClientApplicationNameHolder.getName();
		String targetApp = TargetApplicationNameHolder.getName();
		if (null != clientApp)
		{
			value = value + clientApp;
		}

		if (null != targetApp)
		{
			value = value + " : " + targetApp;
		}

		return value;
	}

	/**
	 * Passes the log4j MDC correlator of the current thread to the user service; without one the
	 * options map is null, not empty.
	 */
	private Map getUserServiceOptions()
	{
		Map options = null;
		String correlator = (String)MDC.get("ARM.InternalCorrelator");
		if (correlator != null)
		{
			options = new HashMap(1);
			options.put("ARM.InternalCorrelator", correlator);
		}
		return options;
	}

	/**
	 * Delegates to the nonce store; any exception from it, runtime ones included, is wrapped in an
	 * AuthenticationException.
	 */
	@Override
	public void validateNonce(String nonce, String createdTime)
			throws AuthenticationException
	{
		try
		{
			this.nonceStore.validateNonce(nonce, createdTime);
		}
		catch (Exception e)
		{
			throw new AuthenticationException(e);
		}

	}
}
