package com.ralnoro.svcs.resultsetviewing.rio.impl;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;

import java.rmi.RemoteException;
import java.sql.SQLException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Helper class that acquires and releases the local SessionContext of the
 * current user.
 */
public class SecurityContextHelper {  
	
	/**
	 * Acquires the local session context from the given factory.
	 * @param userSessionFactory - factory that provides and releases the
	 *                             local session context.
	 * @throws SQLException if no session context defined for current user.
	 */
    public SecurityContextHelper(UserSessionFactory userSessionFactory)
    		throws SQLException {
        // The session context is acquired here, so every helper holds one until destroy(). If
        // there is none, the constructor throws and nothing needs releasing.
        _userSessionFactory = userSessionFactory;
        init();
    }
    

    /**
     * Alternate constructor; the lock attempts argument is ignored.
     * @param userSessionFactory     - session factory provides local session
     *                                 context.
     * @param maxSessionContextLockAttempts - ignored.
	 * @throws SQLException if no session context defined for current user.
     */
    public SecurityContextHelper(
                UserSessionFactory userSessionFactory,
                int maxSessionContextLockAttempts)
    		throws SQLException {
    	// Any value, including zero or negative, is accepted and dropped.
    	this(userSessionFactory);
    }
    

    /**
     * Get local session context owned by instance of this class.
     * @return local session context object.
     */
    public SessionContextInterface getLocalSessionContext() {    	
    	// Only destroy() leaves this null, because a null from init() fails construction. A null
    	// here therefore means use after destroy().
    	if (_sessionContext == null) {
            String msg = "cannot get session context from " +
    				          "security context helper after it has been destroyed";
    		
    		LOGGER.error("cannot get session context from " +
    				          "security context helper after it has been destroyed");
    		
    		
    		throw new IllegalStateException("cannot get session context from " +
    				          "security context helper after it has been destroyed");
    	}
    	return _sessionContext;
    }
    

    /**
     * Releases local session context.
     */
    public void destroy() {
    	if (_sessionContext != null) {
    		if (LOGGER.isDebugEnabled()) {
    			// Logged before the field is cleared, because getKey() reports "null" afterwards.
    			LOGGER.debug("Destroying session context " + 
    		                      getKey());
    		}
    		SessionContextInterface sessionContext =
    				_sessionContext;
    		// Cleared before the release call, so a second destroy() does nothing, even if the
    		// release throws.
    		_sessionContext = null;
    		_userSessionFactory.releaseLocalSession(
    				                    sessionContext);
    	}
    }

	private static final Logger LOGGER =
			LogManager.getLogger(SecurityContextHelper.class);
    
    private UserSessionFactory _userSessionFactory;
    private SessionContextInterface _sessionContext;
    
    /**
     * Acquire the local session context.
     * @throws SQLException if no session context defined for current user.
     */
    private void init() throws SQLException {
    	_sessionContext =
    			_userSessionFactory.getLocalSession();
    	
        if (null == _sessionContext) {
			LOGGER.error("no session context for current user");

            String msgIndex =
                "PFSDriver.noSecurityContext.txt";
            String msg = RB.getStringResource(msgIndex);
            throw new SQLException(msg);        	
        }
        
        if (LOGGER.isDebugEnabled()) {
        	LOGGER.debug("Got session context " + 
        		                      getKey());
        }
    }
    
    /**
     * Returns string key for local session context or generic string
     * if no key available. This is only used for debugging purposes.
     * @return debug key for local session context or generic string.
     */
    private String getKey() {
    	try {
    		return _sessionContext != null ?
    				  _sessionContext.getEntityKey() :
    			      "null";
    	}
    	catch (RemoteException re) {
    		LOGGER.warn(
    				   "Exception encountered getting session context " +
    				   "key. Using generic key.",
    				   re);
    		// A failure while building a debug message must not fail destroy() or init(), so a
    		// remote error yields a placeholder key.
    		return "Unknown";
    	}
    }
}
