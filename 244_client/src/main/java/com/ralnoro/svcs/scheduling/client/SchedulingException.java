package com.ralnoro.svcs.scheduling.client;

/**
 * <code>SchedulingException</code>represents any exception that occurred during the
 * execution of the calling client logic.
 */
public class SchedulingException extends Exception{

	/**
	 * Generated serial version UID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Public constructor that contains an exception message.
	 * 
	 * @param msg The exception message.
	 */
	public SchedulingException(final String msg) {
		
		super(msg);
	}
	
	/**
	 * Public constructor that contains the root cause of the exception.
	 * 
	 * @param cause The exception root cause.
	 */
	public SchedulingException(final Throwable cause){
		
		super(cause);
	}
	
	/**
	 * Public constructor that contains an exception message and root cause.
	 * 
	 * @param msg The exception message.
	 * @param cause The exception root cause.
	 */
	public SchedulingException(final String msg, final Throwable cause){
		
		super(msg, cause);
	}
}
