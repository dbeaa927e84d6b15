package com.ralnoro.svcs.notifications.client;

import com.ralnoro.svcs.alerts.client.Alert;

/**
 * Service for managing holds that prevent sending
 * additional monitor alerts within a specified timeframe.
 *
 */
public interface AlertNotificationHoldServiceInterface {

   /**
    * Determines if an active hold exists for a monitor alert.
    * @param monitorAlert The alert to check.
    * @param holdMinutes The number of minutes since the last alert to check.
    * @return True if there is an active hold for the alert, false otherwise.
    */
   public boolean hasActiveHold(Alert monitorAlert, long holdMinutes);

   /**
    * Activates a hold that prevents notifications from being
    * duplicated within the hold time period.
    * @param id The id of the persisted alert.
    * @return The ID of the associated hold record.
    */
   public long activateHold(long id);

   /**
    * Removes a hold.
    * @param hold ID of the hold to remove.
    */
   public void removeHold(long hold);

}
