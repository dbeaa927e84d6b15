/*
 * Pairs a line prefix with an error flag; the log reader files each log line that starts with the
 * prefix, and names an application, by that flag.
 */
package com.ralnoro.svcs.saslog.impl;

import com.ralnoro.codepolicy.SASScope;

/**
 * The AppMessage class provides a way to define a message
 */
@SASScope
public class AppMessage
{
    public static final String SOLUTION_MESSAGE_APP_OPEN_DELIMITER  = "(";
    public static final String SOLUTION_MESSAGE_APP_CLOSE_DELIMITER = "):";

    private String _prefix;
    private boolean _isError;

    public AppMessage(final String prefix, final boolean isError) 
    {
        this._prefix = prefix;
        this._isError = isError;
    }

    public String getPrefix()
    {
       return _prefix;
    }

    /**
     * True sends matches to application errors as APP_ERROR; false sends them to application
     * messages as APP_MSG.
     */
    public boolean getIsError()
    {
       return _isError;
    }
}
