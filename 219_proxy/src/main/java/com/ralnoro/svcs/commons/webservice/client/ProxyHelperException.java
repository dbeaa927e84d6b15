package com.ralnoro.svcs.commons.webservice.client;

/**
 * A call of a proxy's service failed; the fault tells how: the fault detail's document when the
 * service sent one, else a RuntimeException with the fault's text.
 */
public class ProxyHelperException extends Exception {

	private static final long serialVersionUID = 1L;

	private final transient Object fault;

	public ProxyHelperException(Object fault) {
		super(String.valueOf(fault));
		this.fault = fault;
	}

	public Object getFault() {
		return fault;
	}
}
