/*
 * Appends each element of a Collection, in iteration order, to the given StringBuffer, writing the
 * prefix before every element and the suffix only between elements. The public format rejects
 * non-Collection arguments and hands the rest to the private overload, which does the appending;
 * parsing is unsupported.
 */
package com.ralnoro.svcs.format;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.Collection;
import java.util.Iterator;

/**
 * A Format class for formatting collections.
 *
 */
public abstract class CollectionFormat extends Format
{

	private static final long serialVersionUID = 1L;

	private String prefix = "";

	private String suffix = "\t";

	/**
	* Constructor
	*/
	public CollectionFormat()
	{
		super();
	}

	public CollectionFormat(final String delimiter, final String prefix, final String suffix)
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
		// A null argument also fails this check and is rejected.
		if (!(obj instanceof Collection<?>))
		{
			throw new IllegalArgumentException("ArrayFormat only formats arrays...");
		}
		else
		{
			return format((Collection<?>) obj, toAppendTo);
		}
	}

	private StringBuffer format(final Collection<?> obj, final StringBuffer toAppendTo)
	{

		Iterator<?> it = obj.iterator();

		// An empty collection appends nothing and returns the buffer unchanged.
		while (it.hasNext())
		{

			toAppendTo.append(prefix);
			// Null elements are appended as the text "null".
			toAppendTo.append(it.next());

			// If there are more elements...
			if (it.hasNext())
			{
				// With the default prefix and suffix, elements a and b give "a\tb", with no
				// trailing tab.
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
