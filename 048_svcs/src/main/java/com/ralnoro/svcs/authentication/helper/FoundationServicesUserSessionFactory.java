package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;

/**
 * Finds or creates the local session and user of the platform's foundation services for the
 * caller of the current thread (its Spring Security context).
 */
public interface FoundationServicesUserSessionFactory {

	SessionContextInterface getLocalSession();

	UserContextInterface getLocalUser();
}
