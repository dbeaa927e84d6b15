/*
 * Acquires the local user's session context from a UserSessionFactory at construction and holds a
 * named lock on it until destroy is called. The constructor fetches the local user,
 * initSessionContext obtains the session context and locks it, and a failure in either surfaces as
 * a SchedulingException. destroy releases the lock before destroying the context, and the getters
 * expose the context and its user context while it is held.
 */
package com.ralnoro.svcs.scheduling.server.impl;

import com.ralnoro.services.session.LockingException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.scheduling.client.SchedulingException;

import java.rmi.RemoteException;

import org.apache.log4j.Logger;

public class SecurityContextHelper {
	
	private static final Logger LOGGER = Logger.getLogger(SecurityContextHelper.class);
	
	private SessionContextInterface _localSessionContext;
	
	private static final String LOCK_NAME = "WIP-SchedulingService-LOCK";
	private Object _localSessionContextLock;
	
	public SecurityContextHelper(UserSessionFactory userSessionFactory) throws SchedulingException {
		if (userSessionFactory == null) {
			throw new IllegalArgumentException("A UserSessionFactory must be specified.");
		}
		
		try {
			UserContextInterface localUserContext = userSessionFactory.getLocalUser();
			initSessionContext(localUserContext);
		} catch (Exception e) {
			// A SchedulingException from initSessionContext is rethrown unchanged; every other
			// failure, including one from getLocalUser, is wrapped with the original as its cause.
			if (e instanceof SchedulingException) {
				SchedulingException se = (SchedulingException)e;
				throw se;
			}
			
			SchedulingException se = new SchedulingException("Failed to create user context from current security context.");
			se.initCause(e);
			throw se;
		}
		
	}
	
	private void initSessionContext(UserContextInterface localUserContext) throws SchedulingException {
		Exception ex = null;
		try {
			_localSessionContext = localUserContext.getSessionContext();
			if (_localSessionContext == null) {
				throw new SchedulingException("Failed to obtain local session context.");
			}
			
			// The returned token is kept because unlock needs it, and destroy uses its null state
			// to tell whether the lock is still held.
			_localSessionContextLock = _localSessionContext.lock(LOCK_NAME);
		} catch (RemoteException e) {
			ex = e;
		}
		
		// Only a RemoteException reaches here; destroy then releases whatever part of the setup
		// succeeded, so a context obtained before lock failed is destroyed without any unlock.
		if (ex != null) {
			destroy();
			throw new SchedulingException("Failed to initialize local session context.", ex);
		}
	}
	
	public void destroy_old() {
		if (_localSessionContext != null) {
			try {
				if (_localSessionContextLock != null) {
					_localSessionContext.unlock(_localSessionContextLock);
					_localSessionContextLock = null;
				}
				_localSessionContext.destroy();
			} catch (RemoteException e) {
				e.printStackTrace();
			} catch (LockingException e) {
				e.printStackTrace();
			}
			_localSessionContext = null;
		}
	}	
	
	// Unlocks and destroys the session context; an already invalid context is simply dropped.
	public void destroy()
    {
		if(_localSessionContext != null)
        {
            if(_localSessionContextLock != null)
                try
                {
                	_localSessionContext.unlock(_localSessionContextLock);
                	_localSessionContextLock = null;
                }
                catch(IllegalStateException e)
                {
                    _localSessionContextLock = null;
                    _localSessionContext = null;
                }
                catch(RemoteException e)
                {
                    LOGGER.error((new StringBuilder()).append("An exception was thrown attempting to unlock the session context using ").append(_localSessionContextLock).toString(), e);
                }
            // The context is destroyed only once the lock is released; if unlock failed with a
            // RemoteException, the token stays set and the context is kept for a later destroy
            // call.
            if(null == _localSessionContextLock && null != _localSessionContext)
                try
                {
                	_localSessionContext.destroy();
                    _localSessionContext = null;
                }
                catch(RemoteException e)
                {
                    // The reference stays set here, so the next destroy call tries to destroy the
                    // context again.
                    LOGGER.error("Unable to destroy the session context.", e);
                }
                catch(LockingException e)
                {
                    _localSessionContext = null;
                }
                catch(IllegalStateException e)
                {
                    _localSessionContext = null;
                }
        }
    }

	public SessionContextInterface getLocalSessionContext()
	{
		return _localSessionContext;
	}	
	
	public UserContextInterface getLocalUserContext() throws SchedulingException {
		UserContextInterface userContext = null;
		
		// Returns null when no context is held, for example after destroy.
		if (_localSessionContext != null) {
			try {
				userContext = _localSessionContext.getUserContext();
			} catch (RemoteException e) {
				throw new SchedulingException("Failed to get local user context.", e);
			}
		}
		
		return userContext;
	}

}
