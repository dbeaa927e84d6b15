package com.ralnoro.svcs.scheduling.server.impl;

import com.ralnoro.svcs.scheduling.client.ServiceEvent;

import org.springframework.integration.annotation.Gateway;

/**
 * Simple messaging Gateway to handle egress events from Scheduling
 *
 */
public interface SchedulingServiceGateway {

	/**
	 * Sends a Scheduling service event
	 * @param event
	 */
	@Gateway
    public void sendSchedulingServiceEvent(ServiceEvent event);
}
