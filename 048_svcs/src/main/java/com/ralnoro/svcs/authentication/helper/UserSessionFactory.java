package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.framework.commons.holders.SessionHolder;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.connection.PasswordCredential;
import com.ralnoro.services.session.LockingException;
import com.ralnoro.services.session.RemoteSessionContextStateChangedListener;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionContextStateChangedEvent;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserInitializationException;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.svcs.commons.util.EventingMap;
import com.ralnoro.svcs.commons.util.EventingMapEvent;
import com.ralnoro.svcs.commons.util.EventingMapListener;
import com.ralnoro.svcs.commons.util.EventingMapListenerAdapter;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;

import javax.annotation.Resource;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.aop.framework.ProxyFactory;
import org.springframework.aop.support.NameMatchMethodPointcutAdvisor;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Implementation of <CODE>FoundationServicesUserSessionFactory</CODE>. In addition
 * to creating {@link SessionContextInterface} objects as requested, this implementation
 * is responsible for caching the created sessions for reuse. If the security context
 * changes, the local session object is replaced appropriately to ensure that the session
 * object is valid for the active security context.
 *
 * This implementation will create a single local session per set of credentials.
 * Applications that wish to create different sets of derivative user (separate from
 * the default) should provide a unique identifier to the getLocalSession
 * methods. Different derivative users will be cached separately and maintained for
 * the same length of time as the default derivative user.
 *
 */
public class UserSessionFactory implements FoundationServicesUserSessionFactory, InitializingBean {
	/** Logger for this class */
    private static final Logger LOGGER = LogManager.getLogger(UserSessionFactory.class);

    /** Key for retrieving the default derivative user session from the session cache. */
    public static final String DEFAULT_SESSION_ID = "sas.svcs.userSessionFactory.defaultSession";

    /**
     * Default application name for the session lock. It must match what the unlock path expects.
     */
    private static final String applicationName = "USER-SESSION-FACTORY-LOCK";

    /**
     * Attribute name under which the lock object is kept on each created session.
     */
    private static final String lockObjectKey = UserSessionFactory.class.getName() + ".lockObjectKey";

    /**
     * Holds the credentials key and identifier under which a session entity key was cached.
     */
    private static final class KeyIdentifierPair {
        private Object _key;
        private String _identifier;

        private KeyIdentifierPair(final Object key, final String identifier) {
            _key = key;
            _identifier = identifier;
        }

        public String toString() {
            return "key=" + _key + ",identifier=" + _identifier;
        }

        private Object getKey() {
            return _key;
        }

        private String getIdentifier() {
            return _identifier;
        }
    }

    /**
     * Credentials object, then identifier (DEFAULT_SESSION_ID for null), then session entity key.
     * One session per credentials and identifier pair.
     */
    ConcurrentMap<Object, ConcurrentMap<String, String>> cache = new ConcurrentHashMap<Object, ConcurrentMap<String, String>>(50);
    /**
     * Entity key to credentials key and identifier; the inverse of cache, kept in step by save and
     * remove.
     */
    ConcurrentMap<String, KeyIdentifierPair> reverseCache = new ConcurrentHashMap<String, KeyIdentifierPair>(50);

    TrustedUserFactory trustedUserFactory;
    SessionServiceInterface localSessionService;
    UserServiceInterface localUserService;
    String domain;
    PasswordRecoveryUtil passwordRecoveryUtil;
    Map<String,String> identityCache;
    ConfigurationServiceInterface configService;

    /**
     * Array of string constants for UserContextInterface methods that are intercepted
     * to cache identities.
     */
    String[] proxiedUserContextMethods = { "getIdentityByDomain", "getIdentities", "getIdentitiesByDomain",
            "requestCredentialList", "requestCredentials" };

    /**
     * Array of string constants for the Get SessionContext Method
     */
    String[] proxiedUserContextGetSessionMethods = { "getSessionContext" };

    /**
     * Array of string constants used to identify UserContextInterface method.
     */
    String[] proxiedSessionContextGetUserMethods = { "getUserContext" };

    EventingMap<Object, Object> serviceTicketMap;

    /**
     * Replaceable through setMapListener, but only a listener set before afterPropertiesSet is the
     * one registered.
     */
    EventingMapListener<Object, Object> mapListener = new MapListener();

    RemoteSessionContextStateChangedListener sessionListener = new SessionListener();

    @Resource(name = "sas.svcs.serviceTicketMap")
    public void setServiceTicketMap(final EventingMap<Object, Object> serviceTicketMap) {
        this.serviceTicketMap = serviceTicketMap;
    }

    /**
     * SPRING TIME DI
     *
     * @param trustedUserFactory
     */
    @Autowired
    public void setTrustedUserFactory(final TrustedUserFactory trustedUserFactory) {
        this.trustedUserFactory = trustedUserFactory;
    }

    /**
     * SPRING TIME DI
     *
     * @param localSessionService
     */
    @Autowired
    public void setLocalSessionService(final SessionServiceInterface localSessionService) {
        this.localSessionService = localSessionService;
    }

    /**
     * SPRING TIME DI
     *
     * @param localUserService
     */
    @Autowired(required = false)
    public void setLocalUserService(final UserServiceInterface localUserService) {
        this.localUserService = localUserService;
    }

    /**
     * SPRING TIME DI
     *
     * @param domain
     */
    public void setDomain(final String domain) {
        this.domain = domain;
    }

    /**
     * SPRING TIME DI
     *
     * @param passwordRecoveryUtil
     */
    @Autowired(required = false)
    public void setPasswordRecoveryUtil(final PasswordRecoveryUtil passwordRecoveryUtil) {
        this.passwordRecoveryUtil = passwordRecoveryUtil;
    }

    /**
     * SPRING TIME DI
     *
     * @param identityCache
     */
    public void setIdentityCache(final Map<String,String> identityCache) {
        this.identityCache = identityCache;
    }

    /**
     * SPRING TIME DI - Used for public user detection
     *
     * @param configService
     */
    @Autowired(required = false)
    public void setConfigService(final ConfigurationServiceInterface configService) {
        this.configService = configService;
    }

    /**
     * SPRING TIME DI
     * A list of method names which will be intercepted by the UserContextIdentityInterceptor
     *
     * @param proxiedUserContextMethodNames the proxiedUserContextMethodNames to set
     */
    public void setProxiedUserContextMethodNames(final String[] proxiedUserContextMethodNames) {
        // The advisor reads this array when each proxy is built, so a change affects only user
        // contexts created afterwards.
        this.proxiedUserContextMethods = proxiedUserContextMethodNames;
    }

    /**
     * SPRING TIME DI
     *
     * @param proxiedUserContextGetSessionMethodNames the proxiedUserContextGetSessionMethodNames to set
     */
    public void setProxiedUserContextGetSessionMethodNames(final String[] proxiedUserContextGetSessionMethodNames) {
        this.proxiedUserContextGetSessionMethods = proxiedUserContextGetSessionMethodNames;
    }

    /**
     * SPRING TIME DI
     *
     * @param proxiedSessionContextGetUserMethodNames the proxiedSessionContextGetUserMethodNames to set
     */
    public void setProxiedSessionContextGetUserMethodNames(final String[] proxiedSessionContextGetUserMethodNames) {
        this.proxiedSessionContextGetUserMethods = proxiedSessionContextGetUserMethodNames;
    }

    public void setMapListener(final EventingMapListener<Object, Object> mapListener) {
        this.mapListener = mapListener;
    }

    UserContextInterface attachProxy(UserContextInterface userContext) throws ServiceException, RemoteException {
        final String session = SessionHolder.get();
        // Without a session id in the holder there is no key for the identity cache, so the user
        // context is returned unproxied.
        if( null == session ) {
            if( LOGGER.isDebugEnabled() ) {
                LOGGER.debug("Could not attach identity proxy because there was no session in the session holder");
            }
            return userContext;
        }
        if( null == identityCache ) {
            if( LOGGER.isDebugEnabled() ) {
                LOGGER.debug("No identity cache to attach to user context");
            }
            return userContext;
        }

        if( LOGGER.isDebugEnabled() ) {
            LOGGER.debug("Attempting to proxy user context for session "+session);
        }

        // Create advisor and add to the proxy factory
        CredentialCacheManager cacheManager = new FixedKeyCredentialCacheManager(identityCache, session);
        UserContextIdentityInterceptor identityAdvice = new UserContextIdentityInterceptor(cacheManager, userContext);
        final ProxyFactory pf = new ProxyFactory(userContext);
        NameMatchMethodPointcutAdvisor advisor = new NameMatchMethodPointcutAdvisor(identityAdvice);
        // Only the listed method names are intercepted. Every other call goes straight to the
        // target user context.
        advisor.setMappedNames(proxiedUserContextMethods);
        pf.addAdvisor(advisor);
        // Freezing prevents advisors from being added or removed on the proxy after creation.
        pf.setFrozen(true);
        userContext = (UserContextInterface)pf.getProxy();
        return userContext;
    }

    /**
     * Finds or creates a local SessionContext for use by the application. Any
     * AuthenticationException raised while doing so is passed on unchanged; other
     * failures are wrapped in an IllegalStateException.
     *
     * @param securityContext the SecurityContext from the SecurityContextHolder
     * @param identifier the session identifier
     */
    public SessionContextInterface getLocalSession( final SecurityContext securityContext, final String identifier ) {
        // Fail fast if the session service was not injected
        localSessionService.getClass();

        final Authentication authentication = securityContext.getAuthentication();
        // Extract the credentials as a key
        final Object key = authentication.getCredentials();
        if( LOGGER.isDebugEnabled() ) {
            LOGGER.debug("getLocalSession: key="+key);
        }

        SessionContextInterface localSession = null;
        try {
            // Serialization is by identity of the credentials object, while the cache compares
            // keys with equals(). Two threads holding equal but distinct credential objects can
            // both get here, and the putIfAbsent in saveLocalSessionInCache decides which of their
            // sessions is kept.
            synchronized(key) {
                //
                // Check the cache for a reference to this auth
                // Remember that the cache is keyed by the credentials of the authentication
                // object so the object needs to exactly match
                localSession = getLocalSessionFromCache(key, identifier);

                //
                // was there one in the cache ?
                if( null == localSession ) {
                    // if there was no local session for this auth then we need to create one
                    localSession = createLocalSession(securityContext);

                    //
                    // Save the session for quick retrieval
                    // If another session is already cached for this key, discard the new
                    // one and retry
                    if( !saveLocalSessionInCache(localSession, key, identifier) ) {
                        // Losing the putIfAbsent race means another thread already cached a
                        // session for this key and identifier. The new session is unlocked and
                        // destroyed so it does not linger, and the retry returns the cached one.
                        destroyLocalSession(localSession);
                        return getLocalSession(securityContext, identifier);
                    }
                }

            }
        } catch( AuthenticationException e ) {
            // forward any authentication exception
            throw e;
        } catch( Exception e ) {
            throw new IllegalStateException("Unable to find local session...", e);
        }

        return localSession;
    }

    public SessionContextInterface getLocalSession(final SecurityContext securityContext) {
    	return getLocalSession(securityContext, null);
    }

	/**
     * Finds or creates a local SessionContext for use by the application.
	 */
	public SessionContextInterface getLocalSession() {
        // The cast picks the String overload. A bare null would be ambiguous between the
        // SecurityContext and String overloads.
        return getLocalSession((String)null);
	}

    /**
     * Finds or creates a local SessionContext for use by the application.
     */
    public SessionContextInterface getLocalSession(final String identifier) {
        final SecurityContext external = SecurityContextHolder.getContext();
        // Both a context and an authentication are required, because the credentials of the
        // authentication form the cache key.
        if( null == external || null == external.getAuthentication() ) {
            throw new IllegalStateException("SecurityContextHolder is not populated. There must be a " +
                    "SecurityContext in order to create a derivative session/user.");
        }
        return getLocalSession(external, identifier);
    }

    /**
     * Finds or creates a local UserContext for use by the application
     *
     * @throws IllegalStateException
     */
    public UserContextInterface getLocalUser() {
        // The cast selects the String overload of getLocalUser for the same reason.
        return getLocalUser((String)null);
    }

    /**
     * Finds or creates a local UserContext for use by the application
     *
     * @throws IllegalStateException
     */
    public UserContextInterface getLocalUser( final String identifier ) {
        UserContextInterface userContext = null;
        try {
            final SessionContextInterface ss = getLocalSession(identifier);
            userContext = ss.getUserContext();
        } catch(Exception e) {
            throw new IllegalStateException("Unable to find local user...", e);
        }

        return userContext;
    }

    /**
     * Finds or creates a local UserContext for use by the application
     *
     * @throws IllegalStateException
     */
    public UserContextInterface getLocalUser(final SecurityContext securityContext) {
    	return getLocalUser(securityContext, null);
    }

    /**
     * Finds or creates a local UserContext for use by the application
     *
     * @throws IllegalStateException
     */
    public UserContextInterface getLocalUser(final SecurityContext securityContext, final String identifier) {
        UserContextInterface userContext = null;
        try {
            final SessionContextInterface ss = getLocalSession(securityContext, identifier);
            userContext = (UserContextInterface)ss.getUserContext();
        } catch(Exception e) {
            throw new IllegalStateException("Unable to find local user...", e);
        }

        return userContext;
    }

    /**
     * This method is intentionally left empty.
     */
    public void releaseLocalSession(@SuppressWarnings("unused") final SessionContextInterface localSession) {
    }

    /**
     * This method is intentionally left empty.
     *
     * This exists to complement the existing releaseLocalSession method
     * @param localUser
     */
    public void releaseLocalSessionForUser(@SuppressWarnings("unused") final UserContextInterface localUser) {
        // LEFT BLANK INTENTIONALLY
        // See comment at releaseLocalSession()
    }

    private ConcurrentMap<String, String> getSessions(final Object key) {
        // Double-checked creation: if two threads race, putIfAbsent keeps the first map and both
        // threads use it.
        ConcurrentMap<String, String> sessionMap = cache.get(key);
        if( null == sessionMap ) {
            sessionMap = new ConcurrentHashMap<String, String>();
            final ConcurrentMap<String, String> oldMap = cache.putIfAbsent(key, sessionMap);
            if( null != oldMap ) {
                sessionMap = oldMap;
            }
        }
        return sessionMap;
    }

    private SessionContextInterface getLocalSessionFromCache(final Object key, final String identifier) throws RemoteException {
        final ConcurrentMap<String, String> sessionMap = getSessions(key);

        // A null identifier selects the default slot. Passing DEFAULT_SESSION_ID explicitly shares
        // that same session.
        final String id = (identifier != null) ? identifier : DEFAULT_SESSION_ID;
        final String entityKey = sessionMap.get(id);

        if (entityKey == null)
        	return null;

        final SessionContextInterface localSession = localSessionService.getSessionContext(entityKey);
		// A session pending destruction or missing counts as a miss, and its stale entity key is
		// dropped from the map so a new session can be stored.
		if ((localSession != null) && !localSession.isDestroyPending()) {
            if (LOGGER.isDebugEnabled()) {
            	final KeyIdentifierPair pair = new KeyIdentifierPair(key, id);
            	LOGGER.debug("Got session context " + entityKey + " from cache for " + pair);
            }

			return localSession;
        }

        sessionMap.remove(id, entityKey);
        reverseCache.remove(entityKey);
        return null;
    }

    private SessionContextInterface createLocalSession(final SecurityContext securityContext)
            throws RemoteException, ServiceException, TrustedAuthenticationException {
        // Create a new local session
        return createLocalSession(securityContext, UserSessionFactory.applicationName, UserSessionFactory.lockObjectKey);
    }

    /**
     * Create a new LocalSessionContext using the
     * specified applicationName and lockObjectKey in case different applications are
     * sharing the same base object and their locks should be counted as unique.
     *
     * @param securityContext the current SecurityContext
     * @param applicationName the application name to use when locking the local session.
     *                        This application name must be the same name used in the unlock code.
     * @param lockObjectKey the key that you can later use to retrieve the lock object when
     *                      serializing the local session.
     *
     * @return the newly crated SessionContext which may be destroyed with a call to
     *              destroyLocalSession(SessionContextInterface, String)
     * @throws RemoteException
     * @throws ServiceException
     * @throws TrustedAuthenticationException
     */
    public SessionContextInterface createLocalSession(final SecurityContext securityContext, String applicationName,
			String lockObjectKey) throws RemoteException, ServiceException, TrustedAuthenticationException {
		final Authentication authentication = securityContext.getAuthentication();

        if( LOGGER.isDebugEnabled() ) {
            // Credentials are read here only for logging.
            Object key = authentication.getCredentials();
    		LOGGER.debug("Creating new SessionContext for: " + key);
        }

        // Get a user context
        final String userid = LoginHelper.getLoginForAuthentication(authentication);
        //
        // See if there is any information about how to handle password not yet set
        PasswordCredential cred = (passwordRecoveryUtil!=null)?
                passwordRecoveryUtil.recoverUserNameAndPassword(securityContext):
                    null;
        UserContextInterface localUser = null;
        try {
            // A password-based user is created only when recovery returned a credential and both a
            // user service and a domain are set. Otherwise the trusted factory creates the user
            // from the login name.
            localUser = (cred!=null && localUserService!=null && domain!=null)?
                    localUserService.newUser(cred.getUserName(), cred.getPassword(), domain):
                        trustedUserFactory.create(userid);
        } catch( UserInitializationException e ) {
            // A failed user initialization is passed to the public-user handling together with the
            // configuration service and domain.
            localUser = PublicUserHelper.handlePublicUser(e, configService, domain);
        }

        // Wrap the UserContext in an interceptor that will cache all the identities
        localUser = attachProxy(localUser);

        final SessionContextInterface localSessionContext = localSessionService.newSessionContext(localUser);
		// The lock taken under applicationName is kept as a session attribute under lockObjectKey.
		// destroyLocalSession later reads it back from there, so both names must match those used
		// at unlock time.
		final Object lockObject = localSessionContext.lock(applicationName);
		localSessionContext.setAttribute(lockObjectKey, lockObject);

        if( LOGGER.isDebugEnabled() ) {
        	final String entityKey = localSessionContext.getEntityKey();
			LOGGER.debug("Added lock " + lockObject + " to session context " + entityKey);
        }

		return localSessionContext;
	}

    private boolean saveLocalSessionInCache(final SessionContextInterface localSession, final Object key, final String identifier)
            throws RemoteException {
        final ConcurrentMap<String, String> sessionMap = getSessions(key);

        final String id = (identifier != null) ? identifier : DEFAULT_SESSION_ID;
        final KeyIdentifierPair pair = new KeyIdentifierPair(key, id);

        final String entityKey = localSession.getEntityKey();
        // putIfAbsent returns the entity key already stored, or null if this session was stored. A
        // false result obliges the caller to destroy the session it created.
        final String oldEntityKey = sessionMap.putIfAbsent(id, entityKey);

        if (oldEntityKey != null) {
            if (LOGGER.isDebugEnabled()) {
            	LOGGER.debug("Cache already has session context  for " + pair + " with value " + oldEntityKey);
            }

			return false;
        }

        // The reverse entry lets the session listener find the credentials key and identifier from
        // only the entity key when the session is destroyed.
        reverseCache.put(entityKey, pair);

		final String randomKey = UUID.randomUUID().toString();
		// The shared sessionListener is stored under a fresh UUID attribute name, so it cannot
		// collide with the lock attribute or any other attribute.
		localSession.setAttribute(randomKey, sessionListener);

        if (LOGGER.isDebugEnabled()) {
        	LOGGER.debug("Added session context " + entityKey + " to cache for " + pair);
        }

        return true;
    }

    private void removeLocalSessionFromCache(final SessionContextInterface localSession) throws RemoteException {
		final String entityKey = localSession.getEntityKey();
		final KeyIdentifierPair pair = reverseCache.remove(entityKey);
		// A null pair means the entity key was never cached here or was already removed, so
		// nothing is done.
		if (pair != null) {
			final Object key = pair.getKey();
			final ConcurrentMap<String, String> sessionMap = cache.get(key);
			if (sessionMap != null) {
				final String identifier = pair.getIdentifier();
		        sessionMap.remove(identifier);
			}
		}
	}

	private void destroyLocalSession(final SessionContextInterface localSession) throws RemoteException {
		// Uses the same lock attribute name as createLocalSession(SecurityContext).
		UserSessionFactory.destroyLocalSession(localSession, UserSessionFactory.lockObjectKey);
    }

	/**
	 * Do whatever is necessary to destroy the specified SessionContext. The lock
	 * stored under the given key is removed and released first; then the
	 * SessionContext is destroyed. If another application still holds a lock,
	 * the SessionContext stays alive.
	 *
	 * @param localSession the local session context to be destroyed.
	 * @param lockObjectKey the key originally used to serialize the lock object.
	 */
    public static void destroyLocalSession(final SessionContextInterface localSession, String lockObjectKey) throws RemoteException {
		// Static so that callers which created a session with their own lockObjectKey can destroy
		// it the same way.
		final String entityKey = localSession.getEntityKey();
		Object lockObject = null;

		try {
			// If the owning user session has not yet timed out successfully then
			// the lock must still exist, remove it.
			lockObject = localSession.getAttribute(lockObjectKey);

			if (lockObject != null) {
				// The attribute is removed before unlock. If unlock throws, a later call finds no
				// lock object and only logs that the session is already unlocked.
				localSession.removeAttribute(lockObjectKey);
				localSession.unlock(lockObject);

                if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("Removed lock " + lockObject + " from session context " + entityKey);
				}
			} else {
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("Session context " + entityKey + " has already been unlocked");
				}

            }
		} catch (final IllegalArgumentException iae) {
            LOGGER.warn("Unrecognized lock object " + lockObject + " for session context " + entityKey, iae);
		} catch (final IllegalStateException ise) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Cannot unlock SessionContext " + entityKey + " because it has "
						+ "already been destroyed.");
			}
		}

		// Destruction is attempted even if the unlock step failed. A LockingException here means
		// another application's lock keeps the session alive, and it is ignored.
		try {
			localSession.destroy();

            if( LOGGER.isDebugEnabled() ) {
				LOGGER.debug("Destroyed local session " + entityKey);
			}
		} catch (final LockingException le) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Cannot destroy SessionContext " + entityKey + " because it is still locked by another application.");
			}
        } catch (final IllegalStateException ise) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Cannot destroy SessionContext " + entityKey + " because it has already been destroyed.");
            }
        }
    }

    public void afterPropertiesSet() throws Exception {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Adding MapListener: " + mapListener);
        }

        // Requires serviceTicketMap to be injected. Entry removals from it drive removeTicket
        // through the map listener.
        serviceTicketMap.addListener(mapListener);
    }

    /**
     * ServiceTicket EventingMapListener
     */
    private class MapListener extends EventingMapListenerAdapter<Object, Object> {
        public MapListener() {
            super();
        }

        public void entryRemoved(final EventingMapEvent<Object, Object> evt) {
            // Keys are cast to String, so removing an entry with a non-String key from the ticket
            // map throws ClassCastException.
            removeTicket((String) evt.getKey());
        }
    }

    /**
     * The cache is keyed by credentials objects, so this removes sessions only where the
     * credentials equal the ticket string. The whole per-key map is removed first, so later
     * lookups for that key start empty.
     */
    public void removeTicket(final String ticket) {
		final ConcurrentMap<String, String> sessions = cache.remove(ticket);
        if( LOGGER.isDebugEnabled() ) {
            LOGGER.debug("entryRemoved: ticket="+ticket+", sessions="+sessions);
        }
        if( null != sessions ) {
			for (final String entityKey : sessions.values()) {
                try {
					final SessionContextInterface localSessionContext = localSessionService.getSessionContext(entityKey);
					// Sessions already pending destruction are skipped rather than destroyed
					// twice.
					if ((null != localSessionContext) && !localSessionContext.isDestroyPending()) {
                        destroyLocalSession(localSessionContext);
                    }
                } catch( Throwable t ) {
                    if( LOGGER.isTraceEnabled() ) {
						LOGGER.trace("Exception attempting to destroy session: " + entityKey, t);
                    } else if( LOGGER.isInfoEnabled() ) {
						LOGGER.info("Exception attempting to destroy session: " + entityKey);
                    }
                }
            }
        }
    }

    private class SessionListener implements RemoteSessionContextStateChangedListener {
		public void contextStateChanged(final SessionContextStateChangedEvent evt) throws RemoteException {
            // State change 2 marks a destroyed session context
            if( 2 == evt.getStateChange() ) {
                SessionContextInterface localSessionContext = evt.getSessionContext();
                if( localSessionContext != null ) {
                	// Clears both the reverse entry and the identifier entry, so the next
                	// getLocalSession for that key creates a new session.
                	UserSessionFactory.this.removeLocalSessionFromCache(localSessionContext);
                }
            }
        }
    }

}
