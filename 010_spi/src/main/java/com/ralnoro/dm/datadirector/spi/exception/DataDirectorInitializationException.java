/*
 * Carries a message, a cause and an error code straight to the localizable superclass. The five
 * constants below are ready-made code strings for setup failures, such as an unreachable workspace
 * server or a missing home directory.
 */
package com.ralnoro.dm.datadirector.spi.exception;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

public class DataDirectorInitializationException extends AbstractLocalizableException
{

    /**
     * These are passed as the errorCode argument, but the constructor does no check, so any other
     * string is accepted as well.
     */
    public static final String WORKSPACE_SERVER_CANNOT_CONNECT_ERROR_CODE = "WORKSPACE_SERVER_CANNOT_CONNECT";
    public static final String WORKSPACE_SERVER_NO_IDENTITY_FOR_AUTHDOMAIN_CODE = "WORKSPACE_SERVER_NO_IDENTITY_FOR_AUTHDOMAIN";
    public static final String WORKSPACE_SERVER_HOME_DIRECTORY_ERROR_CODE = "WORKSPACE_SERVER_NO_HOME_DIRECTORY_FOUND";
    public static final String SAS_FOLDERS_NO_HOME_DIRECTORY_ERROR_CODE = "SAS_FOLDERS_NO_HOME_DIRECTORY_FOUND";
    public static final String HADOOP_SERVER_INVALID = "HADOOP_SERVER_INVALID";

    /**
     * All three arguments go to the superclass unchanged and in the same order.
     */
    public DataDirectorInitializationException(final String msg,
                                               final Throwable causedBy,
                                               final String errorCode)
    {
        super(msg, causedBy, errorCode);
    }
}
