/*
 * A JDBC server DAO that reports TeradataJdbcServer as its server type and whose server listing is
 * always a new, empty list.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service.dao;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IJdbcServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TeradataJdbcServer;

import java.util.ArrayList;
import java.util.List;

public class TeradataJdbcServerDAO extends JdbcServerDAO {
	@Override
	public Class getServerType() {
		return TeradataJdbcServer.class;
	}

	@Override
	public List<IJdbcServer> getServers() {

		 return new ArrayList<IJdbcServer>();
	}

}
