/*
 * Reports OracleJdbcServer as its server type, so compatibility checks match Oracle models, while
 * getServers yields an empty list; lookups by id still use the inherited JDBC logic.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service.dao;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IJdbcServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.OracleJdbcServer;

import java.util.ArrayList;
import java.util.List;

public class OracleJdbcServerDAO extends JdbcServerDAO {

	@Override
	public Class getServerType() {
		return OracleJdbcServer.class;
	}

	@Override
	public List<IJdbcServer> getServers() {
		return new ArrayList<IJdbcServer>();
	}
}
