package com.ralnoro.svcs.notifications.client;

import java.util.List;

/**
 * Service for accessing alert notifications.
 *
 */
public interface AlertNotificationRetrievalServiceInterface {
   /**
    * Get alert notifications for a user.
    * 
    * @param recipient The userid or global group name of the alert recipient.
    * @return The alert notifications the recipient has received.
    */
   public List<AlertNotification> getNotifications(String recipient);

   /**
    * Get alert notifications of the specified type for a user.
    * 
    * @param recipient The userid or global group name of the alert recipient.
    * @param notificationType The type of notifications to retrieve
    * @return The alert notifications of the specified type that the recipient has received.
    */
   public List<AlertNotification> getNotifications(String recipient, short notificationType);

   /**
    * Delete the specified alert notification.
    * 
    * @param notificationId The ID of the notification to delete.
    */
   public void delete(long notificationId);

   /**
    * Delete alert notifications for a user.
    * 
    * @param recipient The userid or global group name of the alert recipient.
    */
   public void deleteByUser(String recipient);

   /**
    * Delete alert notifications of the specified type for a user.
    * 
    * @param userid The userid or global group name of the alert recipient.
    * @param alertNotificationType The type of notifications to delete.
    */
   public void deleteByUserAndType(String userid, short alertNotificationType);

   /**
    * Get an Alert Notification by id.
    * 
    * @param notificationId The ID of the requested notification.
    * @return The notification, if it exists.
    */
   public AlertNotification getById(long notificationId);

   /**
    * Determines if an Alert Notification exists.
    * 
    * @param notificationId The ID of the requested notification.
    * @return True if the notification exists.
    */
   public boolean exists(long notificationId);

   /**
    * Mark an alert notification as having been read.
    * 
    * @param notificationId The id of the notification that was opened.
    */
   public void markAsRead(long notificationId);

   /**
    * Mark an alert notification as not having been read.
    * 
    * @param notificationId The id of the notification to mark as unread.
    */
   public void markAsUnread(long notificationId);

   /**
    * Mark all notifications for a given user as read.
    * 
    * @param userIdString The id of the user whose notifications are to be updated.
    */
   public void markAsReadByUser(String userIdString);
}
