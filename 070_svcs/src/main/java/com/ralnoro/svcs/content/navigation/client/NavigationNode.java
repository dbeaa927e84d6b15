package com.ralnoro.svcs.content.navigation.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;

import java.io.Serializable;
import java.util.Objects;

/**
 * A place in the navigation tree: the content object there, its navigation path and the identity
 * of its parent. Its id, name and object type are those of the content object.
 */
public class NavigationNode implements Serializable
{
	private static final long serialVersionUID = 1L;

	private ContentComponent contentObject;

	private String navigationPath;

	private ObjectIdentity parentId;

	public NavigationNode()
	{
	}

	public NavigationNode(final String navigationPath, final ContentComponent contentObject, final ObjectIdentity parentId)
	{
		this.navigationPath = navigationPath;
		this.contentObject = contentObject;
		this.parentId = parentId;
	}

	public ContentComponent getContentObject()
	{
		return contentObject;
	}

	public void setContentObject(final ContentComponent contentObject)
	{
		this.contentObject = contentObject;
	}

	public String getNavigationPath()
	{
		return navigationPath;
	}

	public void setNavigationPath(final String navigationPath)
	{
		this.navigationPath = navigationPath;
	}

	public ObjectIdentity getParentId()
	{
		return parentId;
	}

	public void setParentId(final ObjectIdentity parentId)
	{
		this.parentId = parentId;
	}

	public String getId()
	{
		return null == contentObject ? null : contentObject.getId();
	}

	public String getName()
	{
		return null == contentObject ? null : contentObject.getName();
	}

	public long getObjectType()
	{
		return null == contentObject ? 0L : contentObject.getObjectType();
	}

	/** Nodes of the same content object (its type and id) are equal. */
	@Override
	public boolean equals(final Object obj)
	{
		if (!(obj instanceof NavigationNode))
		{
			return false;
		}
		final NavigationNode other = (NavigationNode) obj;
		return getObjectType() == other.getObjectType() && Objects.equals(getId(), other.getId());
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(getObjectType(), getId());
	}

	@Override
	public String toString()
	{
		return navigationPath + " (" + getObjectType() + ", " + getId() + ")";
	}
}
