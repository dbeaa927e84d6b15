package com.ralnoro.svcs.notifications.client;

/**
 * Service for creating alert notifications.
 *
 */
public interface AlertNotificationDeliveryServiceInterface {
   /**
    * Create a notification for an alert.
    * 
    * @param notification - The alert notification object to create.
    * @return The id of the alert notification.
    */
   public long create(AlertNotification notification);

}
