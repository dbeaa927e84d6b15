package com.ralnoro.svcs.events.workflow;

import com.ralnoro.svcs.events.client.adapters.AbstractEventDelegate;
import com.ralnoro.svcs.events.client.senders.EventSenderInterface;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The <code>WorkflowEventDelegate</code> class is responsible for 
 * delegation of a workflow event to the event sender.
 * 
 */
public class WorkflowEventDelegate extends AbstractEventDelegate {

  private static final Logger logger = LogManager.getLogger (WorkflowEventDelegate.class);

  private EventSenderInterface eventSender;

  public void setEventSender(EventSenderInterface esi) {
    this.eventSender = esi;
  }

  /**
   * The event object is passed through unchanged. Nothing is converted or filtered, unlike in the
   * alert delegate.
   */
  public void handleEvent (WorkflowEvent workflowEvent) {
    eventSender.send (workflowEvent);
  }

}
