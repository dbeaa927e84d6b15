/*
 * Stand-in for the platform's visitor of filter expressions: by default a function's arguments are
 * visited and the function is kept; every other expression is kept as it is.
 */
package com.ralnoro.commons.expr;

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

	public Expression visitSimpleName(final SimpleName name)
	{
		return name;
	}

	public Expression visitDottedName(final DottedName name)
	{
		return name;
	}

	public Expression visitNumber(final NumberExpression number)
	{
		return number;
	}

	public Expression visitString(final StringExpression string)
	{
		return string;
	}

	public Expression visitBoolean(final BooleanExpression booleanExpression)
	{
		return booleanExpression;
	}

	public Expression visitDate(final DateExpression dateExpression)
	{
		return dateExpression;
	}

	public Expression visitDateTime(final DateTimeExpression dateTimeExpression)
	{
		return dateTimeExpression;
	}

	public Expression visitTime(final TimeExpression timeExpression)
	{
		return timeExpression;
	}
}
