/*
 * Takes the current user's local session from a UserSessionFactory at construction and hands it
 * out until destroy gives it back to the factory. The constructor fails with SQLException when the
 * factory has no session, so a built helper always starts with one. After destroy,
 * getLocalSessionContext throws IllegalStateException, and further destroy calls do nothing. Each
 * helper should be destroyed once its session is no longer needed.
 */
package com.ralnoro.svcs.resultsetviewing.rio.impl;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;

import java.rmi.RemoteException;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class SecurityContextHelper {
    public SecurityContextHelper(UserSessionFactory userSessionFactory)
                throws SQLException
    {
        _userSessionFactory = userSessionFactory;
        init();
    }
    
    /**
     * The lock-attempt count is not stored or used; this just delegates to the one-argument
     * constructor.
     */
    public SecurityContextHelper(UserSessionFactory userSessionFactory, int maxSessionContextLockAttempts)
                throws SQLException
    {
    	this(userSessionFactory);
    }
    
    public SessionContextInterface getLocalSessionContext() {
    	if (_sessionContext == null) {
    	    String msg = "cannot get session context from security context helper after it has been destroyed";
			LOGGER.error("cannot get session context from security context helper after it has been destroyed");
    		throw new IllegalStateException("cannot get session context from security context helper after it has been destroyed");
    	}
    	return _sessionContext;
    }

    public void destroy() {
    	if (_sessionContext != null) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Destroying session context " + 
                        getKey());
            }
            SessionContextInterface sessionContext = _sessionContext;
            // The field is cleared before the release, so a second destroy finds null and returns
            // without releasing the same session twice.
            _sessionContext = null;
            _userSessionFactory.releaseLocalSession(sessionContext);
        }
    }
    
    private static final Logger LOGGER =
    	Logger.getLogger(SecurityContextHelper.class);
    
    // The user session factory.
    private UserSessionFactory _userSessionFactory;

    // The session context the helper is for.
    private SessionContextInterface _sessionContext;

    /**
     * Runs only from the constructor, so _sessionContext is set before any other method can read
     * it.
     */
    private void init() throws SQLException {
    	_sessionContext = _userSessionFactory.getLocalSession();
    	if (null == _sessionContext) {
    		LOGGER.error("no session context for current user");

    		final String msgIndex = "PFSDriver.noSecurityContext.txt"; 
    		final String msg = RB.getStringResource(msgIndex);
    		throw new SQLException(msg);
    	}
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Got session context " + getKey());
        }
    }

    /**
     * Builds a label for debug logs: "null" once destroyed, or "Unknown" if the remote key lookup
     * fails, so logging never throws.
     */
    private String getKey()  {
        try {
        	return _sessionContext != null ? _sessionContext.getEntityKey() : "null";
        }
        catch (RemoteException re) {
            LOGGER.warn("Exception encountered getting session context key. Using generic key.", re);
            return "Unknown";
        }
    }
}
