package com.ralnoro.svcs.content.framework.client;

import com.ralnoro.svcs.common.client.Embeddable;
import com.ralnoro.svcs.commons.ObjectIdentity;

import java.util.Date;

/**
 * A content component held inside another object of the metadata server (an embedded object), as
 * a lookup finds it, with the identity of the object that holds it.
 */
public class EmbeddedContentComponent extends ContentComponent implements Embeddable
{
	private static final long serialVersionUID = 1L;

	private ObjectIdentity parentId;

	public EmbeddedContentComponent()
	{
	}

	public EmbeddedContentComponent(String id, long objectType, long internalVersion, String name, String description,
			String objectTypeName, boolean descriptor, String createdBy, Date creationDate, String modifiedBy,
			Date modifiedDate)
	{
		setId(id);
		setObjectType(objectType);
		setInternalVersion(internalVersion);
		setName(name);
		setDescription(description);
		setObjectTypeName(objectTypeName);
		setDescriptor(descriptor);
		setCreatedBy(createdBy);
		setCreationDate(creationDate);
		setModifiedBy(modifiedBy);
		setModifiedDate(modifiedDate);
	}

	@Override
	public ObjectIdentity getParentId()
	{
		return parentId;
	}

	@Override
	public void setParentId(ObjectIdentity parentId)
	{
		this.parentId = parentId;
	}
}
