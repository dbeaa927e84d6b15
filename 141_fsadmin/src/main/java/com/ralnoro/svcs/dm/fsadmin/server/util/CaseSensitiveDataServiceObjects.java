package com.ralnoro.svcs.dm.fsadmin.server.util;

/**
 * This enumeration used to identify values of type data service object 
 */
public enum CaseSensitiveDataServiceObjects {
	/**
	 * Indicates that data service object is an object (library, schema, table)
	 */
	OBJECT,
	
	/**
	 * Indicates that data service object is a column (column names always are uppercase in SAS 
	 * regardless of what client passes in)
	 */
	COLUMN
}
