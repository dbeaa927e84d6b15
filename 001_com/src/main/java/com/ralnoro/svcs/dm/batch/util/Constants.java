/*
 * Names SQL dialects, SAS and two Hive versions by short label, and Teradata, Oracle and SQL
 * Server by their JDBC driver class names.
 */
package com.ralnoro.svcs.dm.batch.util;

public class Constants {
	public static final String DIALECT_SAS = "SAS";
	public static final String DIALECT_HIVE12 = "Hive12";
	public static final String DIALECT_HIVE13 = "Hive13";
	public static final String DIALECT_TERADATA = "com.teradata.jdbc.TeraDriver";
	public static final String DIALECT_ORACLE = "oracle.jdbc.OracleDriver";
	public static final String DIALECT_SQL_SERVER = "com.microsoft.sqlserver.jdbc.SQLServerDriver";

}
