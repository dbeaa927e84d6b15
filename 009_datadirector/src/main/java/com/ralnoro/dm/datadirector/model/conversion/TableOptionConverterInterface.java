package com.ralnoro.dm.datadirector.model.conversion;

import java.util.List;

/**
 * Lets one API table option expand into several code generation key/value pairs.
 */
public interface TableOptionConverterInterface {
	/**
	 * Converts the API key of a Table Option into a List of code generation key/value pairs
	 * @param key the String Key used when the API was called
	 * @param value the Object value that needs to be formatted for the service
	 * @return List<TableOptionKeyValue> that represents the values for the given key
	 */
	public List<TableOptionKeyValue> getCodegenOptionNameAndValue(String key, Object value);
}
