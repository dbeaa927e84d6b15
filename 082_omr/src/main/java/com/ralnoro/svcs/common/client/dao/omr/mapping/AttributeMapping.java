package com.ralnoro.svcs.common.client.dao.omr.mapping;

import java.io.Serializable;

/**
 * How one property of a content object maps onto its metadata object.
 * <ul>
 * <li>name: the content object's property (its setter is set&lt;name&gt;);</li>
 * <li>type: String, long, int, boolean, ObjectId (the identifier "id/MetadataType"), ObjectType, ContentProperties, WildcardProperties,
 * StringPropertyValue, longPropertyValue, booleanPropertyValue, Reference, the class name of the
 * mapping definition of sub-objects, or the name of a registered AttributeProcessor;</li>
 * <li>metadataAttribute: "@Attribute" for an attribute; the property name for a property value
 * ("&amp;Association/Property" for the property of the first associated object); the association
 * for sub-objects and processors.</li>
 * </ul>
 */
public class AttributeMapping implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String name;
	private final String type;
	private final String metadataAttribute;

	public AttributeMapping(String name, String type, String metadataAttribute)
	{
		this.name = name;
		this.type = type;
		this.metadataAttribute = metadataAttribute;
	}

	public String getName()
	{
		return name;
	}

	public String getType()
	{
		return type;
	}

	public String getMetadataAttribute()
	{
		return metadataAttribute;
	}
}
