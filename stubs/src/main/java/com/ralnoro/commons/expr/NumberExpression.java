/*
 * Stand-in for the platform's filter expressions: a number literal in an expression.
 */
package com.ralnoro.commons.expr;

public class NumberExpression extends Expression
{
	private final Number value;

	public NumberExpression(final Number value)
	{
		this.value = value;
	}

	public Number getValue()
	{
		return value;
	}

	@Override
	public Expression accept(final BaseVisitor visitor)
	{
		return visitor.visitNumber(this);
	}

	@Override
	public String toString()
	{
		return String.valueOf(value);
	}
}
