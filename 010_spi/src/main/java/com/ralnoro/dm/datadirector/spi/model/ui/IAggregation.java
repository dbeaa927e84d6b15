package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/** 
 * Describes a single aggregation that can be applied against a column of source data in the dataflow.
 */
@JsonDeserialize(as=Aggregation.class)
public interface IAggregation
{
	/**
     * Gets the column to apply the aggregation against. The rest of the columns in the dataflow will be carried forward.
     */
	ColumnMeta getColumn();

	/**
     * Sets the column to apply the aggregation against. The rest of the columns in the dataflow will be carried forward.
     */
	void setColumn(ColumnMeta column);
	
	/**
     * Gets the name of the new column that will hold the aggregated value. Must be unique across all columns in the dataflow.
     */
	String getNewColumnName();

	/**
     * Sets the name of the new column that will hold the aggregated value. Must be unique across all columns in the dataflow.
     */
	void setNewColumnName(String newColumnName);
	
	/**
     * Gets the currently selected aggregation type. The type that will be applied against main column.
     */
	Object getAggregation();

	/**
     * Sets the currently selected aggregation type. That type will map back to Mapping:AggregationType.
     */
	void setAggregation(Object aggregation);
	
	/**
     * Gets the input column's data type which is either "string" or "numeric".
     */
	String getColumnType();

	/**
     * Sets the input column's data type. Valid value should be either "string" or "numeric".
     */
	void setColumnType(String columnType);
	
	/**
     * Gets the label for this aggregation for display purposes.
     */
	String getAggregationLabel();

	/**
     * Sets the label for this aggregation for display purposes.
     */
	void setAggregationLabel(String aggregationLabel);
	
	/**
	 * Validity flag for the new column name, which must be unique across all columns in the
	 * dataflow. It has the same form as ICleanseColumn's flag of this name.
	 */
	boolean getNewColumnNameValid();
	void setNewColumnNameValid(boolean newColumnNameValid);	
}
