/*
 * Unchecked exception that carries a numeric error code plus its own message field, which the
 * overridden getMessage returns because the constructor never passes the message to
 * RuntimeException.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.util;

public class TermTypeValidationException extends RuntimeException {
	
	private static final long serialVersionUID = -9028127678038996700L;
	int code;
	String message;

	public TermTypeValidationException(int errCode, String message){
		this.code = errCode;
		this.message = message;
	}
	
	@Override
	public String getMessage(){
		return this.message;
	}
	
	public int getErrorCode(){
		return this.code;
	}
	
	
}
