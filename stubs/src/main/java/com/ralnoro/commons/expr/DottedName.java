/*
 * Stand-in for the platform's filter expressions: a dotted name (table.column) in an expression.
 */
package com.ralnoro.commons.expr;

public class DottedName extends Expression
{
	private final String value;

	public DottedName(final String value)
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
		return visitor.visitDottedName(this);
	}

	@Override
	public String toString()
	{
		return value;
	}
}
