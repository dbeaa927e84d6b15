package com.ralnoro.svcs.notifications.client;

import java.io.Serializable;

/**
 * Represents a notification delivery type.
 *
 */
public class NotificationDeliveryType implements Serializable {
   private static final long serialVersionUID = 1L;
   
   /**
    * String names of the delivery types.
    */
   public static final String STR_EMAIL_TEXT = "mail text/plain";
   public static final String STR_EMAIL_HTML = "mail text/html";
   public static final String STR_PORTLET = "portlet";
   public static final String STR_SMS = "sms";

   /**
    * The following values are one of the properties of the
    * NotificationDeliveryType class.
    */
   public static final short VAL_EMAIL_TEXT = 0;
   public static final short VAL_EMAIL_HTML = 1;
   public static final short VAL_PORTLET = 2;
   /**
    * SMS is 8, not 3, so the values cannot index TYPES and getType searches by value.
    */
   public static final short VAL_SMS = 8;

   public final static NotificationDeliveryType EMAIL_TEXT = new NotificationDeliveryType(VAL_EMAIL_TEXT, STR_EMAIL_TEXT);
   public final static NotificationDeliveryType EMAIL_HTML = new NotificationDeliveryType(VAL_EMAIL_HTML, STR_EMAIL_HTML);
   public final static NotificationDeliveryType PORTLET = new NotificationDeliveryType(VAL_PORTLET, STR_PORTLET);
   public final static NotificationDeliveryType SMS = new NotificationDeliveryType(VAL_SMS, STR_SMS);
   /**
    * This order must match the declaration order of the constants above, because readResolve maps
    * each instance's construction ordinal to a position in this array.
    */
   public final static NotificationDeliveryType[] TYPES = { EMAIL_TEXT, EMAIL_HTML, PORTLET, SMS };

   public static final NotificationDeliveryType getType(short type) {
      // Look up by value; the values are not contiguous indexes into TYPES
      for (NotificationDeliveryType deliveryType : TYPES) {
         if (deliveryType.getShortValue() == type) {
            return deliveryType;
         }
      }
      // An unknown value, such as 3, returns null, so callers must check the result.
      return null;
   }

   /**
    * This member represents the delivery type value used internally.
    */
   private short typeValue;

   /**
    * This member represents the textual delivery type.
    */
   private String typeString;

   private NotificationDeliveryType(short value, String string) {
      typeValue = value;
      typeString = string;
   }

   public short getShortValue() {
      return typeValue;
   }

   public String getString() {
      return typeString;
   }

   // Keeps the singleton instances on deserialization
   private Object readResolve() {
      return TYPES[ordinal];
   }

   private static int nextOrdinal = 0;

   /**
    * The ordinal is serialized with the instance, so a deserialized copy carries the ordinal of
    * the constant it came from, and readResolve swaps it for that constant.
    */
   private final int ordinal = nextOrdinal++;
}
