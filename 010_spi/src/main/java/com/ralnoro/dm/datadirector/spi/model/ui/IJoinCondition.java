/*
 * Pairs a left column and a right column as one join condition. Jackson builds a JoinCondition
 * when reading JSON into this type.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=JoinCondition.class)
public interface IJoinCondition
{
	public abstract ColumnMeta getLeftColumn();
	public abstract void setLeftColumn(ColumnMeta val);
	
	public abstract ColumnMeta getRightColumn();
	public abstract void setRightColumn(ColumnMeta val);
}
