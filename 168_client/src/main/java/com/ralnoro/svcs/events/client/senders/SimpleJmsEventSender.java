package com.ralnoro.svcs.events.client.senders;

import org.springframework.jms.core.JmsTemplate;

/**
 * Implements a simple event sender using a JmsTemplate to deliver the message.
 * 
 */
public class SimpleJmsEventSender implements EventSenderInterface
{
  /**
   * Template used for sending a JMS message
   */
  private JmsTemplate jmsTemplate;
  
  /**
   * Defines the Bean Constructor 
   */
  public SimpleJmsEventSender()
  {
    super();
  }
  
  /**
   * Set the JMS completey intialized template for sending messages.
   * 
   * @param template JmsTemplate 
   */
  public void setJmsTemplate(JmsTemplate template)
  {
      this.jmsTemplate = template;
  }

  /**
   * @see com.ralnoro.svcs.events.client.senders.EventSenderInterface#send(java.lang.Object)
   */
  public void send(Object messageObject) 
  {
    // Uses the template's default destination and message converter. Without a default destination
    // configured on the template, JmsTemplate throws instead of sending.
    this.jmsTemplate.convertAndSend(messageObject);
  }

}
