/*
 * Declares one table's history: its name and schema with a list of table results.
 */
package com.ralnoro.dm.services.profile.spi.model;

import java.util.List;

/**
 * Implemented by TableHistory.
 */
public interface ITableHistory {

	String getTableName();

	void setTableName(String tableName_p);

	String getTableSchema();

	void setTableSchema(String tableSchema_p);

	List<ITable> getTables();

	void setTables(List<ITable> tables_p);
}
