package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.entities.GUID;
import com.ralnoro.framework.commons.util.BackToLink;
import com.ralnoro.framework.commons.util.Breadcrumbs;
import com.ralnoro.framework.commons.util.DevelopmentUtil;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.services.session.SessionContextInterface;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * The return servlet is used to navigate backwards through a set of available
 * links that have been pushed on the session stack.
 */
@Deprecated
public class ReturnServlet extends HttpServlet {
	
	private static final long serialVersionUID = 1L;

	private WebappServicesFacadeInterface services;

	public ReturnServlet()
	{
		DevelopmentUtil.deprecationMoveLog(
			ReturnServlet.class.getName(), 
			"com.ralnoro.svcs.webapp.servlet.http"
		);
	}

	/**
	 * Spring set-er
	 * 
	 * @param services
	 */
	public void setServices( WebappServicesFacadeInterface services )
	{
		this.services = services;
	}
	
	public void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException {
		try {
			HttpSession session = request.getSession();
			SessionContextInterface sessionContext = services.getSessionContext(request);
			String sessionKey = services.getSessionEntityKey(request);

			// get the linkId
			String linkId = request.getParameter("link");
			int linkIndex = Integer.parseInt(linkId);

			// get lookup the list of links in the back url stack in the
			// session
			Stack<Breadcrumbs> backStack = (Stack<Breadcrumbs>) session.getAttribute("sas.framework.BackURLStack");
			if (backStack == null || backStack.isEmpty()) {
				response.sendError(HttpServletResponse.SC_BAD_REQUEST);
				return;
			}

			// we pop off the last breadcrumbs
			Breadcrumbs crumbs = backStack.peek();

			BackToLink link = crumbs.getLink(linkIndex);
			backStack.pop();

			// if our link is not in-app, then we blow it out
			if (!link.isIntraApplication()) {
				dumpSession(session);
			} else {
				// because we are at this point there are links on the stack
				// that are
				// valid, we need to remove any links after the given link
				// because
				// we are now further along the stack.
				List<BackToLink> links = crumbs.getLinks();
				links = links.subList(0, linkIndex + 1);
				if (!links.isEmpty()) {
					// if there are links left, then remove the breadcrumbs
					// and put them back on the stack
					crumbs.setLinks(links);
					backStack.push(crumbs);
				}
			}

			// make sure we clean the session up as well
			cleanSession(session);

			// if the backstack is empty now, and this link is not in-app
			// then we really
			// want to wipe out the session because it will get lost otherwise.
			if (backStack.isEmpty() && !link.isIntraApplication()) {
				session.invalidate();
			}

			// cleanup
			cleanup(request);

			// lets create a new request in this context
			String guid = GUID.newGUID();
			Map<String,Object> sessionMap = new HashMap<String,Object>();
			sessionContext.setAttribute(guid, sessionMap);

			// construct the URL we need to redirect to and then send the
			// redirect
			StringBuffer url = new StringBuffer(link.getURL());
			url.append(url.indexOf("?") > 0 ? "&" : "?").append(
					"saspfs_sessionid");
			url.append("=").append(sessionKey);
			url.append("&").append(
					"saspfs_sessionrequest")
					.append("=").append(guid);
			url.append("&").append("fromBack").append("=true");

			response.sendRedirect(url.toString());
		} catch (SASServicesException e) {
			throw new ServletException(e);
		} catch (RemoteException e) {
			throw new ServletException(e);
		} catch (IOException e) {
			throw new ServletException(e);
		}
	}

	/**
	 * Does nothing by default
	 */
	protected void getDefaultReturnURL() {
		// do nothing by default
	}

	/**
	 * Override this to determine which URL to go back to
	 */
	protected void getBackURL() {
		// do nothing by default
	}

	/**
	 * Dump the session attributes
	 * 
	 * @param session
	 */
	protected void dumpSession(HttpSession session) {
		// go through the attribute, we do not care about output just remove
		// them
		session
				.removeAttribute("saspfs_sessionid");

		session.removeAttribute("sas.framework.SessionEntityKey");
		session.removeAttribute("sas.framework.UserContext");

		session
				.removeAttribute("com.ralnoro.web.UserMap");
		session
				.removeAttribute("waf_security");
		session
				.removeAttribute("saspfs_sessionid");
		session.removeAttribute("com.ralnoro.services.session.SessionContextInterface");

		session.removeAttribute("sasUserContext_s");
		session.removeAttribute("com.ralnoro.services.session.remote.SessionContextInterface");
		session.removeAttribute("sasRemote.UserContext_s");
	}

	/**
	 * Clean the session
	 * 
	 * @param session
	 */
	protected void cleanSession(HttpSession session) {
		// we need to check for session attributes that start with "ds_"
		// and remove them
		Enumeration enumeration = session.getAttributeNames();
		while (enumeration.hasMoreElements()) {
			String element = (String) enumeration.nextElement();
			if (element.startsWith("ds_")) {
				session.removeAttribute(element);
			}
		}
	}

	/**
	 * Cleanup the internals after going back
	 * 
	 * @param request
	 */
	protected void cleanup(HttpServletRequest request) {
		// do nothing by default
	}
}
