package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.services.InitializationException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserServiceInterface;

import java.rmi.RemoteException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * Simple helper class used to create and destroy a uniquely named user with
 * a reusable session context.
 * <ul>
 * <li>userService - The local reference to the metadata user service.
 * <li>securedUser - The secured user used to create the user with the given
 * 	   name.
 * <li>sessionService - Used to create a session context if the retrieved
 *     user has none.
 * </ul> 
 */
public class UserContextByNameFactoryBean implements FactoryBean<UserContextInterface>, 
	InitializingBean, DisposableBean {
	
	private static final Logger logger = LogManager.getLogger(UserContextByNameFactoryBean.class);

	private UserServiceInterface userService;
	private SessionServiceInterface sessionService;
	private UserContextInterface securedUser;
	private String name;
	private UserContextInterface theUser;
	/**
	 * Token returned by session.lock and passed back to unlock in destroy. It stays null when no
	 * session was available.
	 */
	private Object lock;
	
	public void setUserService(final UserServiceInterface userService) {
		this.userService = userService;
	}

	public void setSessionService(final SessionServiceInterface sessionService) {
		this.sessionService = sessionService;
	}

	public void setSecuredUser(final UserContextInterface securedUser) {
		this.securedUser = securedUser;
	}

	public void setName(final String name) {
		this.name = name;
	}

	@Override
	public UserContextInterface getObject() throws Exception {
		// Null until afterPropertiesSet has run.
		return theUser;
	}

	public Class<UserContextInterface> getObjectType() {
		return UserContextInterface.class;
	}

	public boolean isSingleton() {
		return true;
	}

	/**
	 * The user is fetched on behalf of securedUser, and a null result throws
	 * IllegalStateException. RemoteException and InitializationException are rethrown as
	 * RuntimeException naming the user; the cause is only logged.
	 */
	public void afterPropertiesSet() throws Exception {
		try {
			theUser = userService.getUser(securedUser, name);
			if (null == theUser) {
				throw new IllegalStateException("Unable to retrieve requested user, " + name
						+ ". Is one defined in the remote UserService with the required name?");
			}
			SessionContextInterface session = theUser.getSessionContext();
			// A session is created only when the user has none and a session service is set;
			// otherwise no lock is taken.
			if (null == session) {
				if (null != sessionService) {
					session = sessionService.newSessionContext(theUser);
					// Timeout is disabled because this session serves a long-lived shared user.
					session.setTimeoutDisabled(true);
				} else {
					logger.warn("Unable to create SessionContext for the requested user because the SessionServiceInterface instance was not provided.");
				}
			}
			
			// Lock the session so it does not become eventually unusable 
			if (null != session) {
				lock = session.lock("UserContextByNameFactory_Lock");
			}
			
		} catch (RemoteException e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException("Error retrieving user: " + name);
		} catch (InitializationException e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException("Error retrieve user: " + name + ". Unable to create session context.");
		}

	}

	/**
	 * Only the session lock is released here; the user context itself is not destroyed.
	 */
	public void destroy() throws Exception {

		SessionContextInterface session = theUser.getSessionContext();
		if (null != session) {
			// Release the lock taken in afterPropertiesSet()
			session.unlock(lock);
		}
	}

}
