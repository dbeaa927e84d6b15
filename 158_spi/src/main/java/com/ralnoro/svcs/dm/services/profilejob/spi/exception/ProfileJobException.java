package com.ralnoro.svcs.dm.services.profilejob.spi.exception;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

import java.util.Arrays;
import java.util.List;

public class ProfileJobException extends AbstractLocalizableException { 

    private static final long serialVersionUID = -2033208296868852072L;

    public static final String ERROR_READING_JOB = "ERROR_READING_JOB";
    public static final String ERROR_SAVING_JOB = "ERROR_SAVING_JOB";
    public static final String ERROR_DELETING_JOB = "ERROR_DELETING_JOB";

    public ProfileJobException() {
        super();
    }

    /**
     * Constructs a new ProfileJobException with a detail message, a cause, an error code used to look up
     * the localized message, and a list of message format parameters.
     * 
     * @param message
     *        the detail message.
     * @param cause
     *        the throwable which caused this exception.
     * @param sSetErrorCode
     *        the error code corresponding to a key in this class's <code>*.properties</code> file.
     * @param lAddParameters
     *        a list of message format parameters.
     */
    public ProfileJobException(String message, Throwable cause, String sSetErrorCode, List<String> lAddParameters) {
        super(message, cause, sSetErrorCode, lAddParameters);
    }

     /**
     * Similar to above, except takes varargs instead
     * 
     * @param message
     * @param cause
     * @param sSetErrorCode
     * @param messages
     */
    public ProfileJobException(String message, Throwable cause, String sSetErrorCode, String... messages) {
        super(message, cause, sSetErrorCode, Arrays.asList(messages));
    }

    /**
     * Constructs a new ProfileJobException with a detail message, a cause and an error code used to look up
     * the localized message.
     * 
     * @param message
     *        the detail message.
     * @param cause
     *        the throwable which caused this exception.
     * @param errorCode
     *        the error code corresponding to a key in this class's <code>*.properties</code> file.
     */
    public ProfileJobException(String message, Throwable cause, String errorCode) {
        super(message, cause, errorCode);
    }

    /**
     * Constructs a new ProfileJobException with a detail message and a cause.
     * 
     * @param message
     *        the detail message.
     * @param cause
     *        the throwable which caused this exception.
     */
    public ProfileJobException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs a new ProfileJobException with a detail message.
     * 
     * @param message
     *        the detail message.
     */
    public ProfileJobException(String message) {
        super(message);
    }

    /**
     * Constructs a new ProfileJobException from a cause.
     * 
     * @param cause
     *        the throwable which caused this exception.
     */
    public ProfileJobException(Throwable cause) {
        super(cause);
    }

}
