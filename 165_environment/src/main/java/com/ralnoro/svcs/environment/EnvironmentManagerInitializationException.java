package com.ralnoro.svcs.environment;

/**
 * This exception is thrown if there is an error encountered during SAS Usable Platform 
 * environment initialization.
 *
 */
public class EnvironmentManagerInitializationException extends IllegalStateException {
	private static final long serialVersionUID = 1L;
	
	/**
	 * The error code used to identify the cause of the failure.
	 */
	private int code = NOCODESET;
	
	/**
	 * The default value of unset codes. Good idea to set a value instead.
	 */
	public final static int NOCODESET = -1;
	
	/**
	 * This value is used when an invalid URL was given as the location
	 * of the environment definitions.
	 */
	public final static int INVALIDURL = 1;
	
	/**
	 * This value is used when there is an IO error reading the file.
	 */
	public final static int FILEIOERROR = 2;
	
	/**
	 * This value is used when the xml file is unreadable.
	 */
	public final static int UNREADABLEXML = 3;
	
	public EnvironmentManagerInitializationException() {
		super();
	}
	
	/**
	 * Only the three-argument constructor sets a code. This one and the no-argument one leave
	 * NOCODESET.
	 */
	public EnvironmentManagerInitializationException(String msg) {
		super(msg);
	}
	
	public EnvironmentManagerInitializationException(String msg, Throwable t, int code) {
		super(msg);
		// The cause is attached here, and a Throwable accepts initCause only once.
		initCause(t);
		setCode(code);
	}
	
	private void setCode(int c) {
		this.code = c;
	}
	
	public int getCode() {
		return this.code;
	}
}
