/*
 * Carries an alert's event name, alertable conditions and hold interval to the event sender.
 * AlertableEventDelegate fills one from an Alertable and sends it, and only does so when the name
 * is non-empty and the conditions map is non-null and non-empty. The directive and notification
 * type come from the inherited base class. toString gives a one-line summary that copes with
 * missing pieces.
 */
package com.ralnoro.svcs.events.alerts;

import com.ralnoro.svcs.events.client.messages.AbstractNotifiableEventMessage;

import java.io.Serializable;
import java.util.Map;

/**
 * The <code>AlertEventMessage</code> class is used to transport
 * information about an event for which a notification is desired.
 * 
 */
public class AlertEventMessage extends AbstractNotifiableEventMessage
  implements Serializable {

  private static final long serialVersionUID = 1L;
  
  public static final String STRING = "String";
  public static final String DOUBLE = "Double";
  
  /**
   * Kept by reference as given. toString still handles a null or empty map, in case a message is
   * built outside the delegate.
   */
  private Map<String, Object> alertConditions;
  private long notificationHoldInterval;

  public Map<String, Object> getAlertConditions() {
    return alertConditions;
  }

  public void setAlertConditions (Map<String, Object> alertConditions) {
    this.alertConditions = alertConditions;
  }

  public void setNotificationHoldInterval(long interval) {
    notificationHoldInterval = interval;
  }

  public long getNotificationHoldInterval() {
    return notificationHoldInterval;
  }

  @Override
  public String toString() {
    // Worked example: name "diskFull", conditions {free=0.5}, a null directive and type 2 give
    // "Event: diskFull[Alertable conditions: free=0.5; Notification Type=2]".
    String key, value;
    StringBuffer sb = new StringBuffer();

    String str = getEventName();
    // A null name and an empty name both print as the same placeholder.
    if (null == str || "".equals(str)) {
      str = "Unspecified event";
    }
    sb.append("Event: ").append(str);
    sb.append("[");

    Map<String, Object> m = getAlertConditions();
    if (null == m || m.isEmpty()) {
      sb.append("Contains no alertable conditions!");
    }
    else {
      sb.append("Alertable conditions: ");
      int c = 0;
      for (Map.Entry<String, Object> entry : m.entrySet()) {
        // c counts the entries already written, so the ", " separator only goes between entries.
        if (c > 0) {
          sb.append(", ");
        }
        key = entry.getKey();
        // String.valueOf turns a null condition value into "null" instead of throwing.
        value = String.valueOf(entry.getValue());
        sb.append(key).append("=").append(value);
        c++;
      }
    }

    str = getDirective();
    // Only a null directive is left out; an empty one still prints "; Directive=".
    if (null != str) {
      sb.append("; Directive=").append(str);
    }

    sb.append("; Notification Type=").append(Integer.toString(getNotificationType()));

    sb.append("]"); // closing the bracket opened after the event name
    return sb.toString();
  }
}
