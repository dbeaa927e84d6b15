package com.ralnoro.svcs.content.framework.client;

/**
 * The descriptor of a content object: the object without its references.
 */
public class ContentObjectDescriptor extends ContentObject
{
	private static final long serialVersionUID = 1L;

	/** The content object that an operation produced, as a service's lifecycle returns it. */
	private ContentComponent contentObject;

	public ContentObjectDescriptor()
	{
		setDescriptor(true);
	}

	public ContentComponent getContentObject()
	{
		return contentObject;
	}

	public void setContentObject(ContentComponent contentObject)
	{
		this.contentObject = contentObject;
	}
}
