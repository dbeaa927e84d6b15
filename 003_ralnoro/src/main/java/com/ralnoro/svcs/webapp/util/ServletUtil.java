package com.ralnoro.svcs.webapp.util;

import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class ServletUtil {
   private static final Logger logger = Logger.getLogger(ServletUtil.class);

   // Logon Manager Application name; where to find TimedOut.do
   private static final String LOGIN_MGR_APPL_NAME = "Logon Manager 9.3";
   private static final String TIMED_OUT = "TimedOut.do";
   private static final String EQUALS = "=";
   private static final String AMPERSAND = "&";

   /**
    * Builds the Logon Manager TimedOut.do URL carrying the locale, session key and application
    * name. Returns null when there is no web application context. Throws IllegalStateException
    * when no UrlGeneratorInterface bean exists.
    */
   public static String getTimeoutUrl(HttpServletRequest request) {
      Locale userLocale = getUserLocale(request);
      String sessionKey = getSessionEntityKey(request);
      HttpSession session = request.getSession();
      String appName = session.getServletContext().getInitParameter("application-name");

      StringBuffer params = new StringBuffer();
      // For example, en_US and an app named "My App" give
      // _locale=en_US&saspfs_sessionid=<key>&_sasapp=My+App.
      params.append("_locale").append(EQUALS).append(encode(userLocale.toString()));
      params.append(AMPERSAND);
      // The session key is encoded like the other values. When no key is found, the value is
      // left empty.
      params.append("saspfs_sessionid").append(EQUALS).append(encode(sessionKey));
      params.append(AMPERSAND);
      params.append("_sasapp").append(EQUALS).append(encode(appName));

      /*
       * Check for development mode; redirect to dev host and port if necessary
       */
      if (Boolean.getBoolean("sas.development.mode")) {
         String host = request.getServerName();
         int port = request.getServerPort();

         if (logger.isDebugEnabled()) {
            logger.debug("In development mode, adding host and port parameters to request: " + host + ", " + port);
         }
         params.append(AMPERSAND);
         params.append("d_host").append(EQUALS).append(encode(host)).append(AMPERSAND);
         params.append("d_port").append(EQUALS).append(encode(String.valueOf(port)));
      }

      ApplicationContext ac = WebApplicationContextUtils.getWebApplicationContext(session.getServletContext());
      // Without a Spring context the parameters built above are discarded.
      if (ac == null) {
         return null;
      }
      Map beans = ac.getBeansOfType(UrlGeneratorInterface.class);
      if (null != beans && !beans.isEmpty()) {
         // With several generators the map's first entry wins, and this code does not fix which
         // one that is.
         UrlGeneratorInterface urlGenerator = (UrlGeneratorInterface) beans.values().iterator().next();
         return urlGenerator.generateUrl(LOGIN_MGR_APPL_NAME, TIMED_OUT, params.toString());
      }
      throw new IllegalStateException("Cannot obtain a UrlGeneratorInterface from Spring's ApplicationContext.");
   }

   /**
    * Retrieve the entity key for use in the redirect to the Logon Manager
    * application.
    * 
    * @param request the current request
    * @return the session entity key, or null if none is found
    */
   private static String getSessionEntityKey(HttpServletRequest request) {
      // Is it in the request?
      String key = request.getParameter("saspfs_sessionid");
      if (null == key) {
         // The lookup order is request parameter, then thread-bound security context, then session
         // attribute.
         SecurityContext sc = SecurityContextHolder.getSecurityContext();
         if (null == sc) {
            sc = (SecurityContext) request.getSession().getAttribute("waf_security");
         }
         if (sc != null) {
            key = sc.getKey();
         }
      }
      return key;
   }

   /**
    * Retrieve the user's locale for use in the redirect to the Logon Manager
    * application.
    * 
    * @param request the current request
    * @return the user's locale, or the request locale if none is set
    */
   private static Locale getUserLocale(HttpServletRequest request) {
      Locale locale = FrameworkHelper.getUserLocale(request);
      if (null == locale) {
         locale = request.getLocale();
      }
      return locale;
   }
   
   private static String encode(String value) {
      if (null == value) {
         // A null value becomes empty, so a missing application name yields "_sasapp=".
         return "";
      }
      try {
         return URLEncoder.encode(value, "UTF-8");
      } catch (UnsupportedEncodingException e) {
         // Every JVM must support UTF-8, so this is rethrown unchecked.
         throw new IllegalStateException("Received UnsupportedEncodingException for 'UTF-8' which is a required encoding per the java.nio.charset.CharSet class.", e);
      }
   }
}
