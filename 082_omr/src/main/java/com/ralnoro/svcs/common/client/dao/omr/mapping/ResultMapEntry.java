package com.ralnoro.svcs.common.client.dao.omr.mapping;

/**
 * A value read from a metadata object, with the attribute mapping it was read by.
 */
public class ResultMapEntry
{
	public AttributeMapping mapping;
	public Object value;
}
