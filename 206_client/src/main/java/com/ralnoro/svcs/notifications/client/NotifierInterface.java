package com.ralnoro.svcs.notifications.client;

import java.util.List;

/**
 * Interface for Notifier implementations.
 */
public interface NotifierInterface {

   /**
    * Notify: sends a notification using a specific recipient for the notification.
    * @param context The NotificationContext for the notification.
    * @param recipient The NotificationRecipient for the notification.
    */
   public void notify(NotificationContext context, NotificationRecipient recipient);

   /** 
    * Notify: sends a notification using one or more recipients for the notification.
    * @param context The NotificationContext for the notification.
    * @param recipients The recipients for the notification.
    */
   public void notify(NotificationContext context, List<NotificationRecipient> recipients);
   
   /**
    * Method isMatch.
    * This determines if the notifier should be used to deliver a notification to the recipients.
    * 
    * @param deliveryTypes  List<Short> delivery types to attempt to handle.
    * @return boolean  true to use, false to skip
    */
   public boolean isMatch(List<Short> deliveryTypes);
}
