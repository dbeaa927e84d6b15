package com.ralnoro.svcs.content.client.util;

import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.common.client.ContentMatchType;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentObject;

import java.util.Date;

/**
 * Whether a content object meets the criteria of a content filter: its name (or, where asked, its
 * description) matches the name as the filter's match type says, its creation or change date is in
 * the filter's range, and its type is one of the filter's types. A criterion of keywords or of a
 * responsible party is met only by objects that carry them, which content objects here do not.
 */
public final class ContentFilterUtils
{
	private ContentFilterUtils()
	{
	}

	/**
	 * @param caseSensitive whether names are compared with their case
	 * @return whether the object meets every criterion that the filter sets (no filter: true)
	 */
	public static boolean isFilterMatch(final ContentFilterCriteria filter, final ContentComponent component,
		final boolean caseSensitive)
	{
		if (null == filter)
		{
			return true;
		}
		if (null != filter.getName() && !isNameMatch(filter, component.getName(), caseSensitive)
			&& !(filter.isIncludeDescription() && isNameMatch(filter, component.getDescription(), caseSensitive)))
		{
			return false;
		}
		if (null != filter.getBefore() || null != filter.getSince())
		{
			final Date date = !(component instanceof ContentObject) ? null : filter.isUseModifiedDate()
				? ((ContentObject)component).getModifiedDate() : ((ContentObject)component).getCreationDate();
			if (null == date || null != filter.getSince() && date.before(filter.getSince())
				|| null != filter.getBefore() && !date.before(filter.getBefore()))
			{
				return false;
			}
		}
		if (null != filter.getTypes() && !filter.getTypes().contains(component.getObjectTypeName()))
		{
			return false;
		}
		return !(null != filter.getKeywords() && !filter.getKeywords().isEmpty() || null != filter.getResponsibilityUser());
	}

	private static boolean isNameMatch(final ContentFilterCriteria filter, final String value, final boolean caseSensitive)
	{
		if (null == value)
		{
			return false;
		}
		final String name = caseSensitive ? filter.getName() : filter.getName().toLowerCase();
		final String text = caseSensitive ? value : value.toLowerCase();
		final ContentMatchType match = filter.getNameTypeMatch();
		if (ContentMatchType.MATCH_CONTAINS == match)
		{
			return text.contains(name);
		}
		if (ContentMatchType.MATCH_STARTSWITH == match)
		{
			return text.startsWith(name);
		}
		return text.equals(name);
	}
}
