/*
 * Mutable WorkflowNotifiable that describes who receives a workflow notification, what it says,
 * and what happens once it expires. WorkflowNotifiableEventDelegate copies every getter into a
 * WorkflowMessage and sends it without validation, so unset fields travel on as null. The
 * expiration date, expiry action and expiry recipients are set independently; nothing here makes
 * them agree. The expiry action is a free string, and three convenience setters store the
 * interface's constants into it.
 */
package com.ralnoro.svcs.events.workflow;

import com.ralnoro.svcs.events.client.messages.NotificationVariable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

public class SimpleWorkflowNotifiableEvent implements WorkflowNotifiable {

  private String eventName;
  
  private List<WorkflowNotificationRecipient> userRecipients;
  private List<WorkflowNotificationGroup> groupRecipients;
  
  private String description;
  /**
   * Defaults to WorkflowNotifiable.WORKFLOW (1), not 0. The interface also declares
   * WORKGROUP_WORKFLOW (-1).
   */
  private int notificationType = WorkflowNotifiable.WORKFLOW;
  private String directive;
  private Properties httpParameters;
  private String template;
  private List<NotificationVariable> notificationVariables;

  private List<WorkflowNotificationRecipient> expiryUserRecipients;
  private List<WorkflowNotificationGroup> expiryGroupRecipients;
  private String actionOnExpiry;
  private Date expiration;

  private static final long serialVersionUID = 1L;
  
  public SimpleWorkflowNotifiableEvent() {
    super();
  }
  
  public SimpleWorkflowNotifiableEvent(String name) {
    super();
    setEventName(name);
  }
  
  public void setDescription (String description) {
    this.description = description;
  }

  /**
   * The setter is named setDirective, but the value is read back through getTargetDirective, which
   * is what the delegate uses.
   */
  public void setDirective (String directive) {
    this.directive = directive;
  }

  public void setEventName (String eventName) {
    this.eventName = eventName;
  }

  public void setHttpParameters (Properties httpParameters) {
    this.httpParameters = httpParameters;
  }

  public void setNotificationType (int notificationType) {
    this.notificationType = notificationType;
  }

  /**
   * Users given here reach the message through setRecipients. Groups given to setRecipientGroups
   * reach it through setGroups.
   */
  public void setRecipients (List<WorkflowNotificationRecipient> users) {
    this.userRecipients = users;
  }

  public void setRecipientGroups(List<WorkflowNotificationGroup> groups) {
    this.groupRecipients = groups;
  }

  public void setNotificationTemplate(String tmp) {
    this.template = tmp;
  }

  public void setNotificationVariables(List<NotificationVariable> vars) {
    this.notificationVariables = vars;
  }

  /**
   * Creates the list on the first add. A later setNotificationVariables replaces it, discarding
   * earlier adds.
   */
  public void addNotificationVariable(NotificationVariable var) {
    if (null == notificationVariables) {
      notificationVariables = new ArrayList<NotificationVariable>();
    }
    notificationVariables.add(var);
  }

  public String getDescription() {
    return description;
  }

  public List<WorkflowNotificationGroup> getRecipientGroups() {
    return groupRecipients;
  }

  public List<WorkflowNotificationRecipient> getRecipients() {
    return userRecipients;
  }

  public String getEventName() {
    return eventName;
  }

  public Properties getHttpParameters() {
    return httpParameters;
  }

  public int getNotificationType() {
    return notificationType;
  }

  public String getTargetDirective() {
    return directive;
  }

  public String getNotificationTemplate() {
    return this.template;
  }

  public List<NotificationVariable> getNotificationVariables() {
    return this.notificationVariables;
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

  /**
   * Accepts any string, including null, without checking it against the EXPIRY_ACTION constants.
   */
  public void setActionOnExpiry(String s) {
    actionOnExpiry = s;
  }

  public String getActionOnExpiry() {
    return actionOnExpiry;
  }

  /**
   * Each of the three convenience setters overwrites actionOnExpiry, so whichever is called last
   * wins.
   */
  public void setRemoveOnExpiry() {
    actionOnExpiry = WorkflowNotifiable.EXPIRY_ACTION_REMOVE;
  }

  public void setRerouteOnExpiry() {
    actionOnExpiry = WorkflowNotifiable.EXPIRY_ACTION_REROUTE;
  }

  public void setResendOnExpiry() {
    actionOnExpiry = WorkflowNotifiable.EXPIRY_ACTION_RESEND;
  }

  public Date getExpiration() {
    return expiration;
  }

  /**
   * The Date object is kept by reference, so changing it afterwards changes this event's
   * expiration too.
   */
  public void setExpiration(Date d) {
    expiration = d;
  }

}
