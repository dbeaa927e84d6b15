/*
 * Presents a ContentComponent as a flat set of XML attributes. Every getter and setter reads or
 * writes the wrapped component directly, holding no copy, so changes made during unmarshalling
 * land on the object that toContentComponent later hands back.
 */
package com.ralnoro.svcs.web.data.content;

import com.ralnoro.svcs.content.framework.client.ContentComponent;

import javax.xml.bind.annotation.XmlAttribute;

import java.util.Date;

public class ContentObjectAttrData
{
	ContentComponent contentObject;

	/**
	 * Unmarshalling needs a no-argument constructor; this one gives the setters a fresh, empty
	 * component to write into.
	 */
	public ContentObjectAttrData()
	{
		this(new ContentComponent());
	}

	public ContentObjectAttrData(ContentComponent content)
	{
		contentObject = content;
	}

	/**
	 * Each property here is annotated on its getter, so JAXB writes it as an attribute of the
	 * enclosing element rather than as a child element.
	 */
	@XmlAttribute
	public String getId()
	{
		return contentObject.getId();
	}

	public void setId(String value)
	{
		contentObject.setId(value);
	}

	@XmlAttribute
	public long getObjectType()
	{
		return contentObject.getObjectType();
	}

	public void setObjectType(long value)
	{
		contentObject.setObjectType(value);
	}

	@XmlAttribute
	public String getDescription()
	{
		return contentObject.getDescription();
	}

	public void setDescription(String value)
	{
		contentObject.setDescription(value);
	}

	@XmlAttribute
	public String getName()
	{
		return contentObject.getName();
	}

	public void setName(String value)
	{
		contentObject.setName(value);
	}

	@XmlAttribute
	public String getObjectTypeName()
	{
		return contentObject.getObjectTypeName();
	}

	public void setObjectTypeName(String value)
	{
		contentObject.setObjectTypeName(value);
	}

	@XmlAttribute
	public String getCreatedBy()
	{
		return contentObject.getCreatedBy();
	}

	public void setCreatedBy(String value)
	{
		contentObject.setCreatedBy(value);
	}

	@XmlAttribute
	public Date getCreationDate()
	{
		return contentObject.getCreationDate();
	}

	public void setCreationDate(Date value)
	{
		contentObject.setCreationDate(value);
	}

	@XmlAttribute
	public String getModifiedBy()
	{
		return contentObject.getModifiedBy();
	}

	public void setModifiedBy(String value)
	{
		contentObject.setModifiedBy(value);

	}

	@XmlAttribute
	public Date getModifiedDate()
	{
		return contentObject.getModifiedDate();
	}

	public void setModifiedDate(Date value)
	{
		contentObject.setModifiedDate(value);
	}

	@XmlAttribute
	public long getInternalVersion()
	{
		return contentObject.getInternalVersion();
	}

	public void setInternalVersion(long internalVersion)
	{
		contentObject.setInternalVersion(internalVersion);
	}


	/**
	 * Returns the wrapped instance itself, not a copy, so later setter calls on this wrapper still
	 * change it.
	 */
	public ContentComponent toContentComponent()
	{
		return contentObject;
	}
}
