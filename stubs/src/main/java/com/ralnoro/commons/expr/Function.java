/*
 * Stand-in for the platform's function of a filter expression: a name (eq, and, contains, ...)
 * applied to its arguments; its text is name(arg, ...).
 */
package com.ralnoro.commons.expr;

import java.util.ArrayList;
import java.util.List;

public class Function extends Expression
{
	private final String functionName;

	private final List<Expression> arguments;

	public Function(final String functionName, final List<Expression> arguments)
	{
		this.functionName = functionName;
		this.arguments = null == arguments ? new ArrayList<Expression>() : arguments;
	}

	public String getFunctionName()
	{
		return functionName;
	}

	public SimpleName getName()
	{
		return new SimpleName(functionName);
	}

	public List<Expression> getArguments()
	{
		return arguments;
	}

	@Override
	public Expression accept(final BaseVisitor visitor)
	{
		return visitor.visitFunction(this);
	}

	@Override
	public String toString()
	{
		final StringBuilder text = new StringBuilder(functionName).append('(');
		for (int i = 0; i < arguments.size(); i++)
		{
			text.append(i == 0 ? "" : ",").append(arguments.get(i));
		}
		return text.append(')').toString();
	}
}
