package com.ralnoro.svcs.events.client.senders;

import com.ralnoro.svcs.events.client.messages.InternalEvent;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Implements EventSenderInterface and ApplicationContextAware to distribute events
 * locally.
 * 
 */
public class LocalEventSender implements EventSenderInterface, ApplicationContextAware
{
  /**
   * ApplicationContext where other beans interested in receiving notifications reside.
   */
  private ApplicationContext applicationContext;

  /**
   * Trigger the implementation's algorithm for disseminating an event.
   * @param message Object representing the event which just occurred
   * @see com.ralnoro.svcs.events.client.senders.EventSenderInterface#send(java.lang.Object)
   */
  public void send(Object message)
  {
      // Relies on the context that Spring injects through setApplicationContext. Before injection
      // the field is null. Every listener registered in that context receives the wrapped event,
      // including ApplicationEventAdapter beans.
      this.applicationContext.publishEvent(getInternalEvent(message));
  }
  
  /**
   * Create a message given an object code.
   * 
   * @param message
   * @return Wrapped InternalEvent instance
   */
  protected InternalEvent getInternalEvent(Object message)
  {
      // Called once per send. Subclasses override this to change how the message is wrapped
      // without altering send().
      return new InternalEvent(message);
  }

  /**
   * Set the ApplicationContext the events are published to.
   * @param context ApplicationContext to be used in publishing events
   * @see org.springframework.context.ApplicationContextAware#setApplicationContext(org.springframework.context.ApplicationContext)
   */
  public void setApplicationContext(ApplicationContext context) throws BeansException
  {
      this.applicationContext = context;
  }
}
