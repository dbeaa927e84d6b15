package com.ralnoro.svcs.authentication.scs.cluster.balance;

/**
 * An {@link IllegalStateException} that is thrown when no results are
 * available from a cache.
 * 
 */
public class ZeroResultsException extends IllegalStateException {

	/**
	 * A fixed serialVersionUID keeps serialized instances compatible while the class shape is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Creates a new instance with no detail message.
	 */
	public ZeroResultsException ( ) {
		
		/* No-arg */
		
	}
	
	/**
     * Creates a new instance with the given detail message and cause.
     * @param s the detail message.
     * @param cause the cause of this Exception.
     */
	public ZeroResultsException(	final String s,	final Throwable cause ) {

		// Because this extends IllegalStateException, callers catching that type also catch this
		// one.
		super(s,cause);
		
	}

	/**
     * Creates a new instance with the given detail message.
     * @param s the detail message.
     */
	public ZeroResultsException(	final String s ) {

		super(s);
		
	}
	
	/**
     * Creates a new instance with the given cause.
     * @param cause the cause of this Exception.
     */
	public ZeroResultsException (	final Throwable cause ) {

		super ( cause );
		
	}

}
