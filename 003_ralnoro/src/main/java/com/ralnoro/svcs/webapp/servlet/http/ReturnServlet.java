package com.ralnoro.svcs.webapp.servlet.http;

import com.ralnoro.entities.GUID;
import com.ralnoro.framework.commons.util.BackToLink;
import com.ralnoro.framework.commons.util.Breadcrumbs;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * ReturnServlet redirects the user back to a link of the back stack stored in the session.<br>
 * It expects the request parameter
 *
 * <ul>
 * <li> link - the index of the link within the current breadcrumbs of the back stack. </li>
 * </ul>
 *
 * The redirect URL gets the session id, a new session request id and <code>fromBack=true</code>
 * appended so the receiver knows the request is a back request.
 */
public class ReturnServlet extends HttpServlet {
  private static final long serialVersionUID = 1L;

  private WebappServicesFacadeInterface services;

  @Autowired
  public void setServices(WebappServicesFacadeInterface services) {
      this.services = services;
  }

  /**
   * @see javax.servlet.http.HttpServlet#service(HttpServletRequest, HttpServletResponse)
   */
  public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException {
    // Checked service and I/O failures are wrapped in ServletException.
    try {

      // Get current session.
      HttpSession session = request.getSession();

      // Retrieve the current session context.
      SessionContextInterface sessionContext = this.services.getSessionContext(request);

      // Retrieve the current session key.
      String sessionKey = this.services.getSessionEntityKey(request);

      // Get the link parameter passed by a back link.
      String linkId = request.getParameter("link");

      // Convert String to integer value.
      int linkIndex = Integer.parseInt(linkId);

      // Get the stack from the session.
      Stack<Breadcrumbs> backStack = (Stack<Breadcrumbs>) session.getAttribute("sas.framework.BackURLStack");

      // Without breadcrumbs there is no link to return to, so go to the application's home, the
      // folder of this servlet (the program's context root serves no application).
      if (backStack == null || backStack.isEmpty()) {
        String uri = request.getRequestURI();
        response.sendRedirect(uri.substring(0, uri.lastIndexOf('/') + 1));
        return;
      }

      // Remove breadcrumbs for current application, once the back link is found in them.
      Breadcrumbs crumbs = backStack.peek();

      // Get your back link based on back link id
      BackToLink link = crumbs.getLink(linkIndex);
      backStack.pop();

      // Leaving the application drops the user-related attributes. Staying keeps them and trims
      // the breadcrumbs.
      if (!link.isIntraApplication()) {
        // Empty User related entries within session
        dumpSession(session);
      }
      else {
        // return the list of link between first and linkIndex
        List<BackToLink> links = crumbs.getLinks();
        // The end index of subList is exclusive, so the chosen link is kept. For example,
        // linkIndex 2 keeps links 0, 1 and 2.
        links = links.subList(0, linkIndex + 1);
        // pushed back to stack if at least one exists
        if (!links.isEmpty()) {
          crumbs.setLinks(links);
          backStack.push(crumbs);
        }
      }

      // Clean the session from ds_ entries.
      cleanSession(session);

      // If backStack is empty and the link leaves the application, invalidate the session.
      if (backStack.isEmpty() && !link.isIntraApplication()) {
        session.invalidate();
      }

      // Call additional cleanup.
      cleanup(request);

      // Create a new guid and an empty map associated with it in the session context.
      String guid = GUID.newGUID();
      // An empty map under a fresh guid gives the target a new request state. It is passed as
      // saspfs_sessionrequest.
      sessionContext.setAttribute(guid, new HashMap());

      // Build the redirect URL with session id, request id and back marker.
      StringBuffer url = new StringBuffer(link.getURL());
      // Only a "?" after position 0 counts as an existing query. For example, /app/Home.do?x=1
      // gets "&" and /app/Home.do gets "?".
      url.append(((url.indexOf("?") > 0) ? "&" : "?")).append("saspfs_sessionid");
      // These values are appended as they are, without URL encoding.
      url.append("=").append(sessionKey);
      url.append("&").append("saspfs_sessionrequest").append("=").append(guid);
      // fromBack=true tells the receiver that this is a back request.
      url.append("&").append("fromBack").append("=true");
      response.sendRedirect(url.toString());

      return;
    } catch (SASServicesException e) {
      throw new ServletException(e);
    } catch (RemoteException e) {
      throw new ServletException(e);
    } catch (IOException e) {
      throw new ServletException(e);
    }

  }

  protected void getDefaultReturnURL() {
  }

  protected void getBackURL() {
  }


  /**
   * Removes only the listed user and session entries. Other attributes stay, and ds_ entries are
   * handled by cleanSession.
   */
  protected void dumpSession(HttpSession session) {

    session.removeAttribute("saspfs_sessionid");
    session.removeAttribute("sas.framework.SessionEntityKey");
    session.removeAttribute("sas.framework.UserContext");
    session.removeAttribute("com.ralnoro.web.UserMap");
    session.removeAttribute("waf_security");
    session.removeAttribute("saspfs_sessionid");

    session.removeAttribute("com.ralnoro.services.session.SessionContextInterface");
    session.removeAttribute("sasUserContext_s");

    session.removeAttribute("com.ralnoro.services.session.remote.SessionContextInterface");
    session.removeAttribute("sasRemote.UserContext_s");
  }

  /**
   * Removes all session attributes whose names start with ds_.
   *
   * @param session
   */
  protected void cleanSession(HttpSession session) {
    // Get the enumeration of all elements from the session.
    Enumeration enumeration = session.getAttributeNames();

    // Walk Enumeration and remove unneeded elements.
    while (enumeration.hasMoreElements()) {
      String element = (String) enumeration.nextElement();

      // Among all attributes, remove only those starting with ds_
      // Example : ds_2345
      if (element.startsWith("ds_")) {
        session.removeAttribute(element);
      }
    }
  }

  /**
   * Hook for additional cleanup; empty by default.
   */
  protected void cleanup(HttpServletRequest request) {
    ;
  }
}
