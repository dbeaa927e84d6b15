package com.ralnoro.svcs.authorization.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.services.ServicesFacadeInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.authentication.helper.SecurityContextFactory;
import com.ralnoro.svcs.authorization.client.UserValidationFailedException;
import com.ralnoro.svcs.authorization.client.UserValidationInterface;

import java.rmi.RemoteException;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

@Publishable
/**
 * Implementation of Validate single sign on user
 * <p>
 * Delegates into {@link SessionContextInterface}
 */
public class UserValidationService implements UserValidationInterface {

    private ServicesFacadeInterface services;
    private final static Logger LOGGER = LogManager.getLogger(UserValidationService.class);

    /**
     * @param services
     *            the services facade used to look up session contexts
     */
    @Autowired
    public void setServices(ServicesFacadeInterface services) {
        this.services = services;
    }

    /**
     * Validates a user with a key stored in the session of the user of the
     * current {@link SecurityContext}. Internally delegates into
     * {@link SessionContextInterface}: the value mapped to the key is read
     * from the session and then removed from it. Identification of the
     * session is the key of the current security context.
     * 
     * @param key
     *            A {@link String} name which when fetched from the session
     *            attributes returns a {@link Map}
     * @return the map found in the user session
     * 
     */
    public Map validate(String key) throws UserValidationFailedException {
        // Ensure key parameter is non-null
        String entityKey;
        Map info = null;
        // Empty and null keys are rejected before any session lookup.
        if (null == key || key.length() < 1) {
            throw new UserValidationFailedException("Cannot validate user with null or empty user key.");
        }

        // Extract entity key from the current security context
        SecurityContext sc = SecurityContextHolder.get();
        // This holder is the SAS authentication client one, not Spring's, so its context carries
        // the session key.
        if (null == sc) {
            throw new UserValidationFailedException("Cannot validate user when SecurityContext is null.");
        }
        entityKey = sc.getKey();
        if (null == entityKey || entityKey.length() < 1) {
            throw new UserValidationFailedException(
                    "Cannot validate user with null or empty entity key from SecurityContext.");
        }
        try {
            // Delegate into session context info and return the mapped object
            // to
            // user key
            SessionContextInterface sci = services.getSessionContext(entityKey);
            // A null session for the entity key counts as a validation failure, not a runtime
            // error.
            if (null == sci) {
                throw new UserValidationFailedException("Cannot validate user with an invalid session entity key.");
            }
            // The stored value must be a Map. Removing it right after reading makes each key
            // single-use: a second validate with the same key finds null and fails with "Session
            // map is null."
            info = (Map) sci.getAttribute(key);
            // Clean up the key pair match in the session
            sci.removeAttribute(key);
        } catch (RemoteException e) {
            // Transport and service failures surface as RuntimeException rather than
            // UserValidationFailedException, so callers catching only the latter will not see
            // them.
            LOGGER.error("Unable to validate user: " + e.getMessage(), e);
            throw new RuntimeException(e.getMessage());
        } catch (SASServicesException e) {
            LOGGER.error("Unable to validate user: " + e.getMessage(), e);
            throw new RuntimeException(e.getMessage());
        }

        // Check if the value from the user session is null prior to returning
        // the
        // object
        if (null == info) {
            throw new UserValidationFailedException("Session map is null.");
        }
        return info;
    }

    /**
     * @param context
     *            the security context in the current execution context
     * @return the new {@link SecurityContext} instance
     */
    public SecurityContext recreate(SecurityContext context) {
        // A new context is built from the current session for the same key. The caller's object is
        // not modified; only the returned one reflects the session.
        try {
            String key = context.getKey();
            SessionContextInterface session = services.getSessionContext(key);
            context = SecurityContextFactory.newSecurityContext(session);
            return context;
        } catch (RemoteException e) {
            LOGGER.error(e.getMessage(), e);
            throw new RuntimeException(e.getMessage());
        } catch (ServiceException e) {
            LOGGER.error(e.getMessage(), e);
            throw new RuntimeException(e.getMessage());
        } catch (SASServicesException e) {
            LOGGER.error(e.getMessage(), e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * @param context
     *            the security context in the current execution context
     */
    public void touch(SecurityContext context) {
        try {
            String key = context.getKey();
            SessionContextInterface session = services.getSessionContext(key);
            if (null == session) {
                LOGGER.error("Cannot touch session: no session found for the given key.");
                throw new RuntimeException("Cannot touch session: no session found for the given key.");
            }
            // Touching marks the session as active, using the context's key to find it.
            session.touch();
        } catch (SASServicesException e) {
            LOGGER.error(e.getMessage(), e);
            throw new RuntimeException(e.getMessage());
        } catch (RemoteException e) {
            LOGGER.error(e.getMessage(), e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * @param context
     *            the security context in the current execution context
     * @return whether or not the key in the SecurityContext is still valid
     */
    public boolean isValid(SecurityContext context) {
        SessionContextInterface session;
        String key = context.getKey();
        try {
            session = services.getSessionContext(key);
            // A session that is pending destruction already counts as invalid.
            if (session == null || session.isDestroyPending()) {
                return false;
            }
        } catch (SASServicesException e) {
            // A lookup failure is read as the user not being logged in, so it is logged at info
            // level and reported as invalid rather than thrown.
            if (LOGGER.isInfoEnabled()) {
                LOGGER.info("Could not get session for user '" + context.getId()
                        + "', user likely not logged in.", e);
            }
            return false;
        } catch (RemoteException e) {
            if (LOGGER.isInfoEnabled()) {
                LOGGER.info("Could not get session for user '" + context.getId()
                        + "', user likely not logged in.", e);
            }
            return false;
        }
        return true;
    }

}
