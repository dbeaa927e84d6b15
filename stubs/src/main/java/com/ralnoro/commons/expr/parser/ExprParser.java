/*
 * Stand-in for the platform's parser of REST filter expressions: functions of arguments, as in
 * and(eq(name,'Smith'),gt(age,30)). An argument is a function, a name (dotted: table.column), a
 * number, true or false, or a quoted string ('...' or "...", the quote doubled inside); a string
 * followed by d, dt or t is a date, date-time or time literal ('2020-01-31'd).
 */
package com.ralnoro.commons.expr.parser;

import com.ralnoro.commons.antlr.ParseException;
import com.ralnoro.commons.expr.BooleanExpression;
import com.ralnoro.commons.expr.DateExpression;
import com.ralnoro.commons.expr.DateTimeExpression;
import com.ralnoro.commons.expr.DottedName;
import com.ralnoro.commons.expr.Expression;
import com.ralnoro.commons.expr.Function;
import com.ralnoro.commons.expr.NumberExpression;
import com.ralnoro.commons.expr.SimpleName;
import com.ralnoro.commons.expr.StringExpression;
import com.ralnoro.commons.expr.TimeExpression;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class ExprParser
{
	private final String text;
	private int pos;

	private ExprParser(final String text)
	{
		this.text = text;
	}

	public static ExprParser from(final String text)
	{
		return new ExprParser(text == null ? "" : text);
	}

	/** The expression of the whole text. */
	public Expression parse() throws IOException, ParseException
	{
		Expression expression = expression();
		skipSpace();
		if (pos < text.length())
		{
			throw fault("end of the expression");
		}
		return expression;
	}

	private Expression expression() throws ParseException
	{
		skipSpace();
		if (pos >= text.length())
		{
			throw fault("an expression");
		}
		char c = text.charAt(pos);
		if (c == '\'' || c == '"')
		{
			return literal(quoted(c));
		}
		if (Character.isDigit(c) || c == '-' || c == '+' || c == '.')
		{
			return number();
		}
		if (!Character.isJavaIdentifierStart(c))
		{
			throw fault("an expression");
		}
		String name = name();
		skipSpace();
		if (pos < text.length() && text.charAt(pos) == '(')
		{
			pos++;
			List<Expression> arguments = new ArrayList<Expression>();
			skipSpace();
			if (pos < text.length() && text.charAt(pos) == ')')
			{
				pos++;
				return new Function(name, arguments);
			}
			while (true)
			{
				arguments.add(expression());
				skipSpace();
				if (pos < text.length() && text.charAt(pos) == ',')
				{
					pos++;
				}
				else if (pos < text.length() && text.charAt(pos) == ')')
				{
					pos++;
					return new Function(name, arguments);
				}
				else
				{
					throw fault("',' or ')'");
				}
			}
		}
		if ("true".equals(name) || "false".equals(name))
		{
			return new BooleanExpression(Boolean.parseBoolean(name));
		}
		return name.indexOf('.') < 0 ? new SimpleName(name) : new DottedName(name);
	}

	private String name()
	{
		int start = pos;
		while (pos < text.length() && (Character.isJavaIdentifierPart(text.charAt(pos)) || text.charAt(pos) == '.'))
		{
			pos++;
		}
		return text.substring(start, pos);
	}

	private String quoted(final char quote) throws ParseException
	{
		StringBuilder value = new StringBuilder();
		pos++;
		while (pos < text.length())
		{
			char c = text.charAt(pos++);
			if (c != quote)
			{
				value.append(c);
			}
			else if (pos < text.length() && text.charAt(pos) == quote)
			{
				value.append(quote);
				pos++;
			}
			else
			{
				return value.toString();
			}
		}
		throw fault("the closing " + quote);
	}

	private Expression literal(final String value)
	{
		if (text.startsWith("dt", pos))
		{
			pos += 2;
			return new DateTimeExpression(value);
		}
		if (text.startsWith("d", pos))
		{
			pos++;
			return new DateExpression(value);
		}
		if (text.startsWith("t", pos))
		{
			pos++;
			return new TimeExpression(value);
		}
		return new StringExpression(value);
	}

	private Expression number() throws ParseException
	{
		int start = pos;
		pos++;
		while (pos < text.length() && "0123456789.eE+-".indexOf(text.charAt(pos)) >= 0)
		{
			pos++;
		}
		try
		{
			BigDecimal value = new BigDecimal(text.substring(start, pos));
			return new NumberExpression(value.scale() <= 0 && value.abs().compareTo(BigDecimal.valueOf(Long.MAX_VALUE)) <= 0
					? (Number) value.longValueExact() : (Number) value.doubleValue());
		}
		catch (NumberFormatException e)
		{
			pos = start;
			throw fault("a number");
		}
	}

	private void skipSpace()
	{
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
		{
			pos++;
		}
	}

	private ParseException fault(final String expected)
	{
		return new ParseException("Expected " + expected + " at position " + pos + " of: " + text);
	}
}
