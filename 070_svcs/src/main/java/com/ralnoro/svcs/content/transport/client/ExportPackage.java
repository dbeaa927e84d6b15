package com.ralnoro.svcs.content.transport.client;

import com.ralnoro.svcs.content.framework.client.ContentNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A package of exported objects, kept in the content repository: its parts by object type, its own content items, and the content logs of the operations on it (by a tag).
 */
public class ExportPackage extends ContentNode
{
	private List<ContentItem> contentItems = new ArrayList<ContentItem>();

	private List<ExportTypeSubpackage> typeSubpackages = new ArrayList<ExportTypeSubpackage>();

	private Map<String, String> contentLogs = new LinkedHashMap<String, String>();

	public List<ContentItem> getContentItems()
	{
		return contentItems;
	}

	public void setContentItems(final List<ContentItem> contentItems)
	{
		this.contentItems = contentItems;
	}

	public List<ExportTypeSubpackage> getTypeSubpackages()
	{
		return typeSubpackages;
	}

	public void setTypeSubpackages(final List<ExportTypeSubpackage> typeSubpackages)
	{
		this.typeSubpackages = typeSubpackages;
	}

	public Map<String, String> getContentLogs()
	{
		return contentLogs;
	}

	public void setContentLogs(final Map<String, String> contentLogs)
	{
		this.contentLogs = contentLogs;
	}

	private static final long serialVersionUID = 1L;

	public void addContentItem(final ContentItem item)
	{
		contentItems.add(item);
	}

	/** @return the package's own item with the name, or null */
	public ContentItem getContentItem(final String name)
	{
		for (final ContentItem item : contentItems)
		{
			if (null != name && name.equals(item.getName()))
			{
				return item;
			}
		}
		return null;
	}

	public void addTypeSubpackage(final ExportTypeSubpackage subpackage)
	{
		typeSubpackages.add(subpackage);
	}

	/** @return the part of the type, or null */
	public ExportTypeSubpackage getTypeSubpackage(final String typeName)
	{
		for (final ExportTypeSubpackage subpackage : typeSubpackages)
		{
			if (null != typeName && typeName.equals(subpackage.getTypeName()))
			{
				return subpackage;
			}
		}
		return null;
	}

	/** Records the id of a content log under the tag. */
	public void addContentLog(final String tag, final String logId)
	{
		contentLogs.put(tag, logId);
	}
}
