// Stand-in for the workflow framework client of the maker's platform: values of which a queried item must match one.
package com.ralnoro.workflow.framework.client;

import java.util.ArrayList;
import java.util.List;

public class QueryArguments<T>
{
	private final List<T> values;

	private QueryArguments(List<T> values)
	{
		this.values = new ArrayList<T>(values);
	}

	public static <T> QueryArguments<T> or(List<T> values)
	{
		return new QueryArguments<T>(values);
	}

	public boolean matches(T value)
	{
		return values.contains(value);
	}
}
