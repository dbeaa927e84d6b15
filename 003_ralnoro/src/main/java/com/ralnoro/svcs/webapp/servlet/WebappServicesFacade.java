package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.FoundationServicesUserSessionFactory;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.rmi.RemoteException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * The platform services of a web application's users, through the session service as the
 * trusted user. The session of a request is the one that PlatformServicesFilter put in the HTTP
 * session, else the one of the current security context's key, else (where the facade has a user
 * session factory) the local session of the caller that the program's authentication manager
 * signed in, such as a REST caller over HTTP Basic.
 */
public class WebappServicesFacade implements WebappServicesFacadeInterface
{
	private SessionServiceInterface sessionService;

	private UserContextInterface securedUser;

	private FoundationServicesUserSessionFactory userSessionFactory;

	public void setSessionService(SessionServiceInterface sessionService)
	{
		this.sessionService = sessionService;
	}

	public void setSecuredUser(UserContextInterface securedUser)
	{
		this.securedUser = securedUser;
	}

	public void setUserSessionFactory(FoundationServicesUserSessionFactory userSessionFactory)
	{
		this.userSessionFactory = userSessionFactory;
	}

	public SessionServiceInterface getSessionService()
	{
		return sessionService;
	}

	public SessionContextInterface getSessionContext(String key) throws SASServicesException, RemoteException
	{
		return null == key ? null : sessionService.getSessionContext(securedUser, key);
	}

	public SessionContextInterface getSessionContext(String key, String applicationName)
			throws SASServicesException, RemoteException
	{
		return getSessionContext(key);
	}

	public SessionContextInterface getSessionContext(HttpServletRequest request)
			throws SASServicesException, RemoteException
	{
		HttpSession session = request.getSession();
		Object context = session.getAttribute("com.ralnoro.services.session.remote.SessionContextInterface");
		if (context instanceof SessionContextInterface)
		{
			return (SessionContextInterface) context;
		}
		SessionContextInterface byKey = getSessionContext(getSessionEntityKey(request));
		if (null == byKey && null != userSessionFactory
				&& null != org.springframework.security.core.context.SecurityContextHolder.getContext().getAuthentication())
		{
			return userSessionFactory.getLocalSession();
		}
		return byKey;
	}

	public String getSessionEntityKey(HttpServletRequest request) throws SASServicesException, RemoteException
	{
		Object key = request.getSession().getAttribute("saspfs_sessionid");
		if (key instanceof String)
		{
			return (String) key;
		}
		SecurityContext sc = SecurityContextHolder.getSecurityContext();
		if (null == sc)
		{
			sc = (SecurityContext) request.getSession().getAttribute("waf_security");
		}
		return null == sc ? null : sc.getKey();
	}

	public UserContextInterface getUserContext(HttpServletRequest request) throws SASServicesException
	{
		try
		{
			SessionContextInterface context = getSessionContext(request);
			return null == context ? null : context.getUserContext();
		}
		catch (RemoteException e)
		{
			throw new SASServicesException(e.getMessage(), e);
		}
	}

	/**
	 * The map that the request's "saspfs_sessionrequest" names among the attributes of the user's
	 * session, or null.
	 */
	public Map getSessionMap(HttpServletRequest request, SessionContextInterface sessionContext) throws RemoteException
	{
		String key = request.getParameter("saspfs_sessionrequest");
		if (null == key || null == sessionContext)
		{
			return null;
		}
		Object map = sessionContext.getAttribute(key);
		return map instanceof Map ? (Map) map : null;
	}
}
