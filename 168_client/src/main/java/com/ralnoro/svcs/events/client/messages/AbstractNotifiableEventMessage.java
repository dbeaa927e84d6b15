package com.ralnoro.svcs.events.client.messages;

import java.io.Serializable;
import java.util.List;
import java.util.Properties;

/***
 * 
 * <p>Abstract base class for event messages that carry notification information.</p>
 *
 * <p>Contains properties that allow for specifying standard information as to who gets notified
 * and how how the notification is formatted.</p>
 *
 */
public abstract class AbstractNotifiableEventMessage implements Serializable
{
	/**
	 * Name of the event exactly as it appears in configuration. -- Not to
	 * be confused with the name of an actual ServerEvent.
	 */
	private String eventName;
	
	
	/**
	 * Name of the software component, in text form, that published the event.
	 */
	private String softwareComponent;

	
    /**
     * Client directive to be executed as target of notification.
     */
    private String directive;

    /**
     * Parameters to be appended to the clientDirective if and when
     * generating a URL as a notification attachment.
     */
    private Properties httpParameters;

    /**
     * Template set to use when generating alert emails.
     */
    private String notificationTemplate;

    /**
     * List of objects providing additional variables to make
     * available when generating notifications.
     */
    private List notificationVariables;	
    
    /**
	 * Type of notification to be distributed.
	 */
	private int notificationType;
	
	
	/**
	 * A no-argument constructor allows bean-style population. All fields start null and
	 * notificationType starts at 0.
	 */
	public AbstractNotifiableEventMessage()
	{
		super();
	}
	
	   /**
     * Get the client directive associated with an event.
     * A client directive is an URL which will be used as
     * a target in an attachment if a notification attachment
     * is specified.
     * 
     * @return String URL to associated directive
     */
    public String getDirective()
    {
		// Unlike Notifiable, this is named getDirective rather than getTargetDirective. This class
		// does not implement that interface.
		return directive;
	}
	  /**
     * Set the client directive associated with an event.
     * A client directive is an URL which will be used as
     * a target in an attachment if a notification attachment
     * is specified.
     * 
     * @param directive URL to associated directive
     */
	public void setDirective(String directive)
	{
		this.directive = directive;
	}
	/**
	 * @return Returns eventName.
	 */
	public String getEventName()
	{
		return eventName;
	}
	/**
	 * @param eventName The eventName to set.
	 */
	public void setEventName(String eventName)
	{
		this.eventName = eventName;
	}

	
	  /**
     * Retrieve the parameter set used to construct a URL from the model.
     * @return Properties object with name/value pairs of HTTP parameters.
     */
    public Properties getHttpParameters() {
        // Returns the stored Properties itself, so changes made by the caller alter this message.
        return httpParameters;
    }

    /**
     * Set the parameters used to construct an attachment from the merge model
     * @param httpParameters Properties object with name/value pairs of HTTP parameters.
     */
    public void setHttpParameters(Properties httpParameters) {
        // Stored by reference, not copied. Later changes to the passed object show up in this
        // message.
        this.httpParameters = httpParameters;
    }
	/**
	 * @return the notificationTemplate
	 */
	public String getNotificationTemplate()
	{
		return notificationTemplate;
	}
	/**
	 * @param notificationTemplate the notificationTemplate to set
	 */
	public void setNotificationTemplate(String notificationTemplate)
	{
		this.notificationTemplate = notificationTemplate;
	}
	/**
	 * @return the softwareComponent
	 */
	public String getSoftwareComponent()
	{
		return softwareComponent;
	}
	/**
	 * @param softwareComponent the softwareComponent to set
	 */
	public void setSoftwareComponent(String softwareComponent)
	{
		this.softwareComponent = softwareComponent;
	}
	/**
	 * @return the notificationType
	 */
	public int getNotificationType()
	{
		return notificationType;
	}
	/**
	 * @param notificationType the notificationType to set
	 */
	public void setNotificationType(int notificationType)
	{
		this.notificationType = notificationType;
	}
	/**
	 * @return the notificationVariables
	 */
	public List getNotificationVariables()
	{
		// Returns the stored raw List itself. Element types are not checked here, but every
		// element must be Serializable for this message to serialize.
		return notificationVariables;
	}
	/**
	 * @param notificationVariables the notificationVariables to set
	 */
	public void setNotificationVariables(List notificationVariables)
	{
		// Stored by reference. Adding elements to the caller's list after this call alters the
		// message.
		this.notificationVariables = notificationVariables;
	}
}
