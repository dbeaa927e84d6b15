/*
 * Declares a source of Sqoop import settings for one table. initialize takes the table, chosen
 * columns, filter predicates, JDBC data and a target type. The getters report the where clause,
 * split column, driver, connection-manager and custom options.
 */
package com.ralnoro.svcs.dm.batch.sqoop;

import com.ralnoro.svcs.dm.batch.tasks.oozie.JdbcData;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;

import java.util.List;
import java.util.Map;

public interface ISqoopOptionsProvider {
	
	void initialize(Table t, List<Column> fieldArray, List<Predicate> filterArray, JdbcData jdbcData, String targetType);
	
	String getWhereClause();

	String getTableName();

	String getConnectString();

	String getSplitByColumnName();

	String getDriverClass();

	String getConnectionManagerClass();

	String getConnectionManagerPropertyKey();

	Map<String,String> getCustomOptions();

	List<String> getColumnNames();

	JdbcData getJdbcData();

	void setJdbcData(JdbcData jdbcData);
	
	Map<String,String> getConnectionManagerOptions();

}
