package com.ralnoro.svcs.commons.webservice.client;

/**
 * A web-service call answered with a fault: the fault's detail object (unmarshalled), or an
 * exception naming the fault.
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
