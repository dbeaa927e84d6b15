package com.ralnoro.svcs.content.lifecycle.dao.mapping;

import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;

/**
 * The MappingValueProvider interface defines the methods that are needed by certain types
 * of mappings to determine the value that should be mapped to and where to retrieve that
 * value from.  For example, if you have a RDBMS Table dependency class, you may also
 * need several RDBMS Column mappers, and each column is mostly handled in the same way,
 * but the value that should be mapped to depends on the specific column.
 * 
 */
public interface MappingValueProvider {
	
	/**
	 * The mapping uses the name of the target object
	 */
	public static final String ATTRIBUTE_NAME = "Name";
	
	/**
	 * The mapping uses the path of the target object
	 */
	public static final String ATTRIBUTE_PATH = "Path";
	
	/**
	 * Gets the value the specified connection point should use for mapping.
	 */
	public String getMappingValue(ConnectionPoint connection);
	
	/**
	 * Gets the attribute which should be used when looking up the target connection.
	 */
	public String getMappingAttribute(ConnectionPoint connection);
}
