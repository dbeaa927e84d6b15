package com.ralnoro.svcs.dm.directive;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logging Mechanisms
 */
public class DirectiveCodeGeneration {
	
	
	/**
	 * This field is public, static and not final. Both methods read it on every call, so
	 * reassigning it changes which logger they use.
	 */
	public static String LOGGING_CONTEXT="com.ralnoro.data.director.code.generation";
	
	/**
	 * true if debug enabled for context
	 * @return value representing status of debug context.
	 */
	public static boolean isDebugEnabled() {
		boolean returnValue=false;
		// The logger is looked up per call, so the result always reflects the current
		// LOGGING_CONTEXT.
		Logger _logger=LoggerFactory.getLogger(LOGGING_CONTEXT);
		if(null != _logger) {
			returnValue=_logger.isDebugEnabled();
		}
		return returnValue;
	}
	
	/**
	 * Returns the logger for LOGGING_CONTEXT
	 * @return the logger for LOGGING_CONTEXT
	 */
	public static Logger getLogger() {
		return LoggerFactory.getLogger(LOGGING_CONTEXT);
	}
}
