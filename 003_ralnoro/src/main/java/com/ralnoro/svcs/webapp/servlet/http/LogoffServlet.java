package com.ralnoro.svcs.webapp.servlet.http;

import com.ralnoro.framework.commons.resolvers.LocaleResolverInterface;
import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.svcs.webapp.tasks.SessionInvalidationTask;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.concurrent.Executor;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Logs a user off. Calls the {@link #onLogoff(HttpServletRequest)} hook, optionally invalidates the
 * HTTP session and then redirects to the logoff URL of the logon manager, passing the locale,
 * session id, application name, user id and optional redirect URL as parameters.
 */
public class LogoffServlet extends HttpServlet {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = Logger.getLogger(LogoffServlet.class);

  private String redirectUrl = null;
  private boolean invalidateSession = false;

  private UrlGeneratorInterface urlGenerator;
  private LocaleResolverInterface localeResolver;
  private Executor executor; // Optional.

  private static final String LOGOFF = "Logoff.do";
  private static final String EQUALS = "=";
  private static final String AMPERSAND = "&";

  /**
   * Specifies the executor to use for running background tasks like session invalidation.  If not
   * set, the session will simply be invalidated in the same thread.
   * Setting this value is applicable only when invalidateSession is set to <code>true</code>.
   *
   * @param e
   *          (<code>Executor</code>) that will be used when invalidating the session.
   */
  @Autowired(required=false)
  public void setExecutor(Executor e) {
    this.executor = e;
  }

  /**
   * Sets the URL generator that will be used to locate the destination URI to call after logout
   * has taken place.
   *
   * @param u
   *          (<code>UrlGeneratorInterface</code>) that will be used to resolve the
   *          destination URI.
   */
  @Autowired
  public void setUrlGenerator(UrlGeneratorInterface u) {
    this.urlGenerator = u;
  }

  /**
   * Sets the locale resolver.  The locale resolver is used to determine the user locale.  If the
   * locale resolver is not set, and the locale cannot be determined via other means, the locale
   * as determined from the request will be used for determining the locale value to append to
   * the URL that will be redirected to.
   *
   * @param l
   *          (<code>LocaleResolverInterface</code>) that will be used to determine the user
   *          locale.
   */
  @Autowired(required=false)
  public void setLocaleResolver(LocaleResolverInterface l) {
    this.localeResolver = l;
  }

  /**
   * Sets the redirectURL to redirect to upon logging-off.  The URL specified will be added to the
   * parameters being passed to the destination logoff URL.  The parameter key will be
   * '<code>_redirect_url</code>'.
   *
   * @param u
   *          (<code>String</code>) representing the URL to redirect to upon logoff.
   */
  public void setRedirectUrl(String u) {
    redirectUrl = u;
  }

  /**
   * Indicates whether the session should be invalidated.  If this value is set to
   * <code>true</code>, and the executor is not set, the session is invalidated in the same thread.
   *
   * @param i
   *          (<code>boolean</code>) indicating whether the session should be invalidated.
   */
  public void setInvalidateSession(boolean i) {
    this.invalidateSession = i;
  }

  /**
   * @see javax.servlet.http.HttpServlet#doGet(HttpServletRequest, HttpServletResponse)
   */
  protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    try {
      this.process(request, response);
    } catch (Exception exception) {
      throw new ServletException(exception);
    }
  }

  /**
   * @see javax.servlet.http.HttpServlet#doPost(HttpServletRequest, HttpServletResponse)
   */
  protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    try {
      this.process(request, response);
    } catch (Exception exception) {
      throw new ServletException(exception);
    }
  }

  /**
   * Performs the necessary processing of the doGet and doPost methods: runs the logoff hook,
   * invalidates the session if requested and redirects to the logoff URL.
   *
   * @param request
   *          (<code>HttpServletRequest</code>) the request object
   * @param response
   *          (<code>HttpServletResponse</code>) the response object
   * @throws Exception
   *           if a processing error occurs
   */
  private void process(HttpServletRequest request, HttpServletResponse response) throws Exception {
    // The hook runs before the session is invalidated, so an override still sees the live session
    // and its attributes.
    this.onLogoff(request);

    String params = this.addParameters(request);

    // This runs after the redirect parameters are built, so addParameters reads from the live
    // session.
    invalidateSessionIfRequested(request);

    // The parameter string is passed to the generator already assembled, and each value is already
    // URL-encoded in addParameters.
    String destination = urlGenerator.generateUrl("Logon Manager 9.3", LOGOFF, params);
    // encodeRedirectURL may add the session id to the URL when the client does not use cookies.
    response.sendRedirect(response.encodeRedirectURL(destination));
  }

  /**
   * Small helper method to determine whether to invalidate the session and, if the
   * session is to be invalidated, whether to run the task using an available executor or simply
   * invalidate the session in the current thread.
   *
   * @param request
   */
  private void invalidateSessionIfRequested(HttpServletRequest request) {
    // Invalidate the existing session if requested.
    if(invalidateSession) {
      // getSession() creates a session if none exists, so the task always gets a session object.
      HttpSession session = request.getSession();
      SessionInvalidationTask task = new SessionInvalidationTask(session);

      // Without an executor, the invalidation finishes before the redirect is sent.
      if(null == executor) {
        // No executor available, so run the task synchronously in this thread.
        task.run();
      } else {
        executor.execute(task);
      }
    }
  }

  /**
   * Builds the parameter string appended to the logoff URL: locale, session id, application name,
   * user id and, when present, the disable logon flag, the redirect URL and, in development mode,
   * the server host and port.
   *
   * @param request
   *          (<code>HttpServletRequest</code>) representing the user request.
   * @return (<code>String</code>) containing the name/value pairs separated by ampersands.
   */
  private String addParameters(HttpServletRequest request) {
    // Grab the user's locale.
    Locale userLocale = this.getLocale(request);

    // Grab the session entity key.
    String sessionKey = this.getSessionEntityKey(request);

    HttpSession session = request.getSession();
    // Setup locale, sas application and session id parameters.
    String appName = session.getServletContext().getInitParameter("application-name");
    StringBuffer params = new StringBuffer();
    // The locale, session id, application and user id always come first, in this order. Optional
    // pairs are appended later, each with a leading ampersand, so the string never starts or ends
    // with one. For example: _locale=en_US&saspfs_sessionid=...
    params.append("_locale").append(EQUALS).append(encode(userLocale.toString()));
    params.append(AMPERSAND);
    params.append("saspfs_sessionid").append(EQUALS).append(encode(sessionKey));
    params.append(AMPERSAND);
    params.append("_sasapp").append(EQUALS).append(encode(appName));
    params.append(AMPERSAND);
    params.append("sas.framework.userid").append(EQUALS).append(encode(this.getUserId()));

    // Add the disable logon parameter to the mix if it is part of the request.
    String value = request.getParameter("disable.logon");
    // The parameter is forwarded only when the request carries it. Its value is passed through as
    // given, encoded.
    if(null != value) {
      params.append(AMPERSAND).append("disable.logon").append(EQUALS).append(encode(value));
    }

    // Add the redirect URL if set.
    if(null != redirectUrl) {
      params.append(AMPERSAND);
      params.append("_redirect_url").append(EQUALS).append(encode(redirectUrl));
    }

    // Boolean.getBoolean reads a JVM system property. It is true only when that property equals
    // "true", ignoring case.
    if(Boolean.getBoolean("sas.development.mode")) {
      String host = request.getServerName();
      int port = request.getServerPort();

      // The guard skips building the message string when debug logging is off.
      if(logger.isDebugEnabled()) {
        logger.debug("In development mode, adding host and port parameters to request: " + host + ", " + port);
      }

      params.append(AMPERSAND);
      params.append("d_host").append(EQUALS).append(encode(host)).append(AMPERSAND);
      // The port is sent in decimal, for example 8080 becomes "8080".
      params.append("d_port").append(EQUALS).append(encode(String.valueOf(port)));
    }
    return params.toString();
  }

  /**
   * The locale comes from the first source that yields one: the _locale parameter, then the
   * resolver, then the request. request.getLocale() falls back to the server default, so the
   * result is not null.
   */
  private Locale getLocale(HttpServletRequest request) {
    Locale locale = null;

    String str = request.getParameter("_locale");
    if (str!=null) {
      // If this returns null, the lookup falls through to the next source.
      locale = LocaleUtil.getLocaleFromString(str);
    }

    if(null == locale && null != localeResolver) {
      locale = localeResolver.getUserLocale();
    }

    // If we don't have a locale from the user, let's use the HTTP request's locale.
    if(null == locale) {
      locale = request.getLocale();
    }

    return locale;
  }

  /**
   * The key comes from the first source that has one: the saspfs_sessionid parameter, then the
   * thread's security context, then the waf_security session attribute. It may be null when none
   * has one.
   */
  private String getSessionEntityKey(HttpServletRequest request) {
    String key = request.getParameter("saspfs_sessionid");

    if(null == key) {
      // If we didn't have the saspfs_sessionid parameter set, see if we have a local security
      // context to get the session key from.
      SecurityContext sc = SecurityContextHolder.getSecurityContext();

      if(null == sc) {
        // Still don't have a security context so pull it out of the user session.
        sc = (SecurityContext) request.getSession().getAttribute("waf_security");
      }

      // If we have a security context, grab the session key from it.
      if(sc != null) {
        key = sc.getKey();
      }
    }

    return key;
  }

  /**
   * Returns "<unknown>" when there is no security context or when the context has no id.
   */
  private String getUserId() {
    SecurityContext sc = SecurityContextHolder.getSecurityContext();

    if(null == sc) {
      return "<unknown>";
    }

    String id = sc.getId();
    return (null != id ? id : "<unknown>");
  }

  private String encode(String value) {
    // A null value passes through unencoded.
    if(null == value) {
      return value;
    }

    try {
      return URLEncoder.encode(value, "UTF-8");
    } catch(UnsupportedEncodingException e) {
      // Every Java platform must support UTF-8, so this is not expected to be reached.
      throw new IllegalStateException("Received UnsupportedEncodingException for 'UTF-8' which is a required encoding per the java.nio.charset.CharSet class.", e);
    }
  }

  /**
   * Hook called at the start of logoff processing; does nothing by default.
   *
   * @param request
   *          (<code>HttpServletRequest</code>) representing the user request.
   */
  protected void onLogoff(HttpServletRequest request) {
    // NOP
  }
}
