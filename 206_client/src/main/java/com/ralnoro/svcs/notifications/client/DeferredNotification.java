package com.ralnoro.svcs.notifications.client;

import java.io.Serializable;
import java.util.Date;

/**
 * Data object for queuing up deferred notifications.
 *
 */
public class DeferredNotification implements Serializable {
   /**
    * The explicit version ID keeps serialized queued entries readable after compatible field
    * changes.
    */
   private static final long serialVersionUID = 1L;
   
   //  Special alert type for deferred notifications being delivered in a digest
   public static final int DEFERRED_NOTIFICATION_TYPE = 99;
   /**
    * DEFERRED_NOTIFICATION_TYPE above is an int, while other notification types in this package
    * are shorts; 99 fits a short without loss.
    */
   public static final String DEFERRED_NOTIFICATION_ACTION = "_DIGEST_";

   private String eventName;
   private Date timestamp;
   private NotificationRecipient recipient;
   private NotificationContext context;

   /**
    * Constructor
    * 
    * @param eventName
    * @param timestamp
    * @param recipient
    * @param context
    */
   public DeferredNotification(String eventName, Date timestamp, NotificationRecipient recipient, NotificationContext context) {
      // All four arguments are stored as given, with no null checks and no copying, so a caller
      // that later changes the Date or the context changes this entry too.
      super();
      this.eventName = eventName;
      this.timestamp = timestamp;
      this.recipient = recipient;
      this.context = context;
   }

   /**
    * @return Returns the eventName.
    */
   public String getEventName() {
      return eventName;
   }

   /**
    * @param eventName
    *           The eventName to set.
    */
   public void setEventName(String eventName) {
      this.eventName = eventName;
   }

   /**
    * @return Returns the notification timestamp.
    */
   public Date getTimestamp() {
      return timestamp;
   }

   /**
    * @param timestamp
    *           The timestamp to set.
    */
   public void setTimestamp(Date timestamp) {
      this.timestamp = timestamp;
   }

   /**
    * @return Returns the recipient
    */
   public NotificationRecipient getRecipient() {
      return recipient;
   }

   /**
    * @param recipient  Sets the recipient
    */
   public void setRecipient(NotificationRecipient recipient) {
      this.recipient = recipient;
   }

   /**
    * @return Returns the context
    */
   public NotificationContext getContext() {
      return context;
   }

   /**
    * @param context  Sets the notification context
    */
   public void setContext(NotificationContext context) {
      this.context = context;
   }

}
