/*
 * Stand-in for the platform's filter expressions: a simple name (of a field) in an expression.
 */
package com.ralnoro.commons.expr;

public class SimpleName extends Expression
{
	private final String name;

	public SimpleName(final String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public String getText()
	{
		return name;
	}

	@Override
	public Expression accept(final BaseVisitor visitor)
	{
		return visitor.visitSimpleName(this);
	}

	@Override
	public String toString()
	{
		return name;
	}
}
