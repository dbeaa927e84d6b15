package com.ralnoro.svcs.events.client.adapters;

import org.apache.log4j.Logger;

/**
 * Base implementation of the EventDelegateInterface interface. Extend to use.
 * 
 */
public abstract class AbstractEventDelegate implements EventDelegateInterface
{
    /**
     * Logger for this class and subclasses
     */
    public final Logger logger = Logger.getLogger(getClass());

    /**
     * Receive the message from any broadcaster.  Subclasses should implement a handleEvent() method
     * that will receive an object of a specific type.  These subclass event handlers should have a 
     * SINGLE parameter for the handler method.  Multiple parameters are not currently supported.
     * @see com.ralnoro.svcs.events.client.adapters.EventDelegateInterface#handleEvent(java.lang.Object)
     * 
     */
    public void handleEvent(Object message)
    {
        // Fallback reached when the delegate has no handleEvent overload that matches the message
        // type more closely. A null message throws NullPointerException here before anything is
        // logged.
        logger.info("Received message: '" + message
            + "' of type: '" + message.getClass().getName()
            + "' at base level. Either the message is unimportant to this"
            + " delegate or the delegate should have an additional or more "
            + "generic method to handle this type of message.");
    }
}
