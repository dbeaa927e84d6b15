/*
 * Supplies the logoff-specific parts of the termination flow. terminate ends the authentication
 * service session named by the request's session id parameter, and the three policy getters read
 * logoff settings from the properties that AbstractTerminationAction passes in. The authentication
 * service must be set before execute runs.
 */
package com.ralnoro.svcs.logon.webapp.actions;

import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/**
 * The controller code for the logoff function.
 */
public class LogoffAction extends AbstractTerminationAction {
   private AuthenticationServiceInterface auth;
   private static final Logger logger = Logger.getLogger(LogoffAction.class);

   public void setAuthenticationService(AuthenticationServiceInterface a) {
      auth = a;
   }

   @Override
   public void terminate(HttpServletRequest request) {
      // destroy security context
      // If no session is found, log the error as such
      String key = request.getParameter("saspfs_sessionid");
      // The context is built before the null check but is only used when a key exists.
      SecurityContext sc = new SecurityContext(key);
      if (null == key) {
         String thisUser = "this user";
         String user = request.getRemoteUser();
         if (user != null) {
            thisUser = user;
         }
         logger.error("No session entity key is available to appropriately log off " + thisUser + "; SAS session service may contain orphaned users.");
      } else {
         // The user id parameter may be absent and is then set as null.
         sc.setId(request.getParameter("sas.framework.userid"));
         auth.logoff(sc);
      }
   }

   @Override
   public String getKey() {
      // Prefix for resource keys such as LogoffAction.heading.txt and
      // LogoffAction.security.message.txt.
      return "LogoffAction";
   }

   @Override
   public String getLoginPolicy(Properties settings) {
      return settings.getProperty("Policy.AllowUserLoginFromWebLogoff");
   }

   @Override
   public String getSecurityMessagePolicy(Properties settings) {
      return settings.getProperty("Policy.DisplayLogoffSecurityMessage");
   }

   @Override
   public String getCustomMessagePolicy(Properties settings) {
      return settings.getProperty("Policy.DisplayCustomLogoffMessage");
   }
}
