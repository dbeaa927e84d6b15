package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * The platform services of a web application's users: their session contexts (by the key of the
 * user's session or for the current request), the session service, and the map that a request
 * passes between applications.
 */
public interface WebappServicesFacadeInterface
{
	SessionServiceInterface getSessionService() throws SASServicesException, RemoteException;

	SessionContextInterface getSessionContext(String key) throws SASServicesException, RemoteException;

	SessionContextInterface getSessionContext(String key, String applicationName) throws SASServicesException, RemoteException;

	SessionContextInterface getSessionContext(HttpServletRequest request) throws SASServicesException, RemoteException;

	String getSessionEntityKey(HttpServletRequest request) throws SASServicesException, RemoteException;

	UserContextInterface getUserContext(HttpServletRequest request) throws SASServicesException;

	Map getSessionMap(HttpServletRequest request, SessionContextInterface sessionContext) throws SASServicesException, RemoteException;
}
