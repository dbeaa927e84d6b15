/*
 * Forwards each workflow event unchanged to an injected sender; setEventSender must be called
 * before handleEvent.
 */
package com.ralnoro.svcs.events.workflow;

import com.ralnoro.svcs.events.client.adapters.AbstractEventDelegate;
import com.ralnoro.svcs.events.client.senders.EventSenderInterface;

import org.apache.log4j.Logger;

public class WorkflowEventDelegate extends AbstractEventDelegate {
	private static final Logger logger = Logger.getLogger(WorkflowEventDelegate.class);
	private EventSenderInterface eventSender;

	public void setEventSender(EventSenderInterface esi) {
		this.eventSender = esi;
	}

	public void handleEvent(WorkflowEvent event) {
		// With no sender set, this throws NullPointerException.
		this.eventSender.send(event);
	}

}
