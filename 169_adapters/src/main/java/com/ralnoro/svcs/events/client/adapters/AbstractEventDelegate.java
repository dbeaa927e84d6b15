package com.ralnoro.svcs.events.client.adapters;

import org.apache.log4j.Logger;

/**
 * This is a convenience implementation of the {@link EventDelegateInterface} which is intended to be extended rather than implemented as its base functionality only logs
 */
public abstract class AbstractEventDelegate implements EventDelegateInterface
{
    /**
     * This is the logger for this class
     */
    public final Logger logger = Logger.getLogger(this.getClass());

    /**
     * This class logs all events it receives as info, if you want more you would override this method or one of the methods whose purpose is to handle more specific classes
     *
     * @param message the message being received
     */
    public void handleEvent(Object message)
    {
        // A null message throws NullPointerException at getClass(). Entries are logged under the
        // concrete subclass's name, because the logger is built from this.getClass().
        logger.info("Received message: '" + message + "' of type: '" + message.getClass().getName() + "' at base level. " +
                "Either the message is unimportant to this delegate or the delegate should have an additional or more " +
                "generic method to handle this type of message.");
    }

}
