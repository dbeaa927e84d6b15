package com.ralnoro.svcs.resource.platform.publish.impl;

import com.ralnoro.services.information.Filter;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.MappingDiscovery;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.MappingValueProvider;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractOMRContentNodeConnectionMapping;

import java.util.Locale;

import org.springframework.stereotype.Repository;

/**
 * Connection mapping for points of type "Channel". A channel is matched by the point's name alone,
 * since no mapping attribute is used.
 */
@Repository
@ConnectionType(typeNames = { "Channel" })
public class ChannelConnectionMapping extends AbstractOMRContentNodeConnectionMapping implements MappingValueProvider, MappingDiscovery {
	public String getMappingName()
	{
		return "Channel";
	}

	public String getTypeLabel(Locale locale)
	{
		return RB.getStringResource("ChannelMapping.label.txt"); //$NON-NLS-1$
	}

	public boolean isMappingFor(ConnectionPoint cp)
	{
		// The match is exact and case sensitive. A null type name throws NullPointerException.
		if (cp.getTypeName().equals("Channel") )  //$NON-NLS-1$
		{
			return true;
		}
		return false;
	}

	public String getMappingAttribute(ConnectionPoint cp)
	{
		// No attribute: mappings for this type are keyed only by the name returned from
		// getMappingValue.
		return null;
	}
	
	public String getMappingValue(ConnectionPoint cp)
	{
		return cp.getName();
	}
	
	@Override
	public <T extends TransportNode> String findDefaultMapping(ConnectionPoint cp, ContentOperation<T> operation) 
	throws ConnectionNotMappedException
	{
		// The name is escaped so that a double quote or angle bracket in it cannot end the search
		// attribute. For example, a"b becomes a&quot;b.
		String filterString = "<XMLSelect search=\"*[@Name=" + escapeAttribute(searchLiteral(cp.getName())) + "]\"/>"; //$NON-NLS-1$ //$NON-NLS-2$
		Filter filter = new Filter();
		filter.setType("ITChannel"); //$NON-NLS-1$
		filter.setExplicitSearchString("omi", filterString); //$NON-NLS-1$
		return searchForConnectionPointId(filter);
	}

	// quotes the value as a search string literal; an apostrophe within it is doubled ('O''Brien')
	private static String searchLiteral(String value)
	{
		return "'" + (value == null ? null : value.replace("'", "''")) + "'"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	// escapes the characters that would end or corrupt the XML attribute value
	private static String escapeAttribute(String value)
	{
		if (value == null)
		{
			return null;
		}
		// & is replaced first so the entities added by the later replacements are not escaped
		// again. For example, "<" becomes "&lt;", not "&amp;lt;".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
	}
}
