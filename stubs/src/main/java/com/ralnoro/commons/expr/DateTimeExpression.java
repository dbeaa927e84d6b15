/*
 * Stand-in for the platform's filter expressions: a date-time literal (yyyy-mm-dd hh:mm:ss) in an expression; its text is the SQL literal.
 */
package com.ralnoro.commons.expr;

public class DateTimeExpression extends Expression
{
	private final String value;

	public DateTimeExpression(final String value)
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
		return visitor.visitDateTime(this);
	}

	@Override
	public String toString()
	{
		return "TIMESTAMP '" + value + "'";
	}
}
