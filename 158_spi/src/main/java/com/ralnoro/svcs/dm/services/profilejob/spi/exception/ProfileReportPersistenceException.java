/*
 * Signals profile report persistence failures; each constructor forwards its arguments unchanged
 * to the matching AbstractLocalizableException constructor, which then works with the error code
 * and parameters.
 */
package com.ralnoro.svcs.dm.services.profilejob.spi.exception;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

import java.util.Arrays;
import java.util.List;

public class ProfileReportPersistenceException extends AbstractLocalizableException {

    /**
     * Error code constant to pass as the error-code argument of a constructor below.
     */
    public static final String PERMISSION_DENIED = "PERMISSION_DENIED";

    private static final long serialVersionUID = -1038194882100670849L;
    
    public ProfileReportPersistenceException() {
        super();
    }

    public ProfileReportPersistenceException(String message, Throwable cause, String sSetErrorCode,
            List<String> lAddParameters) {
        super(message, cause, sSetErrorCode, lAddParameters);
    }

    /**
     * Varargs form: the messages are wrapped with Arrays.asList, so calling with no messages
     * passes an empty list.
     */
    public ProfileReportPersistenceException(String message, Throwable cause, String sSetErrorCode,
            String... messages) {
        super(message, cause, sSetErrorCode, Arrays.asList(messages));
    }

    public ProfileReportPersistenceException(String message, Throwable cause, String errorCode) {
        super(message, cause, errorCode);
    }

    public ProfileReportPersistenceException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProfileReportPersistenceException(String message) {
        super(message);
    }
    
    public ProfileReportPersistenceException(Throwable cause) {
        super(cause);
    }
    

}
