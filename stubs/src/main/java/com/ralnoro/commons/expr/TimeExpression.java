/*
 * Stand-in for the platform's filter expressions: a time literal (hh:mm:ss) in an expression; its text is the SQL literal.
 */
package com.ralnoro.commons.expr;

public class TimeExpression extends Expression
{
	private final String value;

	public TimeExpression(final String value)
	{
		this.value = value;
	}

	public String getText()
	{
		return value;
	}

	@Override
	public Expression accept(final BaseVisitor visitor)
	{
		return visitor.visitTime(this);
	}

	@Override
	public String toString()
	{
		return "TIME '" + value + "'";
	}
}
