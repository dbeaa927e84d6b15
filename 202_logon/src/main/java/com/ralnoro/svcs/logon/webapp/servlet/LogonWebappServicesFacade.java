/*
 * Reads logon-related objects that earlier code stored in the HTTP session, each under its own
 * fixed attribute name, and returns them cast to the expected type. Each getter returns null when
 * its attribute is absent. HttpServletRequest.getSession() creates a session when the request has
 * none, so calling any getter can start a new, empty session.
 */
package com.ralnoro.svcs.logon.webapp.servlet;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacade;

import java.rmi.RemoteException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public final class LogonWebappServicesFacade extends WebappServicesFacade {

	public SessionContextInterface getSessionContext(HttpServletRequest request)
			throws SASServicesException, RemoteException 
	{
		HttpSession session = request.getSession();
		if( null == session) return null;
		return (SessionContextInterface) session.getAttribute(
				"saspfs_sessionid");
	}

	public String getSessionEntityKey(HttpServletRequest request)
			throws SASServicesException, RemoteException 
	{
		HttpSession session = request.getSession();
		if( null == session) return null;
		return (String )session.getAttribute(
				"sas.framework.SessionEntityKey");
	}

	public UserContextInterface getUserContext(HttpServletRequest request)
			throws SASServicesException 
	{
		HttpSession session = request.getSession();
		if( null == session) return null;
		return (UserContextInterface )session.getAttribute(
				"sas.framework.UserContext");
	}
}
