package com.ralnoro.dm.datadirector.spi.service;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

import java.util.List;

/**
 * Indicates a runtime error in the DBBackupService
 *
 */
public class DBBackupServiceException extends AbstractLocalizableException{
    /**
     * Changing this value makes previously serialized instances of this exception fail to
     * deserialize.
     */
    private static final long serialVersionUID = 7698433827579820809L;
    /**
     * Error-code string whose value equals its name. Code that matches on this string depends on
     * both staying the same.
     */
    public static final String BACKUP_LOCATION_NOT_FOUND = "BACKUP_LOCATION_NOT_FOUND";
    /**
     * Default constructor.
     */
    public DBBackupServiceException() {
        super();
    }

    /**
     * Constructor.
     *
     * @param message the exception message.
     */
    public DBBackupServiceException(final String message) {
        super(message);
    }

    /**
     * Constructor.
     *
     * @param throwable the exception cause.
     */
    public DBBackupServiceException(final Throwable throwable) {
        super(throwable);
    }

    /**
     * Constructor.
     *
     * @param message the exception message.
     * @param throwable the exception cause.
     */
    public DBBackupServiceException(final String message, final Throwable throwable) {
        super(message, throwable);
    }

    /**
     * Constructor.
     *
     * @param message the exception message.
     * @param throwable the exception cause.
     * @param sSetErrorCode error code.
     */
    public DBBackupServiceException(final String message, final Throwable throwable, final String sSetErrorCode) {
        super(message, throwable, sSetErrorCode);
    }

    /**
     * Constructor.
     *
     * @param message the exception message.
     * @param throwable the exception cause.
     * @param sSetErrorCode error code.
     * @param messages list of exception messages associated with the error code.
     */
    public DBBackupServiceException(final String message, final Throwable throwable, final String sSetErrorCode, final String... messages) {
        // A call with exactly three arguments selects the three-argument constructor, not this one
        // with an empty messages array.
        super(message, throwable, sSetErrorCode, messages);
    }
    /**
     * Constructor.
     *
     * @param message the exception message.
     * @param throwable the exception cause.
     * @param sSetErrorCode error code.
     * @param lAddParameters list of parameters associated with this exception.
     */
    public DBBackupServiceException(final String message, final Throwable throwable, final String sSetErrorCode,
            final List<String> lAddParameters) {
        // A null fourth argument selects this List overload, because Java considers the varargs
        // form only after the others.
        super(message, throwable, sSetErrorCode, lAddParameters);
    }
}
