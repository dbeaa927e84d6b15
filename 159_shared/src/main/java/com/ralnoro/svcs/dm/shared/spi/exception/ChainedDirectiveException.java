package com.ralnoro.svcs.dm.shared.spi.exception;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

import java.util.Arrays;
import java.util.List;

/**
 * Localizable error raised while chaining directives. The constants below are the error codes that
 * callers pass in.
 */
public class ChainedDirectiveException extends AbstractLocalizableException {

	/**
	 * Kept fixed so that serialized instances stay readable while the class shape stays
	 * compatible.
	 */
	private static final long serialVersionUID = 5960957219664391309L;

	/**
	 * Each code's value is its own constant name, so a code can be matched by name.
	 */
	public static final String DIRECTIVE_CYCLE="DIRECTIVE_CYCLE";
	public static final String MISSING_CHILD="MISSING_CHILD";
	public static final String MISSING_CHILD_GENERIC="MISSING_CHILD_GENERIC";
	public static final String BAD_GRAPH="BAD_GRAPH";
	public static final String FLOW_ERROR="FLOW_ERROR";

	/** no arg constructor */
	public ChainedDirectiveException() {
		super();
	}

	/**
	 *
	 * @param sDebugMessage - this is a debug-oriented message
	 * @param e - root cause Throwable
	 * @param sErrorCode - set a specific error code for this specific exception
	 * @param lAddParameters - add a list a parameters to associate with this
	 *        error
	 */
	public ChainedDirectiveException(String sDebugMessage, Throwable e,
			String sErrorCode, List<String> lAddParameters) {
		super(sDebugMessage, e, sErrorCode, lAddParameters);
	}

	/**
	 *
	 * @param sDebugMessage - this is a debug-oriented message
	 * @param e - root cause Throwable
	 * @param sCEErrorCode - set a specific error code for this specific
	 *        exception
	 * @param sParams - add list of parameters to associate with this error
	 */
	public ChainedDirectiveException(String sDebugMessage, Throwable e,
			String sCEErrorCode, String... sParams) {
		// The varargs are wrapped in a fixed-size list. Passing no varargs gives an empty list,
		// not null.
		super(sDebugMessage, e, sCEErrorCode, Arrays.asList(sParams));
	}

	/**
	 *
	 * @param sDebugMessage - this is a debug-oriented message
	 * @param e - root cause Throwable
	 * @param sCEErrorCode - set a specific error code for this specific
	 *        exception
	 */
	public ChainedDirectiveException(String sDebugMessage, Throwable e,
			String sCEErrorCode) {
		super(sDebugMessage, e, sCEErrorCode);
	}

	/**
	 *
	 * @param sDebugMessage - this is a debug-oriented message
	 * @param e - root cause Throwable
	 */
	public ChainedDirectiveException(String sDebugMessage, Throwable e) {
		super(sDebugMessage, e);
	}

	/**
	 *
	 * @param sDebugMessage - this is a debug-oriented message
	 */
	public ChainedDirectiveException(String sDebugMessage) {
		super(sDebugMessage);
	}

	/**
	 *
	 * @param e - root cause throwable
	 */
	public ChainedDirectiveException(Throwable e) {
		super(e);
	}

}
