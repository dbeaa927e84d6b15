/*
 * Exposes one HTTP POST endpoint that passes the raw request body, as a string, to an event sender
 * that Spring injects through the setter.
 */
package com.ralnoro.svcs.commons.webservice.mvc.controllers;

import com.ralnoro.svcs.events.client.senders.EventSenderInterface;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/SASPublishedEventService")
public class EventBrokerController {
	
	private EventSenderInterface eventSender;

	public EventSenderInterface getEventSender() {
		return eventSender;
	}

	@Autowired
	public void setEventSender(EventSenderInterface eventSender) {
		this.eventSender = eventSender;
	}

	/**
	 * With no path of its own, this handles POST requests to the class-level path, and the void
	 * return leaves the response body empty.
	 */
	@RequestMapping(method = RequestMethod.POST)
	@ResponseBody public void sendEventMessage(@RequestBody String req)
	{
		// The body is sent as is, with no parsing or checks.
		eventSender.send(req);	
	}
}
