/*
 * Exception for workspace-server file operations, with error codes for directory listing, checking
 * whether a file exists, reading, writing, permissions, OS detection, user-root lookup and the two
 * READ_INTO_FIELDS cases. Its constructors mirror the folder exception: all forward to the
 * localizable base. The varargs form is first wrapped by Arrays.asList so it reaches the
 * list-taking base constructor.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

import java.util.Arrays;
import java.util.List;

/**
 * 
 * This class exposes the possible exceptions that can be thrown from the
 * underlying SAS WS call.
 * 
 * 
 */
public class WSFolderException extends AbstractLocalizableException
{

    public static final String ERROR_GETTING_DIRECTORY_CONTENTS = "ERROR_GETTING_DIRECTORY_CONTENTS";
    public static final String FILE_ALREADY_EXISTS = "FILE_ALREADY_EXISTS";
    public static final String ERROR_WRITING_FILE = "ERROR_WRITING_FILE";
    public static final String ERROR_FAIL_TO_GET_USER_ROOT = "ERROR_FAIL_TO_GET_USER_ROOT";
    public static final String ERROR_FAIL_TO_GET_CONTENTS = "ERROR_FAIL_TO_GET_CONTENTS";
    public static final String ERROR_GETTING_WORKSPACE_SERVER = "ERROR_GETTING_WORKSPACE_SERVER";
    public static final String ERROR_CHECKING_FILE_EXISTS = "ERROR_CHECKING_FILE_EXISTS";
    public static final String ERROR_FILE_PERMISSION_ISSUE = "ERROR_FILE_PERMISSION_ISSUE";
    public static final String ERROR_DETERMINING_OS = "ERROR_DETERMINING_OS";
    public static final String ERROR_READING_FILE = "ERROR_READING_FILE";
    public static final String READ_INTO_FIELDS_BAD_DELIM = "READ_INTO_FIELDS_BAD_DELIM";
    public static final String READ_INTO_FIELDS_FAILED = "READ_INTO_FIELDS_FAILED";

    /**
     * Constructor for Serializable.
     */
    public WSFolderException()
    {
        super();
    }

    /**
     * The list is passed on exactly as given, so a null list reaches the base unchanged.
     */
    public WSFolderException(String message, Throwable cause, String sSetErrorCode, List<String> lAddParameters)
    {
        super(message, cause, sSetErrorCode, lAddParameters);
    }

    /**
     * A call with no trailing strings yields an empty list rather than null, so the base always
     * gets a list object here.
     */
    public WSFolderException(String message, Throwable cause, String sSetErrorCode, String... messages)
    {
        super(message, cause, sSetErrorCode, Arrays.asList(messages));
    }

    public WSFolderException(String message, Throwable cause, String sSetErrorCode)
    {
        super(message, cause, sSetErrorCode);
    }

    public WSFolderException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /**
     * The message-only and cause-only forms carry none of this class's error codes.
     */
    public WSFolderException(String message)
    {
        super(message);
    }

    public WSFolderException(Throwable cause)
    {
        super(cause);
    }
}
