/*
 * Stand-in for the platform's parse failure of a filter expression (see
 * com.ralnoro.commons.expr.parser.ExprParser): the message names the position of the fault.
 */
package com.ralnoro.commons.antlr;

public class ParseException extends Exception
{
	private static final long serialVersionUID = 1L;

	public ParseException(final String message)
	{
		super(message);
	}
}
