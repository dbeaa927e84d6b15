/*
 * A data path carrying schema and catalog; Jackson reads it into BaseDataSource.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=BaseDataSource.class)
public interface IDataSource extends IPath {
	String getSchema();
	void setSchema(String schema);
	String getCatalog();
	void setCatalog(String catalog);
}
