package com.ralnoro.svcs.content.framework.client;

/**
 * The descriptor of a content object: the object without its references.
 */
public class ContentObjectDescriptor extends ContentObject
{
	private static final long serialVersionUID = 1L;

	public ContentObjectDescriptor()
	{
		setDescriptor(true);
	}
}
