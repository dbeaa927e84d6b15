package com.ralnoro.svcs.webapp.util;

/**
 * What a web application does with the report of an error.
 */
public interface ErrorHandlingInterface
{
	void report(ErrorReport report);
}
