/*
 * Exception for credential-service errors that carries a message, an optional cause, an optional
 * error code and optional message parameters. Every constructor passes its arguments unchanged to
 * the localizable base exception. DUPLICATE_USER_FOR_AUTH_DOMAIN is the one error code the class
 * defines for callers to pass.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

import java.util.List;

/**
 * <p>
 * Standard exception implementation for localized error messages using a single
 * message ID.
 * </p>
 * 
 */
public class CredentialServiceException extends AbstractLocalizableException
{

    /**
     * Fixed serialization version; changing it stops previously serialized instances of this class
     * from deserializing.
     */
    private static final long serialVersionUID = 545767877643861934L;

    /** the error code  **/
    public static final String DUPLICATE_USER_FOR_AUTH_DOMAIN = "DUPLICATE_USER_FOR_AUTH_DOMAIN";
    

    /**
     * Constructor for Serializable.
     */
    public CredentialServiceException()
    {
        super();
    }

    public CredentialServiceException(String message)
    {
        super(message);
    }

    public CredentialServiceException(Throwable cause)
    {
        super(cause);
    }

    public CredentialServiceException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public CredentialServiceException(String message, Throwable cause, String sSetErrorCode)
    {
        super(message, cause, sSetErrorCode);
    }

    /**
     * The message parameters reach the base as the varargs array itself, without first being
     * turned into a list.
     */
    public CredentialServiceException(String message, Throwable cause, String sSetErrorCode, String... messages)
    {
        super(message, cause, sSetErrorCode, messages);
    }

    public CredentialServiceException(String message, Throwable cause, String sSetErrorCode, List<String> lAddParameters)
    {
        super(message, cause, sSetErrorCode, lAddParameters);
    }
   

}
