package com.ralnoro.svcs.events.client.senders;

import com.ralnoro.svcs.events.client.messages.InternalEvent;

import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.SimpleApplicationEventMulticaster;
import org.springframework.core.ResolvableType;

/**
 * Delivers the events of the application context: an InternalEvent of a LocalEventSender on the
 * task executor, so that the sender does not wait for its receivers; an InternalEvent of a
 * SynchronousLocalEventSender, and every other event, in the sender's thread.
 */
public class LocalEventMulticaster extends SimpleApplicationEventMulticaster
{
  @Override
  public void multicastEvent(ApplicationEvent event, ResolvableType eventType)
  {
      if (event instanceof InternalEvent && !((InternalEvent) event).isSynchronous())
      {
          super.multicastEvent(event, eventType);
          return;
      }
      ResolvableType type = (null != eventType ? eventType : ResolvableType.forInstance(event));
      for (ApplicationListener<?> listener : getApplicationListeners(event, type))
      {
          invokeListener(listener, event);
      }
  }
}
