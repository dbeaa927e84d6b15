package com.ralnoro.svcs.exceptions;

import java.util.regex.Pattern;

/**
 * Checks a Throwable against a pattern filter.
 */
public class ThrowablePatternFilter implements ThrowableFilter
{

	private final Pattern[] includes;

	private final Pattern[] excludes;

	private final boolean defaultResponse;

	/**
	 * Construct checker using the default filter criteria.
	 */
	public ThrowablePatternFilter()
	{
		this.defaultResponse = true;
	    this.includes = new Pattern[] { Pattern.compile("jakarta.transaction.*"), Pattern.compile("jakarta.persistence.*") };
	    this.excludes = new Pattern[] { Pattern.compile("com\\.ralnoro\\..*"), Pattern.compile("java.*"), Pattern.compile("javax.*") };
	}

	/**
	 * Construct checker using provided filter criteria.
	 *
	 * @param includes Regular expression array used for including
	 * @param excludes Regular expression array used for excluding
	 * @param defaultResponse Default response
	 */
	public ThrowablePatternFilter(final Pattern[] includes, final Pattern[] excludes, final boolean defaultResponse)
	{
		this.includes = includes;
		this.excludes = excludes;
		this.defaultResponse = defaultResponse;
	}

	/* @see ThrowableFilter#accept(java.lang.Throwable) */
	@Override
	public boolean accept(final Throwable t)
	{

		// Includes are checked before excludes, so a class matching both is accepted; with the
		// defaults, java.lang.IllegalStateException is rejected and an unlisted class gets
		// defaultResponse.
		if (null != matches(t.getClass(), includes))
		{
			return true;
		}
		else if (null != matches(t.getClass(), excludes))
		{
			return false;
		}
		else
		{
			return defaultResponse;
		}

	}

	private Pattern matches(final Class<? extends Throwable> clazz, final Pattern[] patterns)
	{

		// A null pattern array counts as no match.
		if (null != patterns)
		{
			for (Pattern p : patterns)
			{
				// matches() must cover the whole fully qualified class name, and each thrown class
				// is judged by its own name only.
				if (p.matcher(clazz.getName()).matches())
				{
					return p;
				}
			}
		}

		return null;

	}

}
