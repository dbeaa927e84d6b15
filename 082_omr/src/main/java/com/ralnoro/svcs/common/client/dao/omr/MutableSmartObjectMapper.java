package com.ralnoro.svcs.common.client.dao.omr;

/**
 * A smart object mapper that also writes a content object back onto its smart object.
 */
public interface MutableSmartObjectMapper<T, S> extends SmartObjectMapper<T>
{
	void mapToSmartObject(T contentObject, S smartObject);
}
