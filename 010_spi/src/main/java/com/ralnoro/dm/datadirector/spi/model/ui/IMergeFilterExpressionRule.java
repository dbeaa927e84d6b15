/*
 * Holds one merge filter rule: a table, a flag saying whether the row is in that table, and a
 * connector string, all as bean properties.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;

public interface IMergeFilterExpressionRule
{

	public abstract Table getTable();

	public abstract void setTable(Table table);

	public abstract boolean getInTable();

	public abstract void setInTable(boolean inTable);

	public abstract String getConnector();

	public abstract void setConnector(String connector);

}
