package com.ralnoro.svcs.notifications.client;

import java.io.Serializable;
import java.util.Date;

/**
 * An AlertNotification represents a notification that has been sent to a
 * recipient.
 *
 */
public class AlertNotification implements Serializable {
   /**
    * The explicit version ID keeps serialized instances readable after compatible changes such as
    * added fields; changing it makes older streams fail to deserialize.
    */
   private static final long serialVersionUID = 1L;

   /**
    * Defaults to 0 until set, as does sourceAlertId.
    */
   private long id;
   private String name;
   private String description;
   private short type;
   private String recipient;
   private String eventName;
   private boolean readFlag;
   /**
    * Defaults to 0 until set, which is the same value as NotificationDeliveryType.VAL_EMAIL_TEXT.
    */
   private short deliveryType;
   private String targetDirective;
   private String targetParms;
   private String targetUrl;
   private long sourceAlertId;
   /**
    * Dates are stored and returned by reference, so a caller that changes a Date it passed in or
    * got back also changes this notification.
    */
   private Date createdOn;
   private Date expiresOn; // null means no expiration

   /**
    * Default constructor
    */
   public AlertNotification() {
   }

   /**
    * @return Returns the createdOn date.
    */
   public Date getCreatedOn() {
      return createdOn;
   }

   /**
    * @param createdOn
    *           The createdOn date to set.
    */
   public void setCreatedOn(Date createdOn) {
      this.createdOn = createdOn;
   }

   /**
    * @return Returns the description.
    */
   public String getDescription() {
      return description;
   }

   /**
    * @param description
    *           The description to set.
    */
   public void setDescription(String description) {
      this.description = description;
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
    * @return Returns the expiresOn date. A null value means there is no
    *         expiration.
    */
   public Date getExpiresOn() {
      return expiresOn;
   }

   /**
    * @param expiresOn
    *           The expiresOn date to set.
    */
   public void setExpiresOn(Date expiresOn) {
      this.expiresOn = expiresOn;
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
    * @return Returns the name.
    */
   public String getName() {
      return name;
   }

   /**
    * @param name
    *           The name to set.
    */
   public void setName(String name) {
      this.name = name;
   }

   /**
    * @return Returns the readFlag.
    */
   public boolean isReadFlag() {
      return readFlag;
   }

   /**
    * Convenience method for determining if the notification has been read.
    * 
    * @return True if the notification has been read by the user.
    */
   public boolean hasBeenRead() {
      // Gives the same value as isReadFlag; both read the readFlag field.
      return isReadFlag();
   }

   /**
    * @param readFlag
    *           The readFlag to set.
    */
   public void setReadFlag(boolean readFlag) {
      // Only sets the field on this object.
      this.readFlag = readFlag;
   }

   /**
    * @return Returns the recipient.
    */
   public String getRecipient() {
      return recipient;
   }

   /**
    * @param recipient
    *           The recipient to set.
    */
   public void setRecipient(String recipient) {
      this.recipient = recipient;
   }

   /**
    * @return Returns the type.
    */
   public short getType() {
      return type;
   }

   /**
    * @param type
    *           The type to set.
    */
   public void setType(short type) {
      this.type = type;
   }

   /**
    * @return Returns the delivery type
    */
   public short getDeliveryType() {
      return deliveryType;
   }

   /**
    * @param deliveryType
    *           The delivery type to set.
    */
   public void setDeliveryType(short deliveryType) {
      this.deliveryType = deliveryType;
   }

   /**
    * @return Returns the source alert ID of the alert that spawned this
    *         notification.
    */
   public long getSourceAlertId() {
      return sourceAlertId;
   }

   /**
    * @param id
    *           The source alert ID to set.
    */
   public void setSourceAlertId(long id) {
      this.sourceAlertId = id;
   }

   /**
    * @return Returns the target directive
    */
   public String getTargetDirective() {
      return targetDirective;
   }

   /**
    * @param targetDirective
    *           The target directive to set.
    */
   public void setTargetDirective(String targetDirective) {
      this.targetDirective = targetDirective;

   }

   /**
    * @return Returns the target parms
    */
   public String getTargetParms() {
      return targetParms;
   }

   /**
    * @param targetParms
    *           The target parms to set.
    */
   public void setTargetParms(String targetParms) {
      this.targetParms = targetParms;
   }

   /**
    * @return Returns the target URL
    */
   public String getTargetUrl() {
      return this.targetUrl;
   }

   /**
    * @param targetUrl
    *           The target URL to set.
    */
   public void setTargetUrl(String targetUrl) {
      this.targetUrl = targetUrl;
   }

   /**
    * Convenience method for determining if the notification has expired.
    * 
    * @return True if the current date has passed the expiration date value.
    */
   public boolean hasExpired() {
      // Reads the current system time on every call, so the result can change between calls. The
      // before test is strict: an expiry of exactly 10:00:00.000 checked at 10:00:00.000 returns
      // false, and checked at 10:00:00.001 returns true.
      Date exp = getExpiresOn();
      // Nulls means no expiration
      if (null == exp) {
         return false;
      }
      // Otherwise check the expiration
      if (exp.before(new Date())) {
         return true;
      }
      // The current date is before the expiration date
      return false;
   }

   /**
    * @return Returns a string representation of this object
    */
   public String toString() {
      // Null fields print as the text null, and the result ends with a space after the closing
      // bracket.
      StringBuffer sb = new StringBuffer();
      sb.append("AlertNotification id=");
      sb.append(id);
      sb.append(" [name=");
      sb.append(name);
      sb.append(", description=");
      sb.append(description);
      sb.append(", type=");
      sb.append(Short.toString(type));
      sb.append(", recipient=");
      sb.append(recipient);
      sb.append(", eventName=");
      sb.append(eventName);
      sb.append(", deliveryType=");
      sb.append(Short.toString(deliveryType));
      sb.append(", targetDirective=");
      sb.append(targetDirective);
      sb.append(", targetParms=");
      sb.append(targetParms);
      sb.append(", targetUrl=");
      sb.append(targetUrl);
      sb.append(", sourceAlertId=");
      sb.append(sourceAlertId);
      sb.append(", createdOn=");
      sb.append(createdOn);
      sb.append(", expiresOn=");
      sb.append(expiresOn);
      sb.append("] ");
      return sb.toString();
   }
}
