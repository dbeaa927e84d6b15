package com.ralnoro.svcs.events.alerts;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.svcs.events.client.adapters.AbstractEventDelegate;
import com.ralnoro.svcs.events.client.senders.EventSenderInterface;

/**
 * The <code>AlertableEventDelegate</code> class is used to notify
 * the event service that a notifying type event has occurred.
 */
public class AlertableEventDelegate extends AbstractEventDelegate {
  
  /**
   * This must be set before handleEvent receives an alert that passes validation.
   */
  private EventSenderInterface eventSender;
  
  /**
   * This sets the default implementation of EventSenderInterface to use in order to send events
   * @param esi the new default EventSenderInterface
   */
  public void setEventSender(EventSenderInterface esi) {
    this.eventSender = esi;
  }
    
  /**
   * The <code>handleEvent</code> method forwards information about 
   * a captured alertable event to the event sender, provided the event
   * has a name and alertable conditions.
   * 
   * @param alert The Alertable event that has been captured.
   */
  public void handleEvent (Alertable alert) {
    // Logging happens before validation, so alerts that are later dropped still appear in the
    // debug output.
    if (logger.isDebugEnabled()) {
      logger.debug ("AlertableEventDelegate received the object: "
        + alert);
    }
    
    // Nothing is sent for a null alert, an alert with a null or empty name, or an alert with null
    // or empty conditions.
    if (!valid(alert)) {
      return;
    }

    AlertEventMessage message = new AlertEventMessage();
    message.setAlertConditions (alert.getAlertableConditions());
    message.setDirective (alert.getTargetDirective());
    message.setEventName (alert.getEventName());
    message.setHttpParameters (alert.getHttpParameters());
    // The software component comes from the client application name holder, not from the alert.
    message.setSoftwareComponent (ClientApplicationNameHolder.getName());
    message.setNotificationType (alert.getNotificationType());
    message.setNotificationTemplate (alert.getNotificationTemplate());
    message.setNotificationHoldInterval (alert.getNotificationHoldInterval());
    message.setNotificationVariables (alert.getNotificationVariables());
    
    eventSender.send (message);

  }

  /**
   * Returns true only when the alert is non-null, its event name is non-empty and its conditions
   * map is non-empty.
   */
  private boolean valid (Alertable alert) {
    if (null == alert) {
      return false;
    }
    
    String name = alert.getEventName();
    if (null != name && !"".equals(name)) { // Event name is set
      if (null != alert.getAlertableConditions() && !alert.getAlertableConditions().isEmpty()) {
        // alertable conditions are set
        return true;
      }
    }

    return false;
  }
}
