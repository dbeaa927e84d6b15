/*
 * Reports which of the four DataType kinds an item is.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

public interface IDataType {
	DataType getType();	
}
