/*
 * Wraps a collection of ContentObjectData under a ContentObjects root, each item written as a
 * contentobjects element.
 */
package com.ralnoro.svcs.web.data.content;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

@XmlRootElement(name = "ContentObjects")
public class ContentObjects
{
	@XmlElement(name = "contentobjects")
	public Collection<ContentObjectData> getContentObjects()
	{
		return contentObjects;
	}

	Collection<ContentObjectData> contentObjects;

	public ContentObjects()
	{
		contentObjects = new ArrayList<ContentObjectData>();
	}

	/**
	 * Keeps the given collection itself, so additions to it show in the output.
	 */
	public ContentObjects(Collection<ContentObjectData> contentObjects)
	{
		this.contentObjects = contentObjects;
	}
}
