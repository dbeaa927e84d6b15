package com.ralnoro.dm.datadirector.spi.service;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

import java.util.List;

/**
 * Indicates a runtime error during import file into Hive
 *
 */
public class ImportFileIntoHiveException extends AbstractLocalizableException {

    /**
     * Changing this value makes previously serialized instances of this exception fail to
     * deserialize.
     */
    private static final long serialVersionUID = -3109332180358885077L;

    /**
     * Error-code string whose value equals its name. Code that matches on this string depends on
     * both staying the same.
     */
    public static final String DUPLICATE_COLUMN_NAMES = "DUPLICATE_COLUMN_NAMES";

    /**
     * Default constructor.
     */
    public ImportFileIntoHiveException() {
        super();
    }

    /**
     * Constructor.
     *
     * @param message the exception message.
     */
    public ImportFileIntoHiveException(final String message) {
        super(message);
    }

    /**
     * Constructor.
     *
     * @param throwable the exception cause.
     */
    public ImportFileIntoHiveException(final Throwable throwable) {
        super(throwable);
    }

    /**
     * Constructor.
     *
     * @param message the exception message.
     * @param throwable the exception cause.
     */
    public ImportFileIntoHiveException(final String message, final Throwable throwable) {
        super(message, throwable);
    }

    /**
     * Constructor.
     *
     * @param message the exception message.
     * @param throwable the exception cause.
     * @param sSetErrorCode error code.
     */
    public ImportFileIntoHiveException(final String message, final Throwable throwable, final String sSetErrorCode) {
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
    public ImportFileIntoHiveException(final String message, final Throwable throwable, final String sSetErrorCode, final String... messages) {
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
    public ImportFileIntoHiveException(final String message, final Throwable throwable, final String sSetErrorCode, final List<String> lAddParameters) {
        // A null fourth argument selects this List overload, because Java considers the varargs
        // form only after the others.
        super(message, throwable, sSetErrorCode, lAddParameters);
    }

}
