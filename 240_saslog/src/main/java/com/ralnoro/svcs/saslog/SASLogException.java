package com.ralnoro.svcs.saslog;

/**
 * This exception represents an error that has occurred within the
 * SAS Log Services component.
 */
public class SASLogException
	extends Exception
{
    /**
     * Fixed serialization version; change it only when a serialized form of this exception must
     * stop matching older copies.
     */
    private static final long serialVersionUID = 1L;

	/**
	 * Constructor for SASLogException.
	 *
	 * @param msg
	 *            The exception message.
	 */
	public SASLogException( final String msg )
	{
		super( msg );
	}

	/**
     * Constructor for SASLogException.
     *
     * @param t
     *            The exception throwable object.
     */
	public SASLogException( final Throwable t )
	{
		super( t );
	}

	/**
	 * Constructor for SASLogException.
	 *
	 * @param msg
	 *            The exception message.
	 * @param t
	 *            The exception throwable object.
	 */
	public SASLogException( final String msg, final Throwable t )
	{
		super( msg, t );
	}
}
