/*
 * An exception that keeps the mapping name, source value and target value it was built with.
 */
package com.ralnoro.svcs.content.transport.client;

import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;

/**
 * A stored mapping names no source value for a prompt.
 */
public class MissingSourceValueException extends ContentRuntimeException
{
	private static final long serialVersionUID = 1L;

	private final String mappingName;

	private final String sourceValue;

	private final String targetValue;

	public MissingSourceValueException(final String mappingName, final String sourceValue, final String targetValue)
	{
		// The message is built from the constructor arguments before the fields are set. It
		// includes the mapping name and target value but not the source value, and a null shows as
		// the text null.
		super("No source value in mapping " + mappingName + " (target value " + targetValue + ")");
		this.mappingName = mappingName;
		this.sourceValue = sourceValue;
		this.targetValue = targetValue;
	}
}
