package com.ralnoro.svcs.common.client.dao.jcr;

import com.ralnoro.commons.expr.Expression;
import com.ralnoro.commons.expr.Function;
import com.ralnoro.svcs.common.client.FieldMapper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the filter of a REST query into a query of the content repository (JCR-SQL2) over its
 * files: and, or and not of comparisons (eq, ne, lt, le, gt, ge) and of text tests (contains,
 * startsWith, endsWith) of a field with a value. A field is the node's name or id, or a property
 * that a mapper of the DAO maps it to; the values are the query's bind variables ($v1, $v2, ...).
 */
public class JcrExpressionParser
{
	private static final String SELECT = "SELECT * FROM [nt:davresource] AS n WHERE ";

	private static final Map<String, String> OPERATORS = new HashMap<String, String>();

	static
	{
		OPERATORS.put("eq", "=");
		OPERATORS.put("ne", "<>");
		OPERATORS.put("lt", "<");
		OPERATORS.put("le", "<=");
		OPERATORS.put("gt", ">");
		OPERATORS.put("ge", ">=");
	}

	private final Map<String, FieldMapper> fieldMappings = new HashMap<String, FieldMapper>();

	private final Map<String, String> bindValues = new LinkedHashMap<String, String>();

	public void addFieldMappings(final List<FieldMapper> mappers)
	{
		if (null != mappers)
		{
			for (final FieldMapper mapper : mappers)
			{
				fieldMappings.put(mapper.getFieldName(), mapper);
			}
		}
	}

	/** @return the query of the files that meet the filter */
	public String parseExpression(final Expression expression)
	{
		return SELECT + condition(expression);
	}

	/** @return the values of the bind variables of the parsed query, by name */
	public Map<String, String> getBindValues()
	{
		return bindValues;
	}

	private String condition(final Expression expression)
	{
		if (!(expression instanceof Function))
		{
			throw new IllegalArgumentException("Not a filter condition: " + expression);
		}
		final Function function = (Function)expression;
		final String name = function.getFunctionName();
		final List<Expression> arguments = function.getArguments();
		if ("and".equals(name) || "or".equals(name))
		{
			final StringBuilder text = new StringBuilder("(");
			for (int i = 0; i < arguments.size(); i++)
			{
				text.append(i == 0 ? "" : " " + name.toUpperCase() + " ").append(condition(arguments.get(i)));
			}
			return text.append(')').toString();
		}
		if ("not".equals(name))
		{
			return "NOT " + condition(arguments.get(0));
		}
		if (arguments.size() != 2)
		{
			throw new IllegalArgumentException("Not a comparison of a field with a value: " + expression);
		}
		final String operand = operand(arguments.get(0).toString());
		final String value = literal(arguments.get(1).toString());
		if (OPERATORS.containsKey(name))
		{
			return operand + " " + OPERATORS.get(name) + " " + bind(value);
		}
		if ("contains".equals(name))
		{
			return operand + " LIKE " + bind("%" + value + "%");
		}
		if ("startsWith".equals(name))
		{
			return operand + " LIKE " + bind(value + "%");
		}
		if ("endsWith".equals(name))
		{
			return operand + " LIKE " + bind("%" + value);
		}
		throw new IllegalArgumentException("Unknown filter function: " + name);
	}

	private String operand(final String field)
	{
		final FieldMapper mapper = fieldMappings.get(field);
		if (null == mapper && !"name".equals(field) && !"id".equals(field))
		{
			throw new IllegalArgumentException("Not a field of the objects: " + field);
		}
		final String property = null == mapper ? field : mapper.getStoreName();
		if ("name".equals(property))
		{
			return "NAME(n)";
		}
		if ("id".equals(property))
		{
			return "n.[jcr:uuid]";
		}
		return "n.[" + property + "]";
	}

	/** @return the value without its quotes (a quote doubled within single quotes is one quote) */
	private String literal(final String value)
	{
		String text = value;
		if (text.length() > 1 && text.startsWith("'") && text.endsWith("'"))
		{
			text = text.substring(1, text.length() - 1).replace("''", "'");
		}
		else if (text.length() > 1 && text.startsWith("\"") && text.endsWith("\""))
		{
			text = text.substring(1, text.length() - 1);
		}
		return text;
	}

	/** @return the bind variable that the query takes the value by */
	private String bind(final String value)
	{
		final String name = "v" + (bindValues.size() + 1);
		bindValues.put(name, value);
		return "$" + name;
	}
}
