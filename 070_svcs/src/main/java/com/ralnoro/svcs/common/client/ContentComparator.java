package com.ralnoro.svcs.common.client;

import com.ralnoro.commons.expr.SortKey;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * Orders content objects by the sort keys of a REST query: each key names a property of the
 * objects (or a field that a mapper maps to one), compared in natural order, nulls first, in the
 * key's direction; the next key decides ties.
 *
 * @param <T> the objects
 */
public class ContentComparator<T> implements Comparator<T>
{
	private final List<SortKey> sortKeys;

	private final Class<T> type;

	private final Map<String, FieldMapper> fieldMappings = new HashMap<String, FieldMapper>();

	public ContentComparator(final List<SortKey> sortKeys, final Class<T> type)
	{
		this.sortKeys = sortKeys;
		this.type = type;
	}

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

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public int compare(final T o1, final T o2)
	{
		if (null == sortKeys)
		{
			return 0;
		}
		final BeanWrapper w1 = PropertyAccessorFactory.forBeanPropertyAccess(type.cast(o1));
		final BeanWrapper w2 = PropertyAccessorFactory.forBeanPropertyAccess(type.cast(o2));
		for (final SortKey key : sortKeys)
		{
			final FieldMapper mapper = fieldMappings.get(key.getKey());
			final String property = null == mapper ? key.getKey() : mapper.getStoreName();
			final Object v1 = w1.getPropertyValue(property);
			final Object v2 = w2.getPropertyValue(property);
			int result;
			if (v1 == v2)
			{
				result = 0;
			}
			else if (null == v1)
			{
				result = -1;
			}
			else if (null == v2)
			{
				result = 1;
			}
			else
			{
				result = ((Comparable)v1).compareTo(v2);
			}
			if (0 != result)
			{
				return key.isAscending() ? result : -result;
			}
		}
		return 0;
	}
}
