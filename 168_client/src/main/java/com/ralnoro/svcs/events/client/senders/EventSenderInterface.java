package com.ralnoro.svcs.events.client.senders;

/**
 * Sends an event message to the receivers that the implementation reaches.
 */
public interface EventSenderInterface
{
  /**
   * Trigger the implementation's algorithm for disseminating an event.
   * @param message Object representing the event which just occurred
   */
  void send(Object message);
}
