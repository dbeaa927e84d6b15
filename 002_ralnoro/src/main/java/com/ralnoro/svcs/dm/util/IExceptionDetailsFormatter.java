package com.ralnoro.svcs.dm.util;

/**
 * Renders the details of a failure (such as its stack trace) as the text sent with an error
 * response.
 */
public interface IExceptionDetailsFormatter {

    String getErrorDetails(Throwable t);
}
