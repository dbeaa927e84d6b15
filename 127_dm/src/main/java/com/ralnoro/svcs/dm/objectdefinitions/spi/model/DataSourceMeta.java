/*
 * Pairs a JDBC server definition with its DataSource in public fields.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import javax.sql.DataSource;

public class DataSourceMeta {
	public IJdbcServer jdbcServer;
	public DataSource dataSource;
}
