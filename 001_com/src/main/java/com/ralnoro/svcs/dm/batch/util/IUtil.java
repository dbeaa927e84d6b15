/*
 * Declares helpers for choosing Impala, reading a global SQL preference and building connection
 * strings.
 */
package com.ralnoro.svcs.dm.batch.util;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IJdbcServer;

import java.util.Map;

public interface IUtil {

	boolean useImpalaServer(Map<String, Object> context);

	String getGlobalSQLPreference();

	String getConnectionString(IJdbcServer jdbcServer);

}
