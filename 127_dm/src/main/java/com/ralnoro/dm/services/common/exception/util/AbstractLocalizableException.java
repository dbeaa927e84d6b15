package com.ralnoro.dm.services.common.exception.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the data management exceptions whose message is localized by the caller: an error code
 * names the message, and the message parameters fill it in.
 */
public abstract class AbstractLocalizableException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    private String errorCode;

    private List<String> messageParameters;

    /** Named objects that travel with the message (such as the exception that caused it). */
    private Map<String, Object> namedParameters;

    public AbstractLocalizableException()
    {
        super();
    }

    public AbstractLocalizableException(String message)
    {
        super(message);
    }

    public AbstractLocalizableException(Throwable cause)
    {
        super(cause);
    }

    public AbstractLocalizableException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public AbstractLocalizableException(String message, Throwable cause, String errorCode)
    {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public AbstractLocalizableException(String message, Throwable cause, String errorCode, String... messageParameters)
    {
        this(message, cause, errorCode, messageParameters == null ? null : Arrays.asList(messageParameters));
    }

    public AbstractLocalizableException(String message, Throwable cause, String errorCode, List<String> messageParameters)
    {
        this(message, cause, errorCode);
        this.messageParameters = messageParameters == null ? null : new ArrayList<String>(messageParameters);
    }

    public String getErrorCode()
    {
        return errorCode;
    }

    public void setErrorCode(String errorCode)
    {
        this.errorCode = errorCode;
    }

    public List<String> getMessageParameters()
    {
        return messageParameters;
    }

    /** Adds the next value that fills the message. */
    public void addMessageVariable(String value)
    {
        if (messageParameters == null)
        {
            messageParameters = new ArrayList<String>();
        }
        messageParameters.add(value);
    }

    public void addMessageParameter(String name, Object value)
    {
        if (namedParameters == null)
        {
            namedParameters = new LinkedHashMap<String, Object>();
        }
        namedParameters.put(name, value);
    }
}
