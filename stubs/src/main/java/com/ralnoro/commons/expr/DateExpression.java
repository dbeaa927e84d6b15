/*
 * Stand-in for the platform's filter expressions: a date literal (yyyy-mm-dd) in an expression; its text is the SQL literal.
 */
package com.ralnoro.commons.expr;

public class DateExpression extends Expression
{
	private final String value;

	public DateExpression(final String value)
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
		return visitor.visitDate(this);
	}

	@Override
	public String toString()
	{
		return "DATE '" + value + "'";
	}
}
