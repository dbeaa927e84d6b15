package com.ralnoro.svcs.logon.webapp.actions;

import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.svcs.logon.webapp.i18n.RB;
import com.ralnoro.svcs.logon.webapp.ui.MessageGroup;
import com.ralnoro.svcs.logon.webapp.ui.MessageLevel;
import com.ralnoro.svcs.logon.webapp.ui.Messages;
import com.ralnoro.svcs.logon.webapp.ui.MessagesHelper;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The controller code for the termination of a user session.  Subclasses must
 * implement the following methods:
 *
 * void terminate(HttpServletRequest req)
 *
 * -Terminates the user's session.
 *
 * String getLoginPolicy(Properties settings) -The setting to "true" enables the
 * users to be presented with the login screen after termination.
 *
 * String getSecurityMessagePolicy(Properties settings) -The setting to "true"
 * enables the displaying of the standard SAS generic security message warning.
 *
 * String getCustomMessagePolicy(Properties settings) -The setting to "true"
 * enables the displaying of a custom logoff message.
 *
 * String getKey() -Returns the default subject key for the termination (logoff
 * or timeout) message.
 */
public abstract class AbstractTerminationAction extends Action {
   protected ConfigurationServiceInterface config;
   protected static final String POLICY_ENABLED = "1";

   public void setConfigurationService(ConfigurationServiceInterface c) {
      config = c;
   }

   @Override
   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {

      // invoke the terminate method; which is subclass-implemented
      terminate(request);

      // Check to see if there is a redirect entry in the logon settings
      Properties settings = config.getSettings("Logon Manager 9.3");
      String url = settings.getProperty("Logoff.Url");

      // If not, check to see if there is a _redirect_url parameter on the request
      // that points to this server
      if (null == url) {
         String requested = request.getParameter("_redirect_url");
         if (null != requested && isLocalRedirect(request, requested)) { url = requested; }
      }

      // If either was found, redirect to the specified URL
      if (null != url) { response.sendRedirect(url); return null; }

      // Otherwise, continue on with normal logoff page code

      // Set the locale for this user and session
      Locale locale = null;
      String localeParam = request.getParameter("_locale");
      if (localeParam == null) {
         locale = request.getLocale();
      } else {
         locale = LocaleUtil.getLocaleFromString(localeParam);
      }
      FrameworkHelper.setLocale(request, locale);

      // Set the informational message
      Messages m = MessagesHelper.getMessages(request);
      MessageGroup infoMessageGroup = m.getMessageGroup(getMessageLevel());
      infoMessageGroup.setTitle(RB.getString(getKey() + ".heading.txt", locale));

      // determine if we have enough info to allow the logon form to appear immediately
      boolean defaultTargetAvailable = true;
      Properties globalSettings = config.getSettings("SAS Application Infrastructure");
      String defaultLogonDirective = globalSettings.getProperty("Logon.DefaultTarget");
      if (null == defaultLogonDirective || "".equals(defaultLogonDirective)) {
         defaultTargetAvailable = false;
      }

      // Check to see if autocomplete should be turned off
      String enableAutocomplete = settings.getProperty("Policy.EnableAutocomplete");
      request.setAttribute("sasAutoComplete", (isAllowed(enableAutocomplete)) ? "on" : "off");

      // Check whether we should skip allowing users to instantly log back in
      if (!isAllowed(getLoginPolicy(settings))) {
         request.setAttribute("suppressLogonForm", "true");
      } else if (null == request.getParameter("_directive") &&
                 null == request.getParameter("_sasapp") &&
                 !defaultTargetAvailable) {
         // hide the logon form if there isn't enough information to log the user in
         request.setAttribute("suppressLogonForm", "true");
      } else if (null != request.getParameter("disable.logon")){
         // hide the logon form if it was programatically disabled
         request.setAttribute("suppressLogonForm", "true");
      }

      // Add a security message if we are supposed to
      if (isAllowed(getSecurityMessagePolicy(settings))) {
         infoMessageGroup.add(RB.getString(getKey() + ".security.message.txt", locale));
      }

      // Display a custom message if there is one to display
      if (isAllowed(getCustomMessagePolicy(settings))) {
         request.setAttribute("sas_svcs_logon_DisplayCustomLogoffMsg", POLICY_ENABLED);
      }

      LogonUtil.setPageTitle(request);

      request.setAttribute("sasTermination", "true");

      if (FrameworkHelper.isMobile(request)) {
         return mapping.findForward("mobileSuccess");
      } else {
         return mapping.findForward("success");
      }
   }

   private boolean isAllowed(String value) {
      return Boolean.parseBoolean(value);
   }

   private boolean isLocalRedirect(HttpServletRequest request, String url) {
      try {
         URI uri = new URI(url);
         if (uri.getScheme() == null && uri.getRawAuthority() == null) {
            return true;
         }
         String scheme = uri.getScheme();
         String host = uri.getHost();
         return scheme != null && host != null
               && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
               && host.equalsIgnoreCase(request.getServerName());
      } catch (URISyntaxException e) {
         return false;
      }
   }

   /**
    * Let subclasses redefine what kind of message they wish to display to the
    * UI.
    */
   protected MessageLevel getMessageLevel() {
      return MessageLevel.INFO;
   }

   /**
    * Implemented by subclasses to terminate the user session.
    */
   public abstract void terminate(HttpServletRequest request);

   /**
    * Return the NLS key for the subject/title of this termination page.
    */
   public abstract String getKey();

   /**
    * Returns the setting for whether a user from a particular subclass should be
    * allowed to log back into the application.
    */
   public abstract String getLoginPolicy(Properties settings);

   /**
    * Returns the setting for whether a user from a particular subclass should be
    * displayed a security message.
    */
   public abstract String getSecurityMessagePolicy(Properties settings);

   /**
    * Returns the setting for whether a user from a particular subclass should be
    * displayed a custom logoff message.
    */
   public abstract String getCustomMessagePolicy(Properties settings);
}
