package com.ralnoro.svcs.content.lifecycle.client;

/**
 * An object held inside another transported object (not a member of a folder): it knows its parent.
 */
public interface Nested
{
	String getId();

	long getObjectType();

	TransportNode getParent();

	void setParent(TransportNode parent);
}
