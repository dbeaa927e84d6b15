/*
 * Looks up JDBC data server definitions in the metadata repository and turns them into IJdbcServer
 * models. getServers and getServerById pass the search to the template with a private mapper. The
 * mapper sends connection objects to convertServerConnection and server objects to convertServer.
 * convertServer reads the server's flattened property map and relies on
 * processServerConnectionProperties to build one model per indexed JDBC URL property, and
 * getServerConnections reruns that step for a server already found. Each model is built as a
 * LocalServer and converted by the JDBC-specific DTO, which is why results are cast to JdbcServer.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service.dao;

import com.ralnoro.services.information.metadata.ConnectionInterface;
import com.ralnoro.services.information.metadata.ExtensionInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.SASClientConnectionInterface;
import com.ralnoro.services.information.metadata.ServerInterface;
import com.ralnoro.services.information.metadata.TCPIPConnectionInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.common.client.dao.omr.SmartObjectMapper;
import com.ralnoro.svcs.dm.objectdefinitions.service.local.JdbcLocalServerDTO;
import com.ralnoro.svcs.dm.objectdefinitions.service.local.LocalServer;
import com.ralnoro.svcs.dm.objectdefinitions.service.local.LocalServerDTO;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IJdbcServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.JdbcServer;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASWorkspaceServerFactory;
import com.ralnoro.svcs.dm.shared.services.util.JDBCServerTypeFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class JdbcServerDAO extends ServerDAOBase<IJdbcServer> {
	private static Logger logger = LoggerFactory.getLogger(JdbcServerDAO.class);

	/**
	 * Returned by the getLocalServerDTO override, so every conversion in this class goes through
	 * the JDBC-specific DTO and its result can be cast to JdbcServer.
	 */
	@Resource(name = "dmJdbcServerDTO")
	private JdbcLocalServerDTO _localServerDTO;

	@Autowired
	private ISASWorkspaceServerFactory workspaceServerFactory;

	@Autowired
	private MetadataTemplate template;
	/**
	 * Shared by all searches; the inner class calls back into this DAO's conversion methods.
	 */
	private JdbcServerMapper mapper = new JdbcServerMapper();

	@Override
	protected LocalServerDTO getLocalServerDTO() {
		return _localServerDTO;
	}

	@Override
	public List<IJdbcServer> getServers() {

		// Any search or mapping failure is logged and becomes an empty list, so callers cannot
		// tell a failure apart from having no servers.
		try {
			JDBCServerTypeFilter filter = new JDBCServerTypeFilter();
			return template.searchMetadataObjects(filter.getXMLSelectString(), mapper);
		} catch (Exception e) {
			logger.warn("Error returned while attempting to find Data server metadata", e);
		}
		return Collections.emptyList();

	}

	/**
	 * Builds one model for a whole server from its first connection. It returns null for a null
	 * server, for a server with no JDBC URL properties, or on any exception.
	 */
	private IJdbcServer convertServer(ServerInterface server) {
		if (server == null) {
			return null;
		}

		Map<String, String> properties = getOmrUtils().getAllProperties(server, true);
		try {

			String description = properties.get("description");
			String name = properties.get("name");
			String id = properties.get("id");
			List<IJdbcServer> allServerConnections = processServerConnectionProperties(server, properties);

			String productName = server.getProductName();

			if (allServerConnections.size() <= 0) {
				return null;
			}

			IJdbcServer conn = allServerConnections.get(0);
			// The host is kept only when there is exactly one connection; with two URL properties,
			// for example, the model gets an empty host and no driver or URL.
			String hostName = allServerConnections.size() == 1 ? server.getHost() : "";

			LocalServer ls = createLocalServer(id, productName, name, hostName, conn.getPort(), conn.getAuthDomain(),
					description, conn.getAuthType());
			logger.debug("\nFound data server:\n\tname: {}\n\thost: {}\n\tport: {}\n\tauthdomain: {}\n\tdescription: {}",
					new Object[] { name, hostName, conn.getPort(), conn.getAuthDomain(), description });
			// The repository key replaces the id read from the properties before the DTO
			// conversion.
			ls.setId(server.getReposKey());
			JdbcServer jdbc = (JdbcServer) getLocalServerDTO().getServer(ls);
			jdbc.setDatabaseType(productName);

			// Only a single-connection server carries a driver class and URL; for a
			// multi-connection server the per-connection details are available from
			// getServerConnections.
			if (allServerConnections.size() == 1) {
				jdbc.setDriverClassName(conn.getDriverClassName());
				jdbc.setConnectionString(conn.getConnectionString());
				return jdbc;
			} else if (allServerConnections.size() > 1) {
				return jdbc;
			} else {
				return null;
			}

		} catch (Exception e) {
			logger.warn("Error returned while attempting to find DataService metadata", e);
		}
		return null;
	}

	/**
	 * Builds a per-connection property key, e.g. makeKey("port", 2) gives
	 * "connection.property.port.2".
	 */
	private String makeKey(String key, int index) {
		return String.format("connection.property.%s.%d", key, index);
	}

	@Override
	public IJdbcServer getServer() {
		return null;
	}

	@Override
	public IJdbcServer getServerById(String id) {
		return template.searchMetadataObjectById(id, mapper);
	}

	@Override
	public Class<IJdbcServer> getServerType() {
		return IJdbcServer.class;
	}

	/**
	 * Dispatches on the kind of repository object: connection objects yield a single-connection
	 * model, and anything else is cast to a server and may yield null.
	 */
	private class JdbcServerMapper implements SmartObjectMapper<IJdbcServer> {

		@Override
		public IJdbcServer mapSmartObject(MetadataInterface metadataInterface) {
			if (metadataInterface instanceof ConnectionInterface) {
				return convertServerConnection((ConnectionInterface) metadataInterface);
			}
			return convertServer((ServerInterface) metadataInterface);
		}

	}

	/**
	 * Rereads the server's properties from the repository and returns one model per connection. It
	 * returns null if the id is not found or the lookup fails, but an empty list if the server has
	 * no connections.
	 */
	public List<IJdbcServer> getServerConnections(IJdbcServer server) {
		try {
			ServerInterface si = (ServerInterface) template.searchMetadataObjectById(server.getId());
			if (si == null) {
				return null;
			}
			final Map<String, String> properties = getOmrUtils().getAllProperties(si, true);
			return processServerConnectionProperties(si, properties);
		} catch (Exception e) {
			logger.warn("Error returned while attempting to find DataService metadata", e);
		}
		return null;
	}

	/**
	 * Scans every property whose key contains "connection.jdbc.url" and uses the number after the
	 * key's last dot as the connection index. For "connection.jdbc.url.3" the index is 3, and the
	 * port, auth, driver, id, name and description are read from keys such as
	 * "connection.property.port.3". List order follows the map's entry order, and a failure
	 * partway keeps the connections already added.
	 */
	public List<IJdbcServer> processServerConnectionProperties(ServerInterface server,
			Map<String, String> serverProperties) {
		List<IJdbcServer> allServerConnections = new ArrayList<IJdbcServer>();
		try {
			String hostName = server.getHost();

			// Reset for each connection, so a connection with a missing or non-integer port
			// gets 0.
			int port = 0;

			LocalServer ls = null;
			for (Map.Entry<String, String> entry : serverProperties.entrySet()) {
				if (entry.getKey().contains("connection.jdbc.url")) {
					final int index = entry.getKey().lastIndexOf('.');
					int connectionIndex = 0;
					try {
						connectionIndex = Integer.parseInt((entry.getKey().substring(index + 1)));
					} catch (NumberFormatException e) {
						logger.warn("Failed to retrieve connection index from server property key {}", entry.getKey());
						// A non-numeric suffix stops the whole scan, so connections not yet
						// visited are left out.
						break;
					}
					String authDomainKey = makeKey("authDomain", connectionIndex);
					String authTypeKey = makeKey("authType", connectionIndex);
					String portKey = makeKey("port", connectionIndex);
					String driverKey = makeKey("connection.jdbc.driverclassname", connectionIndex);
					String idKey = makeKey("id", connectionIndex);
					String nameKey = makeKey("name", connectionIndex);
					String descriptionKey = makeKey("description", connectionIndex);

					String authDomain = serverProperties.get(authDomainKey);
					String authType = serverProperties.get(authTypeKey);
					port = 0;
					try {
						port = Integer.parseInt(serverProperties.get(portKey));
					} catch (Exception e) {
						logger.debug("DataSource port number from metadata is not an integer.");
					}
					String connectionId = serverProperties.get(idKey);
					String connectionName = serverProperties.get(nameKey);
					String connectionDescription = serverProperties.get(descriptionKey);

					ls = createLocalServer(connectionId, server.getProductName(), connectionName, hostName, port,
							authDomain, connectionDescription, authType);
					logger.debug(
							"\nFound data server:\n\tname: {}\n\thost: {}\n\tport: {}\n\tauthdomain: {}\n\tdescription: {}",
							new Object[] { connectionName, hostName, port, authDomain, connectionDescription });
					JdbcServer jdbc = (JdbcServer) getLocalServerDTO().getServer(ls);
					jdbc.setDatabaseType(server.getProductName());
					// The URL is the matched entry's own value, while the driver comes from its
					// indexed key.
					jdbc.setConnectionString(entry.getValue());
					jdbc.setDriverClassName(serverProperties.get(driverKey));
					allServerConnections.add(jdbc);

				}
			}

		} catch (Exception e) {
			logger.warn("Error returned while attempting to find DataService metadata", e);
		}

		return allServerConnections;
	}

	/**
	 * Builds a model from a single connection object, taking the product name and host from the
	 * connection's source server. Any exception, such as a missing source, gives null.
	 */
	private IJdbcServer convertServerConnection(ConnectionInterface connectionInterface) {
		try {
			String id = connectionInterface.getReposKey();
			String name = connectionInterface.getName();
			String productName = connectionInterface.getSource().getProductName();
			String hostName = connectionInterface.getSource().getHost();
			int port = 0;
			// Only SAS client and TCP/IP connections carry a port; other kinds keep 0.
			if (connectionInterface instanceof SASClientConnectionInterface) {
				port = ((SASClientConnectionInterface) connectionInterface).getPort();
			} else if (connectionInterface instanceof TCPIPConnectionInterface) {
				port = ((TCPIPConnectionInterface) connectionInterface).getPort();
			}
			String description = connectionInterface.getDescription();
			String authType = connectionInterface.getAuthenticationType();
			String authDomain = null;
			try {
				authDomain = connectionInterface.getDomain();
			} catch (NullPointerException n) {
				logger.debug("authDomain is null");
			}

			LocalServer ls = createLocalServer(id, productName, name, hostName, port, authDomain, description, authType);

			logger.debug("\nFound data server:\n\tname: {}\n\thost: {}\n\tport: {}\n\tauthdomain: {}\n\tdescription: {}",
					new Object[] { name, hostName, port, authDomain, description });
			JdbcServer jdbc = (JdbcServer) getLocalServerDTO().getServer(ls);
			String driverClass = null;
			String jdbcUrl = null;
			// If an extension name repeats, the last value wins; a missing extension leaves the
			// URL or driver null.
			for (Object p : connectionInterface.getExtensions()) {
				ExtensionInterface property = (ExtensionInterface) p;

				if ("connection.jdbc.driverclassname".equals(property.getName())) {
					driverClass = property.getValue();
				} else if ("connection.jdbc.url".equals(property.getName())) {
					jdbcUrl = property.getValue();
				}
			}
			jdbc.setConnectionString(jdbcUrl);
			jdbc.setDriverClassName(driverClass);
			return jdbc;

		} catch (Exception e) {
			logger.warn("Error returned while attempting to find DataService metadata", e);
		}
		return null;
	}
}
