/*
 * Exception for data-service errors with the same constructor set as the credential exception.
 * Each constructor forwards the message, cause, error code and parameters to the localizable base
 * without change, and TABLE_NOT_FOUND is the one error code the class defines.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

import java.util.List;

/**
 * <p>
 * Standard exception implementation for localized error messages using a
 * single
 * message ID.
 * </p>
 * 
 */
public class DBMSDataServiceException extends AbstractLocalizableException
{

    /**
     * Fixed serialization version; changing it stops previously serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 7698433827579820809L;

    /** the error code. **/
    public static final String TABLE_NOT_FOUND = "TABLE_NOT_FOUND";

    /**
     * Constructor for Serializable.
     */
    public DBMSDataServiceException()
    {
        super();
    }

    public DBMSDataServiceException(String message)
    {
        super(message);
    }

    public DBMSDataServiceException(Throwable cause)
    {
        super(cause);
    }

    public DBMSDataServiceException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public DBMSDataServiceException(String message, Throwable cause, String sSetErrorCode)
    {
        super(message, cause, sSetErrorCode);
    }

    public DBMSDataServiceException(String message, Throwable cause, String sSetErrorCode, String... messages)
    {
        super(message, cause, sSetErrorCode, messages);
    }

    /**
     * A call that passes its parameters as a List picks this overload, while loose string
     * arguments after the error code pick the varargs one above.
     */
    public DBMSDataServiceException(String message, Throwable cause, String sSetErrorCode, List<String> lAddParameters)
    {
        super(message, cause, sSetErrorCode, lAddParameters);
    }

}
