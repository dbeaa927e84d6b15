package com.ralnoro.svcs.notifications.client;

import com.ralnoro.svcs.events.client.messages.NotificationVariable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Data object for passing information about the recipient for a notification.
 *
 */
public class NotificationRecipient implements Serializable {
   private static final long serialVersionUID = 1L;

   private String userid;
   private String userName;
   /**
    * Defaults to 0 until set, which is the same value as NotificationDeliveryType.VAL_EMAIL_TEXT.
    */
   private short deliveryType;
   /**
    * Serializing a recipient serializes every element of this list as well.
    */
   private List<NotificationVariable> variables;
   private String targetDirective;
   private String targetDesc;
   private String targetParms;
   private String targetUrl;
   /**
    * Defaults to 0 until set.
    */
   private long sourceAlertId;
   private int addresseeType;

   /**
    * Creates a new notification recipient.
    * @param userid The user id of the notification recipient.
    */
   public NotificationRecipient(String userid) {
      // The list is created here and never replaced, so getVariables never returns null.
      variables = new ArrayList<NotificationVariable>();
      // 0 is TO, the default addressee type.
      addresseeType = 0;
      // Goes through the setter, which stores the id without any check, so null is accepted.
      setUserid(userid);
   }

   /**
    * Gets the user id of the notification recipient.
    * @return The notification recipient's user id.
    */
   public String getUserid() {
      return userid;
   }

   /**
    * Sets the user id of the notification recipient.
    * @param userid A user id.
    */
   public void setUserid(String userid) {
      this.userid = userid;
   }

   /**
    * Gets the name of the notification recipient.
    * @return The notification recipient's userName.
    */
   public String getUserName() {
      return userName;
   }

   /**
    * Sets the name of the notification recipient.
    * @param userName A userName.
    */
   public void setUserName(String userName) {
      this.userName = userName;
   }

   /**
    * Gets the delivery type for the notification recipient.
    * @return The delivery type.
    */
   public short getDeliveryType() {
      return deliveryType;
   }

   /**
    * Sets the delivery type for the notification recipient.
    * @param deliveryType A delivery type.
    */
   public void setDeliveryType(short deliveryType) {
      this.deliveryType = deliveryType;
   }

   /**
    * Gets the notification variables for the notification recipient.
    * @return The notification variables.
    */
   public List<NotificationVariable> getVariables() {
      // Returns the live list; changes the caller makes to it alter this recipient.
      return variables;
   }

   /**
    * Adds the given notification variables to those of the notification recipient.
    * 
    * @param vars A list of notification variables.
    */
   public void setVariables(List<NotificationVariable> vars) {
      // A null list is ignored. Entries are appended rather than replaced, so two calls with two
      // variables each leave four.
      if (null != vars) {
         variables.addAll(vars);
      }
   }

   /**
    * Adds a notification variable to the list of variables for the notification recipient.
    * @param variable A notification variable to add.
    */
   public void addVariable(NotificationVariable variable) {
      // ArrayList accepts null, so a null variable is stored as is.
      variables.add(variable);
   }

   /**
    * Gets the target directive for the notification recipient.
    * @return The targetDirective.
    */
   public String getTargetDirective() {
      return targetDirective;
   }

   /**
    * Sets the target directive for the notification recipient.
    * @param targetDirective A target directive.
    */
   public void setTargetDirective(String targetDirective) {
      this.targetDirective = targetDirective;
   }

   /**
    * Gets the target description of the notification recipient.
    * @return The targetDesc.
    */
   public String getTargetDesc() {
      return targetDesc;
   }

   /**
    * Sets the target description for the notification recipient.
    * @param targetDesc A target description.
    */
   public void setTargetDesc(String targetDesc) {
      this.targetDesc = targetDesc;
   }

   /**
    * Gets the target parms for the notification recipient.
    * @return The targetParms.
    */
   public String getTargetParms() {
      return targetParms;
   }

   /**
    * Sets the target parms for the notification recipient.
    * @param targetParms The target parms.
    */
   public void setTargetParms(String targetParms) {
      this.targetParms = targetParms;
   }

   /**
    * Gets the targetUrl for the notification recipient.
    * @return The targetUrl.
    */
   public String getTargetUrl() {
      return targetUrl;
   }

   /**
    * Sets the targetUrl for the notification recipient.
    * @param targetUrl A target URL.
    */
   public void setTargetUrl(String targetUrl) {
      this.targetUrl = targetUrl;
   }

   /**
    * Returns the source alert ID of the alert that spawned this notification
    *
    * @return Returns the source alert ID.
    */
   public long getSourceAlertId() {
      return sourceAlertId;
   }

   /**
    * Sets the source alert ID
    *
    * @param id
    *           The source alert ID to set.
    */
   public void setSourceAlertId(long id) {
      this.sourceAlertId = id;
   }

   /**
    * Method setAddresseeType. Set the type of the user. The valid values are TO=0; CC=1; BC=2. If an invalid type is provided, is defaulted to TO
    *
    * @param addresseeType
    */
   public void setAddresseeType(int addresseeType) {
      // Only 0 (TO), 1 (CC) and 2 (BC) are kept; any other value, such as 3 or -1, becomes 0
      // without raising an error.
      if (addresseeType != 0 && addresseeType != 1 && addresseeType != 2) {
         // If an invalid type is provided, the user is defaulted to TO's
         this.addresseeType = 0;
      } else {
         this.addresseeType = addresseeType;
      }
   }

   /**
    * Method getAddresseeType. Gets the type of the recipient. The valid values are TO=0; CC=1; BC=2
    *
    * @return int
    */
   public int getAddresseeType() {
      return this.addresseeType;
   }

   /**
    * Returns a string representation of this object.
    * @return A string.
    */
   public String toString() {
      // Variables and targetUrl are not part of this text; null fields print as the text null.
      StringBuffer sb = new StringBuffer();
      sb.append("NotificationRecipient userid=");
      sb.append(userid);
      sb.append("[ userName=");
      sb.append(userName);
      sb.append(", deliveryType=");
      sb.append(Short.toString(deliveryType));
      sb.append(", targetDesc=");
      sb.append(targetDesc);
      sb.append(", targetDirective=");
      sb.append(targetDirective);
      sb.append(", targetParms=");
      sb.append(targetParms);
      sb.append(", sourceAlertId=");
      sb.append(Long.toString(sourceAlertId));
      sb.append(", addresseeType=");
      sb.append(Integer.toString(addresseeType));
      sb.append("]");
      return sb.toString();
   }
}
