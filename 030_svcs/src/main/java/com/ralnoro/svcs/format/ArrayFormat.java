package com.ralnoro.svcs.format;

import java.lang.reflect.Array;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * A Format class for formatting arrays.
 *
 */
public class ArrayFormat extends Format
{

	private static final long serialVersionUID = 1L;

	private String prefix = "";
	private String suffix = "\t";

	/**
	 * Constructor
	 */
	public ArrayFormat()
	{
		super();
	}

	public ArrayFormat(final String prefix, final String suffix)
	{
		this();
		this.prefix = prefix;
		this.suffix = suffix;
	}

	/*
	 * (non-Javadoc)
	 * @see java.text.Format#format(java.lang.Object, java.lang.StringBuffer,
	 * java.text.FieldPosition)
	 */
	@Override
	public StringBuffer format(final Object obj, final StringBuffer toAppendTo, final FieldPosition pos)
	{
		Class<?> type = obj.getClass();
		if (!type.isArray())
		{
			throw new IllegalArgumentException("ArrayFormat only formats arrays...");
		}
		else
		{
			// Elements are copied into an Object[] so primitive arrays such as int[] are
			// formatted too.
			Object[] elements = new Object[Array.getLength(obj)];
			for (int i = 0; i < elements.length; i++)
			{
				elements[i] = Array.get(obj, i);
			}
			return format(elements, toAppendTo);
		}
	}

	private StringBuffer format(final Object[] obj, final StringBuffer toAppendTo)
	{

		// Prefix goes before every element and suffix only between them: {"a","b"} with defaults
		// gives "a\tb"; an empty array appends nothing, a null element appends "null".
		for (int i = 0; i < obj.length; i++)
		{

			toAppendTo.append(prefix);
			toAppendTo.append(obj[i]);

			// Add suffix after each element, except the last...
			if (i < (obj.length - 1))
			{
				toAppendTo.append(suffix);
			}

		}

		return toAppendTo;

	}

	/*
	 * (non-Javadoc)
	 * @see java.text.Format#parseObject(java.lang.String,
	 * java.text.ParsePosition)
	 */
	@Override
	public Object parseObject(final String source, final ParsePosition pos)
	{
		throw new UnsupportedOperationException("Parse is not supported for ArrayFormat.");
	}

}
