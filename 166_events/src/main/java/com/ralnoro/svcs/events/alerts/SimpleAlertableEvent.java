/*
 * Plain mutable Alertable that a producer fills through setters and hands to
 * AlertableEventDelegate. The delegate copies each getter into an AlertEventMessage. Nothing is
 * checked here; the delegate drops the event unless the name is non-empty and the conditions map
 * is non-null and non-empty. Maps, lists and Properties are held by reference, so later changes by
 * the caller show through.
 */
package com.ralnoro.svcs.events.alerts;

import com.ralnoro.svcs.events.client.messages.NotificationVariable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/*
 * A simple Alertable event that lists the interesting information
 * necessary to make a decision about how to alert a recipient of the event.
 * 
 */
public class SimpleAlertableEvent implements Alertable {
  
  private String eventName;
  private Map<String, Object> alertableConditions;
  /**
   * Stays 0 unless setNotificationType is called, and 0 is passed on to the message as is.
   */
  private int notificationType = 0;
  private String directive;
  private Properties httpParameters;
  private String template;
  /**
   * Defaults to 0 when never set, and the delegate copies it unchanged.
   */
  private long notificationHoldInterval;
  private List<NotificationVariable> notificationVariables;
  
  private static final long serialVersionUID = 1L;
  
  public SimpleAlertableEvent() {
    super();
  }
  
  /**
   * Goes through the setter so the name is stored the same way as with setEventName.
   */
  public SimpleAlertableEvent(String name) {
    super();
    setEventName(name);
  }
  
  public void setAlertableConditions (Map<String, Object> alertableConditions) {
    this.alertableConditions = alertableConditions;
  }

  /**
   * The delegate reads this through getTargetDirective and stores it as the message's directive.
   */
  public void setTargetDirective (String directive) {
    this.directive = directive;
  }

  public void setEventName (String eventName) {
    this.eventName = eventName;
  }

  public void setHttpParameters (Properties httpParameters) {
    this.httpParameters = httpParameters;
  }

  public void setNotificationType (int notificationType) {
    this.notificationType = notificationType;
  }

  public void setNotificationTemplate(String tmp) {
    this.template = tmp;
  }

  public void setNotificationHoldInterval(long interval) {
	  notificationHoldInterval = interval;
  }

  public void setNotificationVariables(List<NotificationVariable> vars) {
    this.notificationVariables = vars;
  }

  /**
   * Creates the list on the first add. A later setNotificationVariables replaces the whole list
   * and discards earlier adds. A list passed to that setter is then appended to directly.
   */
  public void addNotificationVariable(NotificationVariable var) {
    if (null == notificationVariables) {
      notificationVariables = new ArrayList<NotificationVariable>();
    }
    notificationVariables.add(var);
  }

  public long getNotificationHoldInterval() {
    return notificationHoldInterval;
  }

  /**
   * The same map object is checked twice by the delegate's validation and then placed into the
   * message.
   */
  public Map<String, Object> getAlertableConditions() {
    return alertableConditions;
  }

  public String getEventName() {
    return eventName;
  }

  public Properties getHttpParameters() {
    return httpParameters;
  }

  public int getNotificationType() {
    return notificationType;
  }

  public String getTargetDirective() {
    return directive;
  }

  public String getNotificationTemplate() {
    return this.template;
  }

  public List<NotificationVariable> getNotificationVariables() {
    return this.notificationVariables;
  }

}
