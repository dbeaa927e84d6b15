/*
 * Reports a name whose length falls outside a range; the name is kept as the failing value of the
 * validation error.
 */
package com.ralnoro.svcs.content.framework.client;

/**
 * A name is shorter or longer than its type allows.
 */
public class InvalidLengthException extends ValidationException
{
	private static final long serialVersionUID = 1L;

	private final int maxLength;

	public InvalidLengthException(final String name, final int minLength, final int maxLength)
	{
		// Both bounds go into the message, but only the maximum is kept for getMaxLength.
		super("The length of the name \"" + name + "\" is not between " + minLength + " and " + maxLength, name, null);
		this.maxLength = maxLength;
	}

	public int getMaxLength()
	{
		return maxLength;
	}
}
