package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.QKBDefinition;

/**
 * Contains common attributes for column and it's QKB definition used when building a cleanse transformation.
 */
public interface ICleanseColumn
{
	/**
     * Returns a ColumnMeta this cleanse output is based on.
     */
	ColumnMeta getColumn();
	/**
     * Sets a ColumnMeta this cleanse output is based on.
     */
	void setColumn(ColumnMeta column);
	
	/**
     * Gets the new column name.
     */
	String getNewColumnName();
	
	/**
     * Sets the new column name.
     */
	void setNewColumnName(String newColumnName);

	/**
     * Gets the output's logical type (string, integer, float ...)
     */
	String getColumnType();

	/**
     * Sets the output's logical type (string, integer, float ...)
     * Valid column types are 'string', 'float', 'integer', 'date', 'datetime',
     * 'time', and 'binary'.
     */
	void setColumnType(String columnType);

	/**
     * Returns TRUE if the derived new column name is valid.
     */
	boolean getNewColumnNameValid();
	
	/**
     * Sets if the derived new column name is valid.
     */
	void setNewColumnNameValid(boolean newColumnNameValid);
	
	/**
     * Returns the QKB definition to use when cleansing the data.
     */
	QKBDefinition getDefinition();
	
	/**
     * Sets the definition this cleanse input is based on.
     */
	void setDefinition(QKBDefinition definition);
}
