package com.ralnoro.commons.expr;

/**
 * Stands in for the platform's visitor of filter expressions: by default a function's arguments
 * are visited and the function is kept.
 */
public class BaseVisitor
{
	public Expression visitFunction(final Function function)
	{
		for (final Expression argument : function.getArguments())
		{
			argument.accept(this);
		}
		return function;
	}
}
