package com.ralnoro.svcs.notifications.client;

import java.util.List;

/**
 * Service for accessing alert notification types.
 *
 */
public interface AlertNotificationTypesServiceInterface {
   /**
    * Get an alert notification type.
    * 
    * @param code The code of the requested alert notification type.
    * @return The requested alert notification type
    */
   public AlertNotificationType getAlertNotificationType(short code);

   /**
    * Get available alert notification types.
    * 
    * @return The alert notification types.
    */
   public List<AlertNotificationType> getAlertNotificationTypes();

}
