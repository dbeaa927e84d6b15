package com.ralnoro.svcs.events.client.adapters;

/**
 * A delegate that an ApplicationEventAdapter hands the message of each event to.
 *
 * @see ApplicationEventAdapter
 */
public interface EventDelegateInterface {

	/**
	 * Handle a message received from any broadcaster.
	 *
	 * @param message the message to be handled.
	 */
	void handleEvent(Object message);
}
