package com.ralnoro.svcs.events.client.senders;

import com.ralnoro.svcs.aop.cache.CacheClearMessage;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * An event sender that is specifically associated with a cache of objects within the 
 * sending client application. The purpose of this event sender is to notify other 
 * client applications using the same cache, that the cache must be cleared.
 * <p>
 * The event sender sends a message of type "CacheClearMessage".
 *
 */
public class CacheClearingEventSender {

	private static final Logger logger = LogManager.getLogger(CacheClearingEventSender.class);

	protected EventSenderInterface eventSender;
	protected String cacheName;
	
	/**
	 * Constructor for CacheClearingEventSender. 
	 * @param eventSender The EventSenderInterface implementation that will be used to send 
	 * cache clearing events.
	 * @param cacheName The name of the cache that this sender will send clearing events for.
	 */
	public CacheClearingEventSender(EventSenderInterface eventSender, String cacheName) {
		// Both values are required up front, so a misconfigured sender fails at construction
		// instead of on the first send.
		if (null == eventSender || null == cacheName) {
			throw new NullPointerException("eventSender and cacheName cannot be null");
		}
		this.eventSender = eventSender; 
		this.cacheName = cacheName;
		if (logger.isDebugEnabled()) {
			logger.debug(
				"Configured CacheClearingEventSender for cache '" + cacheName + "' with event " + "sender type "
					+ eventSender.getClass().getName());
		}
	}
		
	/**
	 * Send a cache clearing event for the cache.
	 */
	public void clearCache() {
		if (logger.isDebugEnabled()) {
			logger.debug("Sending cache clear message for cache '" + this.cacheName + "'");
		}
		// A new message per call, carrying only the cache name.
		CacheClearMessage message = new CacheClearMessage(this.cacheName);
		// An exception from send reaches the caller, and the "Sent" debug line is then skipped.
		this.eventSender.send(message);
		if (logger.isDebugEnabled()) {
			logger.debug("Sent cache clear message for cache '" + this.cacheName + "'");
		}
	}
	
}
