/*
 * Message that WorkflowNotifiableEventDelegate builds from a WorkflowNotifiable and hands to the
 * event sender. Name, directive, template, variables and type live in the inherited base class.
 * This class adds user and group recipients, a description and the expiry settings. The delegate
 * fills the lists with setRecipients and setGroups, which replace them wholesale. addRecipient and
 * addGroupRecipient instead append, creating the list when it is still null.
 */
package com.ralnoro.svcs.events.workflow;

import com.ralnoro.svcs.events.client.messages.AbstractNotifiableEventMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WorkflowMessage extends AbstractNotifiableEventMessage {

  private static final long serialVersionUID = 1L;
  
  public static final String RB_KEY = "WorkflowEventMessage.";
  
  private List<WorkflowNotificationRecipient> recipients;
  private List<WorkflowNotificationGroup> groups;
  /**
   * Protected, unlike the other fields, so subclasses can read and set the description directly.
   */
  protected String description;
  private List<WorkflowNotificationRecipient> expiryUserRecipients;
  private List<WorkflowNotificationGroup> expiryGroupRecipients;
  private String actionOnExpiry;
  private Date expiration;
  
  public void setRecipients (List<WorkflowNotificationRecipient> recipients) {
    this.recipients = recipients;
  }

  public List<WorkflowNotificationRecipient> getRecipients() {
    return recipients;
  }

  /**
   * When setRecipients has already supplied a list, this appends to that caller-owned list instead
   * of a copy.
   */
  public void addRecipient (WorkflowNotificationRecipient recipient) {
    if (null == recipients) {
      recipients = new ArrayList<WorkflowNotificationRecipient>();
    }
    recipients.add(recipient);
  }

  public void setGroups(List<WorkflowNotificationGroup> grps) {
    this.groups = grps;
  }

  public List<WorkflowNotificationGroup> getGroups() {
    return groups;
  }

  /**
   * Same lazy creation as addRecipient. It appends to whatever list setGroups supplied.
   */
  public void addGroupRecipient(WorkflowNotificationGroup workflowGroup) {
    if (null == groups) {
      groups = new ArrayList<WorkflowNotificationGroup>();
    }
    groups.add(workflowGroup);
  }

  public String getDescription() {
    return description;
  }

  public void setDescription (String description) {
    this.description = description;
  }

  /**
   * Accepts any string, including null, without checking it against the WorkflowNotifiable expiry
   * constants.
   */
  public void setActionOnExpiry(String s) {
    actionOnExpiry = s;
  }

  public String getActionOnExpiry() {
    return actionOnExpiry;
  }
  
  public Date getExpiration() {
    return expiration;
  }

  public void setExpiration(Date d) {
    expiration = d;
  }

  public void setExpiryRecipientGroups(List<WorkflowNotificationGroup> groups) {
    expiryGroupRecipients = groups;
  }

  public List<WorkflowNotificationGroup> getExpiryRecipientGroups() {
    return expiryGroupRecipients;
  }

  public void setExpiryRecipients(List<WorkflowNotificationRecipient> recipients) {
    expiryUserRecipients = recipients;
  }

  public List<WorkflowNotificationRecipient> getExpiryRecipients() {
    return expiryUserRecipients;
  }

}
