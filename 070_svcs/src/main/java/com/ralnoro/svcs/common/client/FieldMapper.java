package com.ralnoro.svcs.common.client;

/**
 * Maps a field of the content objects that a REST query names (in a filter or a sort key) to
 * where the store keeps it.
 */
public interface FieldMapper
{
	/** @return the name of the field in queries */
	String getFieldName();

	/** @return the name under which the store keeps the field */
	String getStoreName();
}
