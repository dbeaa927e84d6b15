package com.ralnoro.svcs.events.workflow;

import com.ralnoro.svcs.events.client.messages.Notifiable;

import java.util.Date;
import java.util.List;

/**
 * The <code>WorkflowNotifiable</code> object represents the profile 
 * for a workflow notification that might be of interest to stakeholders.
 * 
 */
public interface WorkflowNotifiable extends Notifiable {
  
  /**
   * Notification type values. WORKFLOW is the default in SimpleWorkflowNotifiableEvent. Neither
   * the event nor the message checks the type against these values.
   */
  public static final int WORKFLOW = 1;
  /**
   * Negative, unlike WORKFLOW. It is never assigned by default and must be set explicitly through
   * setNotificationType.
   */
  public static final int WORKGROUP_WORKFLOW = -1;

  /**
   * Values for getActionOnExpiry. SimpleWorkflowNotifiableEvent sets them through
   * setRemoveOnExpiry, setRerouteOnExpiry and setResendOnExpiry. getActionOnExpiry may also return
   * any other string, or null.
   */
  public static final String EXPIRY_ACTION_REMOVE = "SAS_NOTIFICATION_EXPIRY_REMOVE";
  public static final String EXPIRY_ACTION_REROUTE = "SAS_NOTIFICATION_EXPIRY_REROUTE";
  public static final String EXPIRY_ACTION_RESEND = "SAS_NOTIFICATION_EXPIRY_RESEND";

  /**
   * A brief description of the nature of the notification.
   */
  public String getDescription();

  /**
   * The action to be taken if there is no response on the notification form
   * after it has expired.
   */
  public String getActionOnExpiry();

  /**
   * The Date after which the notification is considered expired
   */
  public Date getExpiration();

  /**
   * A list of users who will receive the notification
   */
  public List<WorkflowNotificationRecipient> getRecipients();
  
  /**
   * A list of groups who will receive the notification
   */
  public List<WorkflowNotificationGroup> getRecipientGroups();

  /**
   * A list of users who will be sent new notifications that replace the 
   * original when the original notification has expired and the expiry
   * action is Reroute.
   * 
   * @return List of WorkflowNotificationRecipients that will be sent a new
   * notification object if the old notification times out.
   */
  public List<WorkflowNotificationRecipient> getExpiryRecipients();

  /**
   * A list of groups who will be sent new notifications that replace the 
   * original when the original notification has expired and the expiry
   * action is Reroute.
   * 
   * @return List of WorkflowNotificationGroups that will be sent a new
   * notification object if the old notification times out.
   */
  public List<WorkflowNotificationGroup> getExpiryRecipientGroups();

}
