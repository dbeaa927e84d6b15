/*
 * Passes every call straight to the server data DAO under Spring transactions. The class-level
 * annotation gives read-write transactions to the add, update, remove, connection test and
 * connection listing methods and to getServersByType(String). The other queries declare read-only
 * transactions. The one method with its own logic narrows a server fetched by path to a requested
 * type.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;

import java.sql.SQLException;
import java.util.List;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.transaction.annotation.Transactional;

/**
 * Server data service class. Delegates to the server data DAO and adds
 * transaction management.
 *
 */
@Transactional
@Publishable
public class ServerDataService implements IServerDataService {
	private static final Logger logger = Logger.getLogger(ServerDataService.class);

	@Resource(name = "dmServerDataServiceDAO")
	private IServerDataServerDAO _serverDataDAO;

	public ServerDataService() {
		super();
	}

	@Override
	@SuppressWarnings("unchecked")
	@Transactional(readOnly = true)
	public <T extends IServer> List<T> getServersByType(Class<T> type) {
		// The DAO result is cast to the caller's element type without any check of the elements.
		return (List<T>) _serverDataDAO.getServersByType(type);
	}

	public <T extends IServer> List<T> getServersByType(String type) {
		return _serverDataDAO.getServersByType(type);
	}

	@Transactional(readOnly = true)
	public List<IServer> getServers() {
		return _serverDataDAO.getServers();
	}

	public IServer addServer(IServer arg0) {
		return _serverDataDAO.addServer(arg0);
	}

	public IServer updateServer(IServer arg0) {
		return _serverDataDAO.updateServer(arg0);
	}

	/**
	 * Delegates to the DAO's deleteServer.
	 */
	public void removeServer(IServer arg0) {
		_serverDataDAO.deleteServer(arg0);
	}

	@Override
	@SuppressWarnings("unchecked")
	@Transactional(readOnly = true)
	public <T extends IServer> T getServerById(Class<T> type, String id) {
		return _serverDataDAO.getServerById(type, id);
	}

	@Transactional(readOnly = true)
	public List<IServer> getServersByName(String name) {
		return _serverDataDAO.getServersByName(name);
	}

	@Override
	@SuppressWarnings("unchecked")
	@Transactional(readOnly = true)
	public <T extends IServer> List<T> getServersByName(Class<T> type, String id) {
		// The parameter named id is passed to the DAO as the server name.
		return _serverDataDAO.getServersByName(type, id);
	}

	@Override
	@Transactional(readOnly = true)
	public IServer getServer(IResourcePath path) {
		return _serverDataDAO.getServer(path);
	}

	/**
	 * Returns null when no server exists at the path, or when the stored server is not an instance
	 * of the requested type. A type mismatch therefore gives null rather than a
	 * ClassCastException.
	 */
	@Override
	@SuppressWarnings("unchecked")
	@Transactional(readOnly = true)
	public <T extends IServer> T getServer(Class<T> type, IResourcePath path) {
		IServer server = getServer(path);

		if (null == server) {
			return null;
		}

		if (type.isAssignableFrom(server.getClass())) {
			return type.cast(server);
		}

		return null;
	}

	/**
	 * Driver-loading and SQL errors from the DAO reach the caller unchanged.
	 */
	public void testConnection(IResourcePath path) throws ClassNotFoundException, SQLException {
		_serverDataDAO.testConnection(path);
	}

	public List<IServer> getConnectionsForServer(IResourcePath path) {
		return _serverDataDAO.getServerConnections(path);
	}
}
