package com.ralnoro.svcs.notifications.client;

import java.io.Serializable;

/**
 * Represents an alert notification type, known by its code.
 *
 */
public class AlertNotificationType implements Serializable {
   private static final long serialVersionUID = 1L;

   private final short code;

   public AlertNotificationType(short code) {
      this.code = code;
   }

   public short getCode() {
      return code;
   }
}
