package com.ralnoro.svcs.logon.webapp.actions;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

/**
 * Termination action for timed-out Web sessions. Its policies are read from
 * the timeout related application settings.
 */
public class TimedOutAction extends AbstractTerminationAction
{

  /**
   * Timed-out sessions need no extra work on termination.
   */
  public void terminate(HttpServletRequest request) { }

  public String getKey() {
    return "TimedOutAction";
  }

  /**
   * Each policy getter returns the raw setting, or null when it is unset.
   */
  public String getLoginPolicy(Properties settings) {
    return settings.getProperty("Policy.AllowUserLoginFromWebTimeout");
  }

  public String getSecurityMessagePolicy(Properties settings) {
    return settings.getProperty("Policy.DisplayTimeoutSecurityMessage");
  }

  public String getCustomMessagePolicy(Properties settings) {
    return settings.getProperty("Policy.DisplayCustomTimeoutMessage");
  }

}
