/*
 * Holds one file of an export package as a plain serializable bean: its id, names, numeric object
 * type, raw bytes and string attributes. ExportPackage and ExportTypeSubpackage find their items
 * by the name field.
 */
package com.ralnoro.svcs.content.transport.client;

import java.io.Serializable;
import java.util.Properties;

/**
 * A file of an export package: its name in the package, the name of its content, its object type, its bytes and attributes.
 */
public class ContentItem implements Serializable, com.ralnoro.svcs.commons.Identifiable
{
	private static final long serialVersionUID = 1L;

	private String id;

	private String name;

	private String contentName;

	private long objectType;

	/**
	 * The setter stores and the getter returns the same array reference, so a caller's later
	 * changes to the array show in the item.
	 */
	private byte[] content;

	/**
	 * Starts empty rather than null, so addAttribute works on a new item. After
	 * setAttributes(null), addAttribute would throw NullPointerException.
	 */
	private Properties attributes = new Properties();

	public String getId()
	{
		return id;
	}

	public void setId(final String id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public String getContentName()
	{
		return contentName;
	}

	public void setContentName(final String contentName)
	{
		this.contentName = contentName;
	}

	public long getObjectType()
	{
		return objectType;
	}

	public void setObjectType(final long objectType)
	{
		this.objectType = objectType;
	}

	public byte[] getContent()
	{
		return content;
	}

	public void setContent(final byte[] content)
	{
		this.content = content;
	}

	public Properties getAttributes()
	{
		return attributes;
	}

	public void setAttributes(final Properties attributes)
	{
		this.attributes = attributes;
	}

	/**
	 * Replaces any earlier value under the same key. Properties is a Hashtable, so it rejects a
	 * null key or value.
	 */
	public void addAttribute(final String key, final String value)
	{
		attributes.setProperty(key, value);
	}
}
