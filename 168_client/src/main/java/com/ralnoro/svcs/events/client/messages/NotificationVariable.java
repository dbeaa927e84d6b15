package com.ralnoro.svcs.events.client.messages;

import java.io.Serializable;

/**
 * A wrapper for value objects to be added as named variables in the context
 * of a merge for an outgoing message.  The object variable will be available
 * to the template at the time of processing.
 *
 */
public class NotificationVariable implements Serializable
{
    /**
     * Version identifier for implementations of Serializable
     */
    private static final long serialVersionUID = -2106619753660352441L;
    
    /**
     * Name reference to the URL representing an intelligence target
     */
    public static final String TARGET_URL    = "TARGET_URL";
    /**
     * Name reference to the description of the target URL
     */
    public static final String TARGET_DESC   = "TARGET_DESC";
    /**
     * Name reference to the variable representing user name
     */
    public static final String USER_NAME     = "USER_NAME";
    /**
     * Name reference to the variable representing the user id of the user 
     * receiving the notification
     */
    public static final String USER_ID       = "USER_ID";
    /**
     * Name reference to the variable representing user email address
     */
    public static final String USER_EMAIL    = "USER_EMAIL";
    /**
     * Name reference to the action triggering an event message
     */
    public static final String EVENT         = "EVENT";
    /**
     * Name reference to the editor for an API versioned file
     */
    public static final String SOURCE_EDITOR = "SOURCE_EDITOR";
    /**
     * Name reference to the the name of an alert
     */
    public static final String ALERT_NAME    = "ALERT_NAME";
    
    /**
     * Type identifier for a string or object. No conversion attempted.
     */
    public static final int VAR_TYPE_STRING     = 0;
    /**
     * Type identifier for a MIME entity.
     */
    public static final int VAR_TYPE_MIME       = 1;
    /**
     * Type identifier for a file attachment as a byte array.
     */
    public static final int VAR_TYPE_ATTACHMENT = 2;
    
    /**
     * Name of the variable
     */
    private String    name;
    /**
     * Type identifier for the data
     */
    private int       type;
    /**
     * Toggle identifying how to treat variable in context
     */
    private boolean   paramFlag;
    /**
     * Value of the variable
     */
    private Object    value;
    /**
     * Mime Type
     */
    private String mimeType;
    
    
    /**
     * Default no argument constructor.
     */
    public NotificationVariable()
    {
        // All properties set at a later time.
    }

    /**
     * Convenience string specific constructor.
     */
    public NotificationVariable(String name, String value)
    {
        // Always a plain string variable, never an HTTP parameter. Use setAsParameter for that.
        setName(name);
        setValue(value);
        setType(VAR_TYPE_STRING);
        setHttpParam(false);
    }

    /**
     * All arguments specific constructor.
     */
    public NotificationVariable(String name, Object value, int type)
    {
        // The type is not validated. Any int is stored, and the HTTP flag starts false.
        setName(name);
        setValue(value);
        setType(type);
        setHttpParam(false);
    }

    /**
     * Get the name of the variable instance.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Get the toggle identifying how this variable will be used in 
     * constructing an alert message.
     * 
     * @return true if parameter to be constructed, otherwise false
     */
    public boolean isHttpParam()
    {
        // The flag counts only for string variables. MIME and attachment variables never report as
        // HTTP parameters, whatever paramFlag holds.
        if (type != VAR_TYPE_STRING)
        {
            return false;
        }
        return paramFlag;
    }

    /**
     * Get the variable instance as a Java Object.
     */
    public Object getValue()
    {
        return value;
    }

    /**
     * Get the type identifier for the variable.
     */
    public int getType()
    {
        return type;
    }

    /**
     * Set the name identifier for the variable.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Set the boolean identifying whether this variable instance should be
     * treated as part of the alert parameters.
     */
    public void setHttpParam(boolean paramFlag)
    {
        // Setting the flag alone is not enough. isHttpParam also requires type VAR_TYPE_STRING.
        this.paramFlag = paramFlag;
    }
    
    /**
     * Set the value for the variable.
     *@param value Object to be stored in variable
     */
    public void setValue(Object value)
    {
        // The value must be Serializable for this variable, and any message carrying it, to
        // serialize.
        this.value = value;
    }

    /**
     * Set the type identifier for the instance.
     */
    public void setType(int type)
    {
        // Changing the type does not clear paramFlag. Setting VAR_TYPE_STRING again makes a
        // previously set flag effective again.
        this.type = type;
    }
    
    /**
     * Set an instance as a parameter instance.
     */
    public void setAsParameter(String name, String value)
    {
        // Sets both the flag and the string type, so isHttpParam() returns true afterwards.
        setName(name);
        setValue(value);
        setHttpParam(true);
        setType(VAR_TYPE_STRING);
    }

	/**
	 * @param mimeType the mimeType to set
	 */
	public void setMimeType(String mimeType)
	{
		// Independent of type, and not set by any constructor, so it stays null unless set here.
		this.mimeType = mimeType;
	}

	/**
	 * @return the mimeType
	 */
	public String getMimeType()
	{
		return mimeType;
	}
    
}
