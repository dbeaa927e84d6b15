package com.ralnoro.svcs.dm.relationships.client.model;

/**
 * Simple data structure for encapsulating table data
 * 
 */
public class SimpleTableItem
{
	/**
	 * Plain public fields with no validation. The id stays 0 until set.
	 */
	public int	 	id;

	public String 	dataPath;
	
	public String	tableName;		
}
