/*
 * Answers user-validation requests by looking up server-side sessions through the injected
 * ServicesFacadeInterface, keyed by a SecurityContext's key. validate hands out a map stored as a
 * session attribute once and then removes it. recreate builds a new SecurityContext from the
 * session, touch calls the session's touch, and isValid checks that the session exists and is not
 * pending destruction. Checked lookup failures are logged and rethrown as RuntimeException
 * carrying only the message, except in isValid, which returns false.
 */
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

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Publishable
public class AuthorizationService implements UserValidationInterface
{
    /**
     * Set by Spring through setServices; every method dereferences it, so it must be injected
     * before any call.
     */
    private ServicesFacadeInterface services;
    private static final Logger logger = Logger.getLogger(AuthorizationService.class);

    @SuppressWarnings("unused")
    @Autowired
    public void setServices(ServicesFacadeInterface s)
    {
        services = s;
    }

    @Override
	public Map validate(String key) throws UserValidationFailedException
    {
    	// Rejects null or empty attribute keys before any session lookup, so "" fails the same way
    	// as null.
    	if (null == key || key.length() < 1) throw new UserValidationFailedException("Cannot validate user with null or empty user key.");

    	Map info = null;
        SecurityContext sc = SecurityContextHolder.getSecurityContext();
        if (null == sc)
        {
        	throw new UserValidationFailedException("Cannot validate user when SecurityContext is null.");
        }
        // The session is found by the caller's security context key, while the method argument
        // only names the attribute inside that session.
        String entityKey = sc.getKey();
        if (null == entityKey || entityKey.length() < 1)
        {
        	throw new UserValidationFailedException("Cannot validate user with null or empty entity key from SecurityContext.");
        }
    	try
    	{
    		SessionContextInterface sci = services.getSessionContext(entityKey);
    		if (null == sci)
    		{
    			throw new UserValidationFailedException("Cannot validate user with an invalid session entity key.");
    		}
    		info = (Map)sci.getAttribute(key);
    		// Removal makes the map single-use: a second validate with the same key reads null and
    		// ends in Session map is null.
    		sci.removeAttribute(key); // can only request this once via this api
    	}
    	catch (RemoteException e)
    	{
    		// Only the message is carried into the RuntimeException; the cause and stack trace are
    		// kept only in this log entry.
    		logger.error("Unable to validate user: " + e.getMessage(), e);
    		throw new RuntimeException(e.getMessage());
    	}
        catch (SASServicesException e)
        {
            logger.error("Unable to validate user: " + e.getMessage(), e);
            throw new RuntimeException(e.getMessage());
        }    	
    	
    	if (null == info) throw new UserValidationFailedException("Session map is null.");
    	return info;
    }

    /**
     * Looks the session up by the context's key and lets SecurityContextFactory build a new
     * SecurityContext from it, so only the key of the passed context is used.
     */
    @Override
	public SecurityContext recreate(SecurityContext context)
    {
        try
        {
            String key = context.getKey();
            SessionContextInterface session = services.getSessionContext(key);
            return SecurityContextFactory.newSecurityContext(session);
        }
        catch (RemoteException e)
        {
            logger.error(e.getMessage(), e);
            throw new RuntimeException(e.getMessage());
        }
        catch (ServiceException e)
        {
            logger.error(e.getMessage(), e);
            throw new RuntimeException(e.getMessage());
        }
        catch (SASServicesException e)
        {
            logger.error(e.getMessage(), e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Refreshes the session found by the context's key; a missing session is logged and raised as
     * a RuntimeException rather than ignored.
     */
    @Override
	public void touch(SecurityContext context)
    {
        try
        {
            String key = context.getKey();
            SessionContextInterface session = services.getSessionContext(key);
            if (null == session)
            {
                logger.error("Cannot touch session: no session found for the given key.");
                throw new RuntimeException("Cannot touch session: no session found for the given key.");
            }
            session.touch();
        }
        catch (SASServicesException e)
        {
            logger.error(e.getMessage(), e);
            throw new RuntimeException(e.getMessage());
        }
        catch (RemoteException e)
        {
            logger.error(e.getMessage(), e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Reports validity without throwing for lookup failures: a missing session, a destroy-pending
     * one, or a SASServicesException or RemoteException all give false.
     */
    @Override
	public boolean isValid(SecurityContext context)
    {
        String key = context.getKey();
        try
        {
            SessionContextInterface session = services.getSessionContext(key);
            boolean valid = true;
            if (session == null || session.isDestroyPending())
            {
                valid = false;
            }
            return valid;
        }
        catch (SASServicesException e)
        {
            // Logged at info rather than error because a failed lookup is reported here as a user
            // who is likely not logged in.
            logger.info("Could not get session for user '" + context.getId() + "', user likely not logged in.", e);
            return false;
        }
        catch (RemoteException e)
        {
            logger.info("Could not get session for user '" + context.getId() + "', user likely not logged in.", e);
            return false;
        }
    }
}
