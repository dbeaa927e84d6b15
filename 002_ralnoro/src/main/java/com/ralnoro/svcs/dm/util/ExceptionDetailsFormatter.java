package com.ralnoro.svcs.dm.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Renders a failure's details as its stack trace, causes included.
 */
public class ExceptionDetailsFormatter implements IExceptionDetailsFormatter {

    @Override
    public String getErrorDetails(Throwable t) {
        if (t == null) {
            return null;
        }
        StringWriter details = new StringWriter();
        t.printStackTrace(new PrintWriter(details));
        return details.toString();
    }
}
