/*
 * Models one node of a tree of type-specific parts in an export package. Each node has a type
 * name, string attributes, its own content items and child subpackages of the same class, so parts
 * can nest to any depth. Lookups by name scan only this node's direct lists in insertion order and
 * return the first match. They never search deeper levels.
 */
package com.ralnoro.svcs.content.transport.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The part of an export package that holds the objects of one type: its attributes, content items and the parts below it.
 */
public class ExportTypeSubpackage implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String typeName;

	private Properties attributes = new Properties();

	/**
	 * Duplicate names are allowed here; getContentItem returns the earliest item with a matching
	 * name.
	 */
	private List<ContentItem> contentItems = new ArrayList<ContentItem>();

	private List<ExportTypeSubpackage> subpackages = new ArrayList<ExportTypeSubpackage>();

	public String getTypeName()
	{
		return typeName;
	}

	public void setTypeName(final String typeName)
	{
		this.typeName = typeName;
	}

	public Properties getAttributes()
	{
		return attributes;
	}

	public void setAttributes(final Properties attributes)
	{
		this.attributes = attributes;
	}

	public List<ContentItem> getContentItems()
	{
		return contentItems;
	}

	public void setContentItems(final List<ContentItem> contentItems)
	{
		this.contentItems = contentItems;
	}

	public List<ExportTypeSubpackage> getSubpackages()
	{
		return subpackages;
	}

	public void setSubpackages(final List<ExportTypeSubpackage> subpackages)
	{
		this.subpackages = subpackages;
	}

	public ExportTypeSubpackage()
	{
	}

	public ExportTypeSubpackage(final String typeName)
	{
		this.typeName = typeName;
	}

	public void addAttribute(final String key, final String value)
	{
		attributes.setProperty(key, value);
	}

	public void addContentItem(final ContentItem item)
	{
		contentItems.add(item);
	}

	/** @return the item with the name, or null */
	public ContentItem getContentItem(final String name)
	{
		for (final ContentItem item : contentItems)
		{
			// A null name never matches, not even an item whose own name is null. Because the
			// argument is on the left of equals, a null item name gives false rather than an
			// exception.
			if (null != name && name.equals(item.getName()))
			{
				return item;
			}
		}
		return null;
	}

	public void addSubpackage(final ExportTypeSubpackage subpackage)
	{
		subpackages.add(subpackage);
	}

	/** @return the part below this one of the type, or null */
	public ExportTypeSubpackage getSubpackage(final String typeName)
	{
		for (final ExportTypeSubpackage subpackage : subpackages)
		{
			// Uses the same null rule as getContentItem: a null typeName always ends in a null
			// result.
			if (null != typeName && typeName.equals(subpackage.getTypeName()))
			{
				return subpackage;
			}
		}
		return null;
	}
}
