/*
 * Not-found exception that Spring turns into an HTTP 404 response through its ResponseStatus
 * annotation when it leaves a web handler. The four shortest constructors always attach the
 * NOT_FOUND error code and use "Object not found." when no message is given. The three longest
 * constructors let the caller choose the code.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * <p>
 * General exception implementation that represents a HTTP 404.
 * </p>
 * <p>
 * This is also used as a general "not found" type exception.
 * </p>
 * 
 */
@ResponseStatus(value = HttpStatus.NOT_FOUND)
public class NotFoundException extends AbstractLocalizableException
{

    private static final long serialVersionUID = 7658275102741215916L;
    /**
     * Shared by the no-argument and cause-only constructors; it is a non-final static, so one
     * value serves all instances.
     */
    private static String DEFAULT_MESSAGE = "Object not found.";
    public static final String NOT_FOUND = "NOT_FOUND"; // error code

    /**
     * Constructor for Serializable.
     */
    public NotFoundException()
    {
        super(DEFAULT_MESSAGE, null, NOT_FOUND);
    }

    public NotFoundException(String message)
    {
        super(message, null, NOT_FOUND);
    }

    public NotFoundException(Throwable cause)
    {
        super(DEFAULT_MESSAGE, cause, NOT_FOUND);
    }

    public NotFoundException(String message, Throwable cause)
    {
        super(message, cause, NOT_FOUND);
    }

    /**
     * From this constructor on, the caller's error code replaces NOT_FOUND, so the 404 mapping
     * stays but the code can differ.
     */
    public NotFoundException(String message, Throwable cause, String sSetErrorCode)
    {
        super(message, cause, sSetErrorCode);
    }

    public NotFoundException(String message, Throwable cause, String sSetErrorCode, String... messages)
    {
        super(message, cause, sSetErrorCode, messages);
    }

    public NotFoundException(String message, Throwable cause, String sSetErrorCode, List<String> lAddParameters)
    {
        super(message, cause, sSetErrorCode, lAddParameters);
    }

}
