package com.ralnoro.svcs.content.framework.client;

/**
 * The descriptor of a content object: the object without its references, which it holds.
 */
public class ContentObjectDescriptor implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	/** The content object that an operation produced, as a service's lifecycle returns it. */
	private ContentComponent contentObject;

	public ContentComponent getContentObject()
	{
		return contentObject;
	}

	public void setContentObject(ContentComponent contentObject)
	{
		this.contentObject = contentObject;
	}
}
