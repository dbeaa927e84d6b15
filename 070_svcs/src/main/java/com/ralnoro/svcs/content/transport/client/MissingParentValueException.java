package com.ralnoro.svcs.content.transport.client;

/**
 * A stored mapping names a parent prompt that it does not hold.
 */
public class MissingParentValueException extends MissingSourceValueException
{
	private static final long serialVersionUID = 1L;

	private final String parentValue;

	public MissingParentValueException(final String mappingName, final String sourceValue, final String targetValue,
		final String parentValue)
	{
		super(mappingName, sourceValue, targetValue);
		this.parentValue = parentValue;
	}
}
