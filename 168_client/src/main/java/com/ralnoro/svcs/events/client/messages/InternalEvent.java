package com.ralnoro.svcs.events.client.messages;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;

import org.springframework.context.ApplicationEvent;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The application event that a local event sender publishes: it wraps the message, with the
 * sending client application's name as its source and the sender's security context.
 */
public class InternalEvent extends ApplicationEvent
{
  private static final long serialVersionUID = 1L;

  private final transient Object message;

  private final transient SecurityContext securityContext;

  private final boolean synchronous;

  /**
   * @param message the message of the event
   */
  public InternalEvent(Object message)
  {
      this(message, false);
  }

  /**
   * @param message the message of the event
   * @param synchronous true when the event is to be received in the sender's thread
   */
  public InternalEvent(Object message, boolean synchronous)
  {
      super(null == ClientApplicationNameHolder.getName() ? "" : ClientApplicationNameHolder.getName());
      this.message = message;
      this.synchronous = synchronous;
      this.securityContext = null == SecurityContextHolder.getContext().getAuthentication()
          ? null : SecurityContextHolder.getContext();
  }

  public Object getMessage()
  {
      return message;
  }

  public SecurityContext getSecurityContext()
  {
      return securityContext;
  }

  public boolean isSynchronous()
  {
      return synchronous;
  }
}
