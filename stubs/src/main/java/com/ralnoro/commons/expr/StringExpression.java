/*
 * Stand-in for the platform's filter expressions: a string literal in an expression.
 */
package com.ralnoro.commons.expr;

public class StringExpression extends Expression
{
	private final String value;

	public StringExpression(final String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}

	/**
	 * @return the literal's value, unquoted
	 */
	public String getText()
	{
		return value;
	}

	@Override
	public Expression accept(final BaseVisitor visitor)
	{
		return visitor.visitString(this);
	}

	@Override
	public String toString()
	{
		return "'" + value.replace("'", "''") + "'";
	}
}
