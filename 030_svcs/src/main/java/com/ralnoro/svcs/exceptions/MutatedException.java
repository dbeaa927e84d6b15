package com.ralnoro.svcs.exceptions;

/**
 * A runtime exception that replaces a thrown exception and carries
 * details of the source exception.
 */
public class MutatedException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	/**
	 * The constructor leaves these public fields null; whoever creates the exception fills in the
	 * source details.
	 */
	public String sourceClassName;
	public String sourceSimpleClassName;
	public String sourceMessage;
	public String sourceLocalizedMessage;

	/**
	 * Creates a mutated exception.
	 * @param message the message to display.
	 * @param cause the exception cause.
	 */
	public MutatedException(final String message, final Throwable cause)
	{
		super(message, cause);
	}
}
