package com.ralnoro.svcs.streaming.client;

import com.ralnoro.svcs.streaming.client.types.ExceptionType;

/**
 * The stream does not support the operation, such as a write to a stream opened for reading. The fault is its exception type.
 */
public class UnsupportedOperationExceptionHolder extends Exception {

	private static final long serialVersionUID = 1L;

	private ExceptionType _exceptionType;

	public UnsupportedOperationExceptionHolder(ExceptionType exceptionType) {
		super(null == exceptionType ? null : exceptionType.getMessage());
		_exceptionType = exceptionType;
	}

	public ExceptionType getExceptionType() {
		return _exceptionType;
	}

	public void setExceptionType(ExceptionType exceptionType) {
		_exceptionType = exceptionType;
	}
}
