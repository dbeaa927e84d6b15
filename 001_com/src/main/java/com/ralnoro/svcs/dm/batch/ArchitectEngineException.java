/*
 * Reports architect engine failures; both constructors require an error code, and the two
 * constants are code values for that argument.
 */
package com.ralnoro.svcs.dm.batch;

import java.util.List;

public class ArchitectEngineException extends AbstractDataDirectorException {

    private static final long serialVersionUID = -1557764828811489620L;
    public static final String MISSING_INSTALL_DIR = "INSTALLDIR";
    public static final String MISSING_INPUT_TABLE = "MISSINGTABLE";

    public ArchitectEngineException(String message, Throwable cause, String errorCode) {
        // The short form passes null as the extra parameter list.
        super(message, cause, errorCode, null);
    }

    public ArchitectEngineException(String message, Throwable cause, String errorCode, List<String> addParameters) {
        super(message, cause, errorCode, addParameters);
    }
}
