package com.ralnoro.svcs.events.alerts;

import com.ralnoro.svcs.events.client.messages.Notifiable;

import java.util.Map;

/**
 * The <code>Alertable</code> interface is implemented by 
 * classes that are designed to notify an alert recipient. This interface
 * also provides the ability to send interesting information about conditions
 * related to an <code>Alertable</code> object.
 * 
 */
public interface Alertable extends Notifiable {
  
  /**
   * <code>getAlertableConditions</code> is a Map that optionally allows the event 
   * producer to include some interesting information, in String or Double
   * format, about the condition of the object that may help in making
   * decisions about how to handle the alert.
   * 
   * @return a Map that represents all of the information about conditions
   * that the event producer thinks may be relevant to the support staff.
   */
  public Map<String, Object> getAlertableConditions ();
  
  /**
   * AlertableEventDelegate copies this value unchanged onto the outgoing AlertEventMessage.
   * Neither class interprets its unit or meaning.
   */
  public long getNotificationHoldInterval();

}
