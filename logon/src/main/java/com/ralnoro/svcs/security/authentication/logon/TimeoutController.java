package com.ralnoro.svcs.security.authentication.logon;

import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletRequestWrapper;
import jakarta.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringEscapeUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.AbstractController;
import org.springframework.web.servlet.mvc.Controller;
import org.springframework.web.util.UriUtils;

/**
 * Controller to handle timeout requests. If configured to perform a full
 * logoff on timeout the request will be forwarded to the Logoff Controller,
 * otherwise it will send the user to a view indicating they need to re-logon.
 */
public class TimeoutController extends AbstractController {

  private String timeoutView;
  private Controller logoutController;
  private ConfigurationServiceInterface configService;

  @Override
  protected ModelAndView handleRequestInternal(HttpServletRequest request,
      HttpServletResponse response) throws Exception {
    // Declared final so the anonymous request wrapper below can capture it.
    final String logoffUrl;
    Boolean logoffOnTimeout =
        (Boolean) request.getAttribute("sas_svcs_logon_LogoffOnTimeout");
    if (logoffOnTimeout) {
      logoffUrl = configService.getSettings("Logon Manager 9.4").
          getProperty("Logoff.Url");
      // With no configured Logoff.Url, the request is passed on unwrapped and keeps the client's
      // own service parameter.
      if (StringUtils.hasText(logoffUrl)) {
        // Ensure that LogoutController service parameter is the logoff URL
        // specified in the LogonManager Settings config
        request = new HttpServletRequestWrapper(request) {

          @Override
          public String getParameter(final String name) {
            // Only getParameter is overridden; every other parameter name passes through
            // unchanged.
            return "service".equals(name) ? logoffUrl : super.getParameter(name);
          }
        };
      }
      // The wrapper delegates attributes to the wrapped request, so this flag reaches the logout
      // controller whether or not the request was wrapped.
      request.setAttribute("sas_svcs_logon_TimedOut", true);
      return logoutController.handleRequest(request, response);
    } else {
      // The query string is URL-encoded, then JavaScript-escaped, so the timeout view can place it
      // inside a script string.
      request.setAttribute("params", StringEscapeUtils.escapeJavaScript(UriUtils.
          encodeQuery(request.getQueryString(), "UTF-8")));
      return new ModelAndView(timeoutView);
    }
  }

  public void setTimeoutView(String timeoutView) {
    this.timeoutView = timeoutView;
  }

  public void setLogoutController(Controller logoutController) {
    this.logoutController = logoutController;
  }

  public void setConfigurationService(
      ConfigurationServiceInterface configService) {
    this.configService = configService;
  }
}
