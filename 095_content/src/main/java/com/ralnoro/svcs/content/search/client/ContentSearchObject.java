package com.ralnoro.svcs.content.search.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import java.io.Serializable;
import java.util.Map;

/**
 * A content object as the search index takes it: its identity and the values of its attributes by name.
 */
public class ContentSearchObject implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final ObjectIdentity objectIdentity;

	private final Map<String, Object> attributes;

	public ContentSearchObject(final ObjectIdentity objectIdentity, final Map<String, Object> attributes)
	{
		this.objectIdentity = objectIdentity;
		this.attributes = attributes;
	}

	public ObjectIdentity getObjectIdentity()
	{
		return objectIdentity;
	}

	public Map<String, Object> getAttributes()
	{
		return attributes;
	}
}
