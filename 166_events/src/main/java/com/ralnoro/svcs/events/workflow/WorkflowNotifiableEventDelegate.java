package com.ralnoro.svcs.events.workflow;

import com.ralnoro.svcs.events.client.adapters.AbstractEventDelegate;
import com.ralnoro.svcs.events.client.senders.EventSenderInterface;

/**
 * This class delegates the event to the event sender.
 */
public class WorkflowNotifiableEventDelegate extends AbstractEventDelegate {

  private EventSenderInterface eventSender;

  /**
   * This sets the default implementation of EventSenderInterface to use in order to send events
   * @param esi the new default EventSenderInterface
   */
  public void setEventSender(EventSenderInterface esi) {
    this.eventSender = esi;
  }

  /**
   * Every field of the notice is copied onto a new WorkflowMessage, including null ones. Nothing
   * is validated, so the notice must be non-null and eventSender must be set.
   */
  public void handleEvent (WorkflowNotifiable notice) {
    WorkflowMessage message = new WorkflowMessage();
    message.setEventName (notice.getEventName());
    message.setDescription (notice.getDescription());
    message.setDirective (notice.getTargetDirective());
    message.setHttpParameters (notice.getHttpParameters());
    message.setNotificationType (notice.getNotificationType());
    message.setNotificationVariables (notice.getNotificationVariables());
    message.setRecipients (notice.getRecipients());
    message.setGroups (notice.getRecipientGroups());
    message.setNotificationTemplate (notice.getNotificationTemplate());

    // Expiry settings are copied exactly as given. The action is not checked against the
    // EXPIRY_ACTION values.
    message.setActionOnExpiry (notice.getActionOnExpiry());
    message.setExpiration (notice.getExpiration());
    message.setExpiryRecipients(notice.getExpiryRecipients());
    message.setExpiryRecipientGroups(notice.getExpiryRecipientGroups());

    eventSender.send (message);
  }

}
