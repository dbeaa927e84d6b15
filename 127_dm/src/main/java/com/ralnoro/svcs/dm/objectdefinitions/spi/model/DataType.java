/*
 * The four kinds of data item returned by IDataType.getType.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

public enum DataType {
	DSN,
	TABLE,
	FILE,
	FOLDER
}
