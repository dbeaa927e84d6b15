/*
 * Exception for folder operations, declaring the string error codes callers pass for create,
 * delete, rename, lookup, path, user-folder, metadata, object-type and authorization failures. All
 * constructors forward to the localizable base. The varargs form first wraps its parameters with
 * Arrays.asList, so both parameter forms reach the base's list-taking constructor.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

import java.util.Arrays;
import java.util.List;

/**
 * This class exposes the possible exceptions that can be thrown from the
 * underlying SAS WS call and Catalog network calls
 * 
 */
public class SASFolderException extends AbstractLocalizableException
{

    public static final String CREATE_PARENT_NOT_FOUND = "CREATE_PARENT_NOT_FOUND";
    public static final String CREATE_ALREADY_EXISTS = "CREATE_ALREADY_EXISTS";
    public static final String CREATE_INVALID = "CREATE_INVALID";
    public static final String CREATE_FAILURE = "CREATE_FAILURE";
    /**
     * The constant's name and its value differ: the code recorded is "CANNOT_DELETE", not
     * "DELETE_FAILURE".
     */
    public static final String DELETE_FAILURE = "CANNOT_DELETE";
    public static final String RENAME_NOT_FOUND = "RENAME_NOT_FOUND";
    public static final String RENAME_PARENT_NOT_FOUND = "RENAME_PARENT_NOT_FOUND";
    public static final String RENAME_INVALID = "RENAME_INVALID";
    public static final String PARENT_NOT_FOUND = "PARENT_NOT_FOUND";
    /**
     * Same value as NotFoundException.NOT_FOUND, so checking the code alone cannot tell these two
     * exception types apart.
     */
    public static final String NOT_FOUND = "NOT_FOUND";
    public static final String INVALID_PATH = "INVALID_PATH";
    public static final String CANNOT_GET_USER_FOLDER = "CANNOT_GET_USER_FOLDER";
    public static final String METADATA_NOT_FOUND = "METADATA_NOT_FOUND";
    public static final String OBJECT_TYPE_NOT_FOUND = "OBJECT_TYPE_NOT_FOUND";
    public static final String NOT_AUTHORIZED = "NOT_AUTHORIZED";

    /**
     * Constructor for Serializable.
     */
    public SASFolderException()
    {
        super();
    }

    public SASFolderException(String message, Throwable cause, String sSetErrorCode, List<String> lAddParameters)
    {
        super(message, cause, sSetErrorCode, lAddParameters);
    }

    public SASFolderException(String message, Throwable cause, String sSetErrorCode, String... messages)
    {
        // Arrays.asList returns a fixed-size list backed by the varargs array. If that array
        // itself is null, Arrays.asList throws NullPointerException before the base constructor
        // runs.
        super(message, cause, sSetErrorCode, Arrays.asList(messages));
    }

    public SASFolderException(String message, Throwable cause, String sSetErrorCode)
    {
        super(message, cause, sSetErrorCode);
    }

    public SASFolderException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /**
     * The message-only and cause-only forms below set none of this class's error codes.
     */
    public SASFolderException(String message)
    {
        super(message);
    }

    public SASFolderException(Throwable cause)
    {
        super(cause);
    }
}
