/*
 * Finds the prompting application context and the user context for the current Flex request,
 * looking first in the Flex session and then in the HTTP session behind it.
 * internalGetPromptingApplicationContext discards a destroyed context only when creation is
 * allowed. It then builds a new one from the user context and any ApplicationContext kept on the
 * servlet context, and stores it on the Flex session. getUserContext prefers the user context of a
 * live prompting context and otherwise searches session attributes in a fixed order. All methods
 * are static and share only a lazily made logger.
 */
package com.ralnoro.svcs.form;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.uiconfig.ApplicationContext;
import com.ralnoro.util.log.CommonLoggerInterface;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.util.log.log4j.Log4JFactory;

import flex.messaging.FlexContext;
import flex.messaging.FlexSession;

import java.rmi.RemoteException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class FlexContextUtil
{
  /**
   * Returns null when no user context can be found, so no context is built without a user. The new
   * context is cached only on the Flex session; with no Flex session it is returned but not
   * stored.
   */
  private static PromptingApplicationContext createPromptingApplicationContext(FlexSession flexSession, ApplicationContext applicationContext) {
    UserContextInterface userContext = getUserContext(flexSession);
    if (userContext != null) {
      PromptingApplicationContext promptingApplicationContext = new PromptingApplicationContext(userContext);
      promptingApplicationContext.loadFromApplicationContext(applicationContext);
      if (flexSession != null) {
        flexSession.setAttribute("com.ralnoro.prompts.midtier.PromptingApplicationContext", promptingApplicationContext);
      }
      return promptingApplicationContext;
    }
    return null;
  }

  /**
   * Same as passing true: a missing or destroyed context is replaced by a new one when a user
   * context exists.
   */
  public static PromptingApplicationContext getPromptingApplicationContext()
  {
    return internalGetPromptingApplicationContext(true);
  }

  public static PromptingApplicationContext getPromptingApplicationContext(boolean createIfNeeded) {
    return internalGetPromptingApplicationContext(createIfNeeded);
  }

  private static PromptingApplicationContext internalGetPromptingApplicationContext(boolean createIfNeeded) {
    FlexSession flexSession = FlexContext.getFlexSession();
    PromptingApplicationContext promptingApplicationContext = null;
    ApplicationContext applicationContext = null;
    if (flexSession != null) {
      promptingApplicationContext = (PromptingApplicationContext)flexSession.getAttribute("com.ralnoro.prompts.midtier.PromptingApplicationContext");

      // With createIfNeeded false a destroyed context is kept and returned, so callers such as
      // getUserContext must check isDestroyed themselves.
      if ((promptingApplicationContext != null) && (promptingApplicationContext.isDestroyed()) && (createIfNeeded))
      {
        promptingApplicationContext = null;
        flexSession.removeAttribute("com.ralnoro.prompts.midtier.PromptingApplicationContext");
      }
    }
    // The HTTP session and servlet context are read only when the Flex session gave no usable
    // context; applicationContext stays null otherwise, but it is needed only for creation, which
    // can happen only on this path.
    if (promptingApplicationContext == null) {
      HttpServletRequest request = FlexContext.getHttpRequest();
      if ((request != null) && (request.getSession() != null)) {
        promptingApplicationContext = (PromptingApplicationContext)request.getSession().getAttribute("com.ralnoro.prompts.midtier.PromptingApplicationContext");

        if ((promptingApplicationContext != null) && (promptingApplicationContext.isDestroyed()) && (createIfNeeded))
        {
          promptingApplicationContext = null;
          request.getSession().removeAttribute("com.ralnoro.prompts.midtier.PromptingApplicationContext");
        }
      }

      if (null != request) {
        Object appContextObject = request.getSession().getServletContext().getAttribute("com.ralnoro.uiconfig.ApplicationContext");
        // Any other object, or none, under that key leaves applicationContext null, and the new
        // context is then loaded from null.
        if ((appContextObject instanceof ApplicationContext)) {
          applicationContext = (ApplicationContext)appContextObject;
          getLog().debug("Found an ApplicationContext on the ServletContext");
        }
      }
    }

    if ((promptingApplicationContext == null) && (createIfNeeded)) {
      promptingApplicationContext = createPromptingApplicationContext(flexSession, applicationContext);
    }
    return promptingApplicationContext;
  }

  public static UserContextInterface getUserContext()
  {
    UserContextInterface userContext = null;

    // Passing false means this lookup never creates a context, so finding a user never depends on
    // building one.
    PromptingApplicationContext promptingAppContext = getPromptingApplicationContext(false);
    if ((promptingAppContext != null) && (!promptingAppContext.isDestroyed())) {
      userContext = promptingAppContext.getUserContext();
    }
    // Fallback order: Flex session attributes first, then, if those give nothing, the HTTP session
    // attributes.
    if (userContext == null) {
      FlexSession session = FlexContext.getFlexSession();
      if (session != null)
        userContext = getUserContext(session);
      if (userContext == null) {
        HttpServletRequest request = FlexContext.getHttpRequest();

        if ((request != null) && (request.getSession() != null))
          userContext = getUserContext(request.getSession());
      }
    }
    return userContext;
  }

  /**
   * Tries, in order, two direct user-context attributes, the session context named by or stored
   * under the session id attribute, then the remote and local session context attributes; the
   * first non-null user context wins. A RemoteException from a session context is logged and
   * whatever was found so far, possibly null, is returned.
   */
  public static UserContextInterface getUserContext(FlexSession session) {
    UserContextInterface userCtx = null;
    if (session != null) {
      try
      {
        SessionContextInterface sessionCtx = null;

        userCtx = (UserContextInterface)session.getAttribute("sasUserContext_s");
        if (userCtx != null) {
          return userCtx;
        }
        userCtx = (UserContextInterface)session.getAttribute("sasRemote.UserContext_s");
        if (userCtx != null) {
          return userCtx;
        }
        // The session id attribute may hold either the key of the session context or the context itself
        Object sessionAttrIdObj = session.getAttribute("saspfs_sessionid");
        if ((sessionAttrIdObj instanceof String)) {
          sessionCtx = (SessionContextInterface)session.getAttribute((String)sessionAttrIdObj);
        }
        else if ((sessionAttrIdObj instanceof SessionContextInterface)) {
          sessionCtx = (SessionContextInterface)sessionAttrIdObj;
        }

        if (sessionCtx != null) {
          userCtx = sessionCtx.getUserContext();
          if (userCtx != null) {
            return userCtx;
          }
        }
        sessionCtx = (SessionContextInterface)session.getAttribute("com.ralnoro.services.session.remote.SessionContextInterface");

        if (sessionCtx != null) {
          userCtx = sessionCtx.getUserContext();
          if (userCtx != null) {
            return userCtx;
          }
        }
        // Last source: its user context, null or not, is the result.
        sessionCtx = (SessionContextInterface)session.getAttribute("com.ralnoro.services.session.SessionContextInterface");

        if (sessionCtx == null)
        {
          return userCtx;
        }

        userCtx = sessionCtx.getUserContext();
        if (userCtx == null) {
          return userCtx;
        }
      } catch (RemoteException re) {
        getLog().error(re.getMessage(), re);
      }
    }
    return userCtx;
  }

  /**
   * Same search as the Flex variant minus the second direct attribute; here the session id
   * attribute is cast to String, so it must hold the key and not the session context itself.
   */
  public static UserContextInterface getUserContext(HttpSession session) {
    UserContextInterface userCtx = null;
    if (session != null)
      try {
        SessionContextInterface sessionCtx = null;

        userCtx = (UserContextInterface)session.getAttribute("sasUserContext_s");
        if (userCtx != null) {
          return userCtx;
        }
        String sessionAttrId = (String)session.getAttribute("saspfs_sessionid");

        if (sessionAttrId != null) {
          sessionCtx = (SessionContextInterface)session.getAttribute(sessionAttrId);
        }

        if (sessionCtx != null) {
          userCtx = sessionCtx.getUserContext();
          if (userCtx != null) {
            return userCtx;
          }
        }
        sessionCtx = (SessionContextInterface)session.getAttribute("com.ralnoro.services.session.remote.SessionContextInterface");

        if (sessionCtx != null) {
          userCtx = sessionCtx.getUserContext();
          if (userCtx != null) {
            return userCtx;
          }
        }
        sessionCtx = (SessionContextInterface)session.getAttribute("com.ralnoro.services.session.SessionContextInterface");

        if (sessionCtx == null)
        {
          return userCtx;
        }

        userCtx = sessionCtx.getUserContext();
        if (userCtx == null) {
          return userCtx;
        }
      } catch (RemoteException re) {
        getLog().error(re.getMessage(), re);
      }
    return userCtx;
  }

  private static CommonLoggerInterface _log = null;

  /**
   * Created on first use with a Log4J factory and reused afterwards.
   */
  private static CommonLoggerInterface getLog() {
    if (_log == null) {
      _log = LoggerRepository.getLogger(FlexContextUtil.class.getName(), new Log4JFactory());
    }

    return _log;
  }
}
