/*
 * Names one sort key: a column and its order as free text. Jackson builds a SortByColumn for this
 * type.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=SortByColumn.class)
public interface ISortByColumn
{
	public abstract ColumnMeta getColumn();

	public abstract void setColumn(ColumnMeta qkbToken);

	public abstract String getOrder();
	public abstract void setOrder(String order);

}
