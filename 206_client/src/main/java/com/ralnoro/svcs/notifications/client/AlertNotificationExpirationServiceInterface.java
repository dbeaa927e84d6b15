package com.ralnoro.svcs.notifications.client;

import java.util.List;

/**
 * Service for managing expiring alerts.
 *
 */
public interface AlertNotificationExpirationServiceInterface {
   /**
    * Add an ExpiringAlert.
    *
    * @param alert  ExpiringAlert to add
    * @return long  ExpiringAlert id number
    */
   public long addExpiringAlert(ExpiringAlert alert);

   /**
    * Remove/delete an ExpiringAlert by id.
    *
    * @param id  id of the ExpiringAlert
    */
   public void remove(long id);

   /**
    * Get a list of all the expired ExpiringAlert objects.
    *
    * @return List<ExpiringAlert>  A list of all the expired ExpiringAlert objects.
    */
   public List<ExpiringAlert> getExpiredAlerts();

   /**
    * Get a list of all the expired ExpiringAlert objects with the specified action.
    *
    * @param action  The action to match.
    * @return List<ExpiringAlert>  A list of all the expired ExpiringAlert objects.
    */
   public List<ExpiringAlert> getExpiredAlertsByAction(String action);

   /**
    * Get a list of all expired ExpiringAlerts which represent an executable object.
    *
    * @return  List of the executable expired ExpiringAlert objects.
    */
   public List<ExpiringAlert> getExpiredExecutableAlerts();

   /**
    * Add an association between a parent alert and a child alert.
    *
    * @param parentId  ID of the parent alert
    * @param childId   ID of the child alert
    */
   public void addAlertAssociation(long parentId, long childId);
}
