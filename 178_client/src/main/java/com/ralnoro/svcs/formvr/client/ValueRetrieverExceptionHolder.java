/*
 * Checked exception whose payload is a ValueRetrieverException bean. The message-and-cause
 * constructor builds that bean with only its message filled in. The no-argument constructor leaves
 * the bean null until it is set.
 */
package com.ralnoro.svcs.formvr.client;

import com.ralnoro.svcs.formvr.client.types.ValueRetrieverException;

/**
 * Checked exception of the value retriever service that carries the service's fault document.
 */
public class ValueRetrieverExceptionHolder extends Exception {

	private static final long serialVersionUID = 1L;

	private ValueRetrieverException valueRetrieverException;

	public ValueRetrieverExceptionHolder() {
		super();
	}

	public ValueRetrieverExceptionHolder(String message, Throwable cause) {
		super(message, cause);
		valueRetrieverException = new ValueRetrieverException();
		valueRetrieverException.setMessage(message);
	}

	/**
	 * Returns null when the no-argument constructor was used and nothing was set afterwards.
	 */
	public ValueRetrieverException getValueRetrieverException() {
		return valueRetrieverException;
	}

	public void setValueRetrieverException(ValueRetrieverException valueRetrieverException) {
		this.valueRetrieverException = valueRetrieverException;
	}

}
