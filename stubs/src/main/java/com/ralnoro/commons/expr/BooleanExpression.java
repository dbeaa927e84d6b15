/*
 * Stand-in for the platform's filter expressions: a boolean literal in an expression.
 */
package com.ralnoro.commons.expr;

public class BooleanExpression extends Expression
{
	private final boolean value;

	public BooleanExpression(final boolean value)
	{
		this.value = value;
	}

	public boolean getValue()
	{
		return value;
	}

	@Override
	public Expression accept(final BaseVisitor visitor)
	{
		return visitor.visitBoolean(this);
	}

	@Override
	public String toString()
	{
		return String.valueOf(value);
	}
}
