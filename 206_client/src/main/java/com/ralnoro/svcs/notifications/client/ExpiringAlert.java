package com.ralnoro.svcs.notifications.client;

import java.text.DateFormat;
import java.util.Date;

/**
 * An ExpiringAlert represents a trackable object that has a date for expiration and an associated action.
 *
 */
public class ExpiringAlert {
   //  The name of the http request parameter used to pass the ID of the ExpiringAlert
   public static final String HTTP_REQUEST_PARAM = "__expalrtid";

   // Object properties
   private long id;
   /**
    * Any object can be held here; toString prints it through its own toString.
    */
   private Object originalEvent;
   /**
    * This is an int, while NotificationContext and AlertNotification hold notification types as
    * shorts; values above 32767 would not fit those fields.
    */
   private int notificationType;
   /**
    * May be null; toString prints null for it.
    */
   private Date expirationDate;
   private String action;

   /**
    * The default constructor
    */
   public ExpiringAlert() {
   }

   /**
    * @return Returns the id.
    */
   public long getId() {
      return id;
   }

   /**
    * @param id
    *           The id to set.
    */
   public void setId(long id) {
      this.id = id;
   }

   /**
    * @return Returns the originalEvent.
    */
   public Object getOriginalEvent() {
      return originalEvent;
   }

   /**
    * @param originalEvent
    *           The originalEvent to set.
    */
   public void setOriginalEvent(Object originalEvent) {
      this.originalEvent = originalEvent;
   }

   /**
    * @return Returns the notification type to use.
    */
   public int getNotificationType() {
      return notificationType;
   }

   /**
    * @param type
    *           The notification type to use.
    */
   public void setNotificationType(int type) {
      this.notificationType = type;
   }

   /**
    * @return Returns the expirationDate.
    */
   public Date getExpirationDate() {
      return expirationDate;
   }

   /**
    * @param expirationDate
    *           The expirationDate to set.
    */
   public void setExpirationDate(Date expirationDate) {
      this.expirationDate = expirationDate;
   }

   /**
    * @return Returns the action.
    */
   public String getAction() {
      return action;
   }

   /**
    * @param action
    *           The action to set.
    */
   public void setAction(String action) {
      this.action = action;
   }

   /**
    * Returns a string representation of this object
    */
   public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append("ExpiringAlert: ").append(id);
      sb.append(", expires=");
      if (null == getExpirationDate()) {
       sb.append("null");
      } else {
         // A new DateFormat is obtained on each call because DateFormat instances are not
         // thread-safe. The output uses the default locale and time zone, so it differs between
         // machines.
         sb.append(DateFormat.getDateTimeInstance().format(getExpirationDate()));
      }
      sb.append(", action=").append(getAction());
      sb.append(", event=").append(getOriginalEvent());
      sb.append(", type=").append(getNotificationType());
      sb.append(']');
      return sb.toString();
   }
}
