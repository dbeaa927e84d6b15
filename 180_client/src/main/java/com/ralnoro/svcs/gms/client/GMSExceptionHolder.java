/*
 * Checked exception that carries a GMSException payload beside its message and cause. Only the
 * message constructors create that payload, so the other two constructors leave it null until
 * setGMSException is called.
 */
package com.ralnoro.svcs.gms.client;

import com.ralnoro.svcs.gms.client.types.GMSException;
import com.ralnoro.svcs.gms.client.types.ObjectFactory;

public class GMSExceptionHolder extends Exception {

	private static final long serialVersionUID = 1L;

    private GMSException gmsException;

	public GMSExceptionHolder() {
		super();
	}

	public GMSExceptionHolder(Throwable cause) {
		super(cause);
	}

	public GMSExceptionHolder(String message) {
		// Passing a null cause still builds the payload in the two-argument constructor.
		this(message, null);
	}

	public GMSExceptionHolder(String message, Throwable cause) {
		super(message, cause);
		gmsException = new ObjectFactory().createGMSException();
		gmsException.setMessage(message);
	}

	public GMSException getGMSException() {
		return gmsException;
	}

	@Deprecated
	public void setGMSException(GMSException gmsException) {
		this.gmsException = gmsException;
	}
    
}
