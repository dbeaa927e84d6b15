package com.ralnoro.svcs.dm.fsadmin.server.dao;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsObjectFactory;

import java.sql.Connection;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Base class of the DAOs of a federation server's objects: besides the connections of the cache, a
 * new connection to a server, signed in with the login that the server's connection was opened with.
 */
public abstract class FedServerBaseDAO extends BaseDAO {

	@Autowired
	private IFsObjectFactory _objectFactory;

	@Autowired
	private IUserLoginsDAO _loginsDAO;

	protected Connection openNewConnection(IFedServerConnection fedConn) throws FedServerConnectionException {
		return _objectFactory.createDbConnectionFactory(fedConn)
				.getDBConnection(_loginsDAO.retrieveLogonUser(fedConn), fedConn.getServer(), fedConn.getPort());
	}
}
