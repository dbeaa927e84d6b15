package com.ralnoro.svcs.notifications.client;

import java.io.Serializable;

/**
 * Data object for passing information about the context for a notification.
 *
 */
public class NotificationContext implements Serializable {
   /**
    * The explicit version ID keeps serialized contexts readable after compatible field changes;
    * changing it rejects older streams.
    */
   private static final long serialVersionUID = 1L;

   /**
    * Defaults to 0 until set; every String field defaults to null.
    */
   private short notificationType;
   private String targetDesc;
   private String targetDirective;
   private String targetParms;
   private String eventName;
   private String customTemplate;
   /**
    * Names the component that originated the notification, and is set only through
    * setSoftwareComponent.
    */
   private String softwareComponent;

   /**
    *
    * Creates a new empty notification context.
    */
   public NotificationContext() {
   }

   /**
    * Gets the target directive.
    * 
    * @return The target directive String.
    */
   public String getTargetDirective() {
      return targetDirective;
   }

   /**
    * Sets the target directive.
    * 
    * @param targetDirective The target directive to set.
    */
   public void setTargetDirective(String targetDirective) {
      // No setter here validates or trims its value; whatever the caller passes, null included, is
      // stored.
      this.targetDirective = targetDirective;
   }

   /**
    * Gets the target parms.
    * 
    * @return The target parms String.
    */
   public String getTargetParms() {
      return targetParms;
   }

   /**
    * Sets the target parms.
    * 
    * @param targetParms The target parms to set.
    */
   public void setTargetParms(String targetParms) {
      this.targetParms = targetParms;
   }

   /**
    * Gets the target description.
    * 
    * @return The target description.
    */
   public String getTargetDesc() {
      return targetDesc;
   }

   /**
    * Gets the software component.
    *
    * @return The software component identifier.
    */
   public String getSoftwareComponent(){
       return softwareComponent;
   }

   /**
    * Sets the target description.
    * 
    * @param targetDesc The target description to set.
    */
   public void setTargetDesc(String targetDesc) {
      this.targetDesc = targetDesc;
   }

   /**
    * Gets the event name.
    * 
    * @return The event name String.
    */
   public String getEventName() {
      return eventName;
   }

   /**
    * Sets the event name.
    * 
    * @param eventName The event name to set.
    */
   public void setEventName(String eventName) {
      this.eventName = eventName;
   }

   /**
    * Gets the custom template.
    * 
    * @return The custom template String.
    */
   public String getCustomTemplate() {
      return customTemplate;
   }

   /**
    * Sets the custom template.
    * 
    * @param customTemplate The custom template to set.
    */
   public void setCustomTemplate(String customTemplate) {
      this.customTemplate = customTemplate;
   }

   /**
    * Gets the notification type.
    * 
    * @return The notification type number.
    */
   public short getNotificationType() {
      return notificationType;
   }

   /**
    * Sets the notification type
    * 
    * @param notificationType The notification type to set.
    */
   public void setNotificationType(short notificationType) {
      // Any short is accepted; the value is not checked against known notification types.
      this.notificationType = notificationType;
   }
   
   /**
    * Sets the software component.
    *
    * @param softwareComponent The name of the software component
    *        originating the notification.
    */
   public void setSoftwareComponent(String softwareComponent){
       this.softwareComponent = softwareComponent;
   }

   /**
    * Returns a string representation of this object.
    *
    * @return A string.
    */
   public String toString() {
      // Prints every field, with nulls as the text null; a new field has to be added here to
      // appear in this output.
      StringBuffer sb = new StringBuffer("NotificationContext ");
      sb.append("notificationType=").append(notificationType);
      sb.append(", targetDesc=").append(targetDesc);
      sb.append(", targetDirective=").append(targetDirective);
      sb.append(", targetParms=").append(targetParms);
      sb.append(", eventName=").append(eventName);
      sb.append(", customTemplate=").append(customTemplate);
      sb.append(", softwareComponent=").append(softwareComponent);

      return sb.toString();
   }
}
