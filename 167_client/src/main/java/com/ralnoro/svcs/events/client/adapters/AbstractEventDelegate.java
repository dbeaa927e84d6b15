package com.ralnoro.svcs.events.client.adapters;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Baseclass for delegate classes.
 *
 * @see EventDelegateInterface
 */
public abstract class AbstractEventDelegate implements EventDelegateInterface {

	/**
	 * Built from getClass(), so entries carry the name of the concrete subclass rather than this
	 * base class.
	 */
	public final Logger logger = LogManager.getLogger(getClass());
	
	/** 
	 * This default implementation handles a given message by logging it.
	 * It should be overridden as
	 * appropriate by subclasses to perform the work.
	 *  
	 * @param message the message to be handled.
	 */
	public void handleEvent(Object message) {
		// A null message throws NullPointerException from getClass() here, so subclasses that may
		// receive null must override this.
		logger.info(
			"Received message: '" + message + "' of type: '" + message.getClass().getName() + "' "
				+ "at base level. Either the message is unimportant to this delegate or "
				+ "the delegate should have an additional or more generic method to handle this type "
				+ "of message.");
	}
	
}
