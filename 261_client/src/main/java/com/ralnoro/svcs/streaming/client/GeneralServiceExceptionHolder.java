/*
 * Carries a streaming service fault as a checked exception whose message is the fault's message.
 */
package com.ralnoro.svcs.streaming.client;

import com.ralnoro.svcs.streaming.client.types.ExceptionType;

/**
 * A streaming service call failed. The fault is its exception type.
 */
public class GeneralServiceExceptionHolder extends Exception {

	private static final long serialVersionUID = 1L;

	private ExceptionType _exceptionType;

	public GeneralServiceExceptionHolder(ExceptionType exceptionType) {
		// A null fault gives a null message rather than failing.
		super(null == exceptionType ? null : exceptionType.getMessage());
		_exceptionType = exceptionType;
	}

	public ExceptionType getExceptionType() {
		return _exceptionType;
	}

	/**
	 * Replacing the fault later leaves the message from construction unchanged.
	 */
	public void setExceptionType(ExceptionType exceptionType) {
		_exceptionType = exceptionType;
	}
}
