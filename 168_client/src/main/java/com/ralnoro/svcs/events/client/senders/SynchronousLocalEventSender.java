package com.ralnoro.svcs.events.client.senders;

import com.ralnoro.svcs.events.client.messages.InternalEvent;

/**
 * 
 * <p>Local event senders are usually asynchronous by default.</p>
 *
 * <p>This class provides a OOTB method for developers to receive event notifications
 * synchronously within the client's threads.</p>
 *
 */
public class SynchronousLocalEventSender extends LocalEventSender
{
  /**
   * Create a synchronous message given an object code.
   * 
   * @param message
   * @return Wrapped InternalEvent instance marked as synchronous
   */
  protected InternalEvent getInternalEvent(Object message)
  {
      // The only difference from LocalEventSender is passing true as the second InternalEvent
      // argument. send() is inherited unchanged.
      return new InternalEvent(message,true);
  }
}
