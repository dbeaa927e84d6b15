/*
 * Reports SQL types that are not supported, either with a message formatted from one fixed bundle
 * key or with text and causes passed straight through to Exception.
 */
package com.ralnoro.svcs.plugins.config.exceptions;

import com.ralnoro.svcs.plugins.config.ApplicationConfigurationPlugin;
import com.ralnoro.workspace.WAdminResource;

public class SqlTypeException extends Exception {

    private static final long serialVersionUID = 1120665607096165895L;
    /**
     * The pattern takes the numeric SQL type as {0} and the class name as {1}.
     */
    private static final String NOT_SUPPORTED = "SqlTypeException.Unsupported.Message.fmt";    
    private static final WAdminResource baseBundle = ApplicationConfigurationPlugin.bundle;

    public SqlTypeException() {
        super();
    }

    public SqlTypeException(int sqlType, String className) {
        // The int is boxed because the formatting call takes objects.
        super(baseBundle.formatString(NOT_SUPPORTED, new Integer(sqlType), className));
    }

    public SqlTypeException(int sqlType, String className, Throwable cause) {
        super(baseBundle.formatString(NOT_SUPPORTED, new Integer(sqlType), className), cause);
    }

    /**
     * These constructors use the message as given and do not look it up in the bundle.
     */
    public SqlTypeException(String message, Throwable cause) {
        super(message, cause);
    }

    public SqlTypeException(String message) {
        super(message);
    }

    public SqlTypeException(Throwable cause) {
        super(cause);
    }

}
