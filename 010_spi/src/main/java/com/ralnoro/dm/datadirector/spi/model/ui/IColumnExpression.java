/*
 * Pairs a column name with an expression string through get and set accessors.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

/**
 * Interface of ColumnExpression POJO.
 */
public interface IColumnExpression
{
	String getColumnName();
	void setColumnName(String columnName);
	String getExpression();
	void setExpression(String expression);
}
