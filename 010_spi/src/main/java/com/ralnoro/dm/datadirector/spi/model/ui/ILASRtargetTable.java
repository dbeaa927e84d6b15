/*
 * Pairs a source table with a target table name for LASR. Jackson builds a LASRtargetTable for
 * this type.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=LASRtargetTable.class)
public interface ILASRtargetTable
{

	public abstract Table getSourceTable();

	public abstract void setSourceTable(Table sourceTable);

	public abstract String getTargetTableName();

	public abstract void setTargetTableName(String targetTableName);
	
}
