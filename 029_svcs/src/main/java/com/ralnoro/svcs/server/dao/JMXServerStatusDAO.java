package com.ralnoro.svcs.server.dao;

import com.ralnoro.framework.annotation.services.PostConstruct;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.connection.Server;
import com.ralnoro.services.connection.platform.mgmt.ServerFactoryMBean;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.LogicalServerFilter;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.ServerFilter;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.server.client.ClientInfo;
import com.ralnoro.svcs.server.client.DefinedServerInfo;
import com.ralnoro.svcs.server.client.LaunchedServerInfo;
import com.ralnoro.svcs.server.client.MetadataServerConstants;
import com.ralnoro.svcs.server.client.ServerInfo;
import com.ralnoro.svcs.server.client.SessionInfo;
import com.ralnoro.svcs.server.client.SpawnerInfo;

import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.TabularData;
import javax.management.openmbean.TabularType;

import org.apache.log4j.Logger;

public class JMXServerStatusDAO implements ServerStatusDAOInterface {

	/**
	 * State documents passed as the single argument of a metadata server's pause operation, one
	 * per PauseOption.
	 */
	private static final String ADMIN = "<SERVER STATE='ADMIN'/>";

	private static final String READONLY = "<SERVER STATE='READONLY'/>";

	private static final String OFFLINE = "<SERVER STATE='OFFLINE'/>";

	private ServerFactoryMBean serverFactoryMBean;

	private MBeanServer mbeanServer;

	private UserContextInterface userContext;

	private static final Logger LOGGER = Logger
			.getLogger(com.ralnoro.svcs.server.dao.JMXServerStatusDAO.class);

	/**
	 * Filled by init() and read by resume(); it is empty, never null, when init() found no
	 * servers.
	 */
	private List<MetadataServerInfo> metadataServers = new ArrayList<JMXServerStatusDAO.MetadataServerInfo>(
			0);

	private ServerInterface authServer;

	/**
	 * Sets the UserContext to be used by the data access object
	 * 
	 * @param context
	 *            the user context
	 */
	public void setUser(UserContextInterface context) {
		this.userContext = context;
	}

	/**
	 * Sets the {@code ServerFactoryMBean} to be used to access server definitions and registered instances of servers.
	 * 
	 * @param mbean
	 *            the new server factory
	 */
	public void setServerFactory(ServerFactoryMBean mbean) {
		this.serverFactoryMBean = mbean;
	}

	/**
	 * Sets the {@code MBeanServer} to be used to manage servers
	 * 
	 * @param mbeanServer
	 *            the MBean server
	 */
	public void setMbeanServer(MBeanServer mbeanServer) {
		this.mbeanServer = mbeanServer;
	}

	/**
	 * Initialize the DAO. This consists of obtaining a reference to the authentication server and preloading a list of
	 * Metadata Server definitions. These definitions will be used in the resume() method to resume servers when
	 * provided only host as reference.
	 */
	@PostConstruct
	public void init() {
		try {
			// setUser() must have been called before this runs, since the auth server comes from
			// the user context.
			this.authServer = userContext.getAuthServer();

			// Obtain the list of metadata servers that are registered

			com.ralnoro.services.information.metadata.ServerInterface server = null;
			ServerFilter sf = new ServerFilter();
			sf.setServerType(2);
			List servers = authServer.search(sf);
			if (servers.size() > 0) {
				String domain = null;
				metadataServers = new ArrayList<JMXServerStatusDAO.MetadataServerInfo>(
						servers.size());
				for (Iterator it = servers.iterator(); it.hasNext();) {
					server = (com.ralnoro.services.information.metadata.ServerInterface) it
							.next();
					List authList = server.getDomains();
					if (authList.size() > 0) {
						// Only the first domain is kept; a server with no domains gets a null
						// domain.
						domain = (String) authList.get(0);
					} else {
						domain = null;
					}
					MetadataServerInfo def = new MetadataServerInfo(
							server.getName(), server.getHost(), server
									.getTcpPort(), domain);
					metadataServers.add(def);
				}
			} else {
				// An empty search still yields a non-null list, so resume() can iterate it.
				metadataServers = new ArrayList<JMXServerStatusDAO.MetadataServerInfo>(
						0);
			}
		} catch (ServiceException e) {
			// On either failure metadataServers keeps whatever value it had before init() ran.
			LOGGER.error(e.getMessage(), e);
		} catch (RemoteException e) {
			LOGGER.error(e.getMessage(), e);
		}

	}

	/**
	 * Returns a list of the defined availableServers in the connected environment. They will be returned as non-started
	 * servers of type DefinedServerInfo. This method is overridden from ServerStatusDAOInterface.
	 */
	@Override
	public List getDefinedServers() {
		List definedServers = new ArrayList();
		try {
			TabularData td = serverFactoryMBean.listDefinedServers();
			// tabular type is very generic...need to get row type --> composite type...
			// composite type is a map-like object...need the key types and use them to get the informations
			TabularType tt = td.getTabularType();
			CompositeType ct = tt.getRowType();
			// getAll returns values in the order of the keys passed, so values[i] always belongs
			// to keys[i].
			String[] keys = ct.keySet().toArray(new String[ct.keySet().size()]);
			for (Iterator valueIt = td.values().iterator(); valueIt.hasNext();) {
				CompositeData cd = (CompositeData) valueIt.next();
				Object[] values = cd.getAll(keys);
				DefinedServerInfo ds = new DefinedServerInfo();
				for (int i = 0; i < values.length; i++) {
					// Column names are matched ignoring case; unknown columns are ignored.
					if (keys[i].equalsIgnoreCase("Host")) {
						// the host names are a string array
						ds.setHosts((String[]) values[i]);
					} else if (keys[i].equalsIgnoreCase("Port")) {
						// The port arrives as a String. A non-numeric value throws
						// NumberFormatException, which ends the whole scan in the catch below;
						// rows already added are still returned.
						ds.setPort(Integer.valueOf((String) values[i]));
					} else if (keys[i].equalsIgnoreCase("Name")) {
						ds.setName((String) values[i]);
					} else if (keys[i].equalsIgnoreCase("Class Identifier")) {
						ds.setType(Server.clsidToServerType((String) values[i]));
					} else if (keys[i].equalsIgnoreCase("Logical Server")) {
						ds.setLogicalServerName((String) values[i]);
					}
				}
				definedServers.add(ds);
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
		return definedServers;
	}

	/**
	 * Returns a list of ServerInfo with the currently available availableServers matching the name for launched
	 * availableServers
	 * 
	 * @param name
	 *            the name of the server to match
	 * @return List the listing of ServerInfo for custom servers
	 */
	@Override
	public List getStatus(String name) {
		List serverList = new ArrayList();
		ServerInfo serverInfo = null;
		String onStr = null;
		// Throws IllegalArgumentException when no definition has this name; it is not caught here.
		com.ralnoro.services.information.metadata.ServerInterface server = findServerSmartObject(name);

		// Stays -1 if the class identifier cannot be read, which sends the lookup down the
		// regular-server path.
		int serverType = -1;
		try {
			serverType = Server.clsidToServerType(server.getClassIdentifier());
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
		// Type 1 has no status lookup here. Type 6 servers are reached through the spawners that
		// launched them.
		if (serverType == 1) {
			throw new UnsupportedOperationException("Unsupported server type.");
		}
		try {
			if (serverType == 6) {
				// handle launched server types

				List launched = getLaunchedStatus(name, server);
				for (Iterator it = launched.iterator(); it.hasNext();) {
					// for launched servers, status information is fetched from the connected object spawner using the
					// instanceId instead of the name (a connection point is being hosted uniquely for managing the
					// launched server).
					LaunchedServerInfo lsi = (LaunchedServerInfo) it.next();
					// Launched servers whose MBean cannot be found or read give null and are left
					// out of the result.
					ServerInfo si = getStatusByInstance(name, lsi
							.getInstanceId(), server);
					if (null != si) {
						serverList.add(si);
					}
				}

			} else {
				// regular servers
				List<String> hosts = getHosts(server);
				for (String host : hosts) {
					try {
						boolean retrying = true;
						int count = 0;
						// Each host gets at most two attempts: count is 1 after the first pass and
						// 2 after the second. Only IllegalStateException and
						// InstanceNotFoundException lead to the second attempt. Any other
						// exception drops this host and is logged by the catch below.
						do {
							try {
								count++;
								// a manageServer() call with a name returns the proper ServerMBean type. 
								onStr = serverFactoryMBean.manageServerByName(
										name, host);
								// A null object name means the server is not running on this host.
								// The host adds nothing and is not retried.
								if (null != onStr) {
									serverInfo = getCommonServerInfo(onStr);
									serverList.add(serverInfo);
								}
								retrying = false;
							} catch (IllegalStateException e) {
								LOGGER.debug(e.getMessage(), e);
							} catch (InstanceNotFoundException e) {
								LOGGER.debug(e.getMessage(), e);
							} 
						} while (count <= 1 && retrying);
					} catch (Exception e) {
						LOGGER.error(e.getMessage(), e);
					}
				}
			}
		} catch (ServiceException e) {
			LOGGER.error(e.getMessage(), e);
		} catch (RemoteException e) {
			LOGGER.error(e.getMessage(), e);
		}
		return serverList;
	}

	/**
	 * Returns information about a launched server. It will include the instanceId identifying the instance. It looks up
	 * the status directly based upon the instanceId.
	 * 
	 * @param name
	 *            the name of the launched server
	 * @param instanceId
	 *            the instanceId of the launched server
	 * @return ServerInfo the server information
	 */
	@Override
	public ServerInfo getStatusByInstance(String name, String instanceId) {
		ServerInfo serverInfo = null;
		com.ralnoro.services.information.metadata.ServerInterface server = findServerSmartObject(name);

		try {
			verifyServerIsLaunchedServer(server);
			serverInfo = getStatusByInstance(name, instanceId, server);
		} catch (ServiceException e) {
			LOGGER.error(e.getMessage(), e);
		} catch (RemoteException e) {
			LOGGER.error(e.getMessage(), e);
		}

		return serverInfo;
	}

	/**
	 * Does the work of getStatusByInstance(name, instanceId).
	 * 
	 * @param name
	 *            the name of the launched server
	 * @param instanceId
	 *            the instanceId of the launched server
	 * @param server
	 *            a reference to the metadata server definition
	 * @return ServerInfo value object with the status/configuration properties and clients as retrieved from the launched
	 *         server
	 */
	private ServerInfo getStatusByInstance(String name, String instanceId,
			com.ralnoro.services.information.metadata.ServerInterface server) {
		ServerInfo serverInfo = null;
		String onStr = null;

		// lookup the specific launched server mbean given the instance id.
		onStr = findTransientServerMBean(name, server, instanceId);
		if (null != onStr) {
			// Any failure reading the launched server, including an unparsable start time, is
			// treated as no instance and gives null.
			try {
				// retrieve information for launched server
				serverInfo = getCommonServerInfo(onStr);
			} catch (Exception e) {
				// no instance
			}
		}

		return serverInfo;
	}

	/**
	 * Returns information about any launched servers that match the specified name.
	 * 
	 * @param name
	 *            Name of the launched server definition to match.
	 * @return List of LaunchedServerInfo instances that match the criteria
	 */
	@Override
	public List getLaunchedStatus(String name) {

		List launchedList = null;
		com.ralnoro.services.information.metadata.ServerInterface server = findServerSmartObject(name);
		try {
			// Throws UnsupportedOperationException for types other than 1 and 6; it is not caught
			// here.
			verifyServerIsLaunchedServer(server);
			launchedList = getLaunchedStatus(name, server);
		} catch (ServiceException e) {
			LOGGER.error(e.getMessage(), e);
		} catch (RemoteException e) {
			LOGGER.error(e.getMessage(), e);
		}

		// Failures above leave the list unset, yet callers always get a list, which is empty when
		// nothing matched.
		if (null == launchedList) {
			launchedList = new ArrayList();
		}

		return launchedList;

	}

	/**
	 * Does the work of getLaunchedStatus(name).
	 * 
	 * @param name
	 * @param server
	 * @return List of LaunchedServerInfo instances that pertain to the named launched server instances
	 */
	private List getLaunchedStatus(String name,
			com.ralnoro.services.information.metadata.ServerInterface server) {
		List launchedList = new ArrayList();
		try {

			String spawnerObjectNameStr = null;
			ObjectName spawnerObjectName = null;

			for (Iterator it = server.getServers().iterator(); it.hasNext();) {

				com.ralnoro.services.information.metadata.ServerInterface usingServer = (com.ralnoro.services.information.metadata.ServerInterface) it
						.next();
				int serverType = Server.clsidToServerType(usingServer
						.getClassIdentifier());
				// Only type 7 servers used by this definition are queried; each one lists the
				// launched servers it owns.
				if (serverType == 7) {
					List<String> hosts = getHosts(usingServer);
					for (String host : hosts) {
						int count = 0;
						boolean retrying = true;
						do {
							try {
								count++;
								spawnerObjectNameStr = serverFactoryMBean
										.manageServerByName(usingServer
												.getName(), host);
								if (null != spawnerObjectNameStr) {
									spawnerObjectName = new ObjectName(
											spawnerObjectNameStr);
									Object[] params = new Object[1];
									params[0] = "";
									String[] sig = new String[1];
									sig[0] = String.class.getName();
									TabularData td = (TabularData) mbeanServer
											.invoke(spawnerObjectName,
													"listLaunchedServers",
													params, sig);

									if (null != td) {
										// Rows are kept only when their Name matches this
										// definition's name, ignoring case.
										List launched = jmxDataToLaunchedServerInfo(
												td, name);
										if (launched.size() > 0) {
											launchedList.addAll(launched);
										}
									}
									retrying = false;
								}
							} catch (IllegalStateException e) {
								// dispatcher is stopped on the host
							} catch (Exception e) {
								retrying = false;
							}
						} while (retrying && count <= 1);
					}
				}
			}
		} catch (ServiceException e) {
			LOGGER.error(e.getMessage(), e);
		} catch (RemoteException e) {
			LOGGER.error(e.getMessage(), e);
		}

		return launchedList;
	}

	/**
	 * Pauses all dispatchers of the instanceIdentified server or un-launched servers or the named launched server
	 * represented by identifier.
	 * 
	 * @param name
	 *            the name of the custom server or launched server definition
	 * @param identifier
	 *            the unique identifier for the launched server or IP address
	 */
	@Override
	public void pause(String name, String identifier) {
		try {
			com.ralnoro.services.information.metadata.ServerInterface server = findServerSmartObject(name);

			int serverType = Server.clsidToServerType(server
					.getClassIdentifier());
			// Types 1 and 6 are launched servers, so identifier is an instance id. For every other
			// type it is a host name, or null to use the first host.
			if (1 == serverType
					|| 6 == serverType) {
				executeTransientServerOperation(name, identifier, "pause",
						server);
			} else {
				executePersistentServerOperation(name, identifier, "pause",
						server);
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
	}

	/**
	 * <p>
	 * Pauses a metadata server manually with the specified pause option whereby access to the server is restricted based
	 * upon the enumerated {@link MetadataServerConstants.PauseOption} value.
	 * </p>
	 * 
	 * @param name
	 *            the name of the metadata server definition
	 * @param host
	 *            the host of a metadata server or <code>null</code> to use the first host of the definition
	 * @param pauseOption
	 *            the PauseOption value for the metadata server when paused
	 */
	@Override
	public void pause(String name, String host, MetadataServerConstants.PauseOption pauseOption) {
		com.ralnoro.services.information.metadata.ServerInterface server = findServerSmartObject(name);
		try {
			int serverType = Server.clsidToServerType(server
					.getClassIdentifier());
			// Only type 5 definitions accept a pause option. The exception is thrown inside the
			// try, so the catch at the end logs it and the caller sees no error.
			if (serverType != 5) {
				throw new UnsupportedOperationException(
						"Specified server must be a SAS Metadata Server.");
			}
			String pauseOptionsStr = null;
			// Each option is sent as a one-element state document, the single String argument of
			// the server's pause operation.
			switch (pauseOption) {
			case ADMIN:
				pauseOptionsStr = ADMIN;
				break;
			case OFFLINE:
				pauseOptionsStr = OFFLINE;
				break;
			case READONLY:
				pauseOptionsStr = READONLY;
				break;
			default:
				throw new IllegalArgumentException(
						"Invalid pause option specified.");
			}

			String theHost = host;
			String serverOnStr = null;
			// A null host takes the first entry from getHosts(), which always returns at least
			// one.
			if (null == theHost) {
				for (Iterator hostIt = getHosts(server).iterator(); hostIt
						.hasNext();) {
					theHost = (String) hostIt.next();
					break;
				}
			}

			boolean retrying = true;
			int count = 0;
			do {
				try {
					count++;
					serverOnStr = serverFactoryMBean.manageServerByName(name,
							theHost);
					// The server is not running on this host: stop without retrying and without
					// pausing.
					if (null == serverOnStr) {
						break;
					}
					ObjectName objectName = new ObjectName(serverOnStr);
					Object[] params = new Object[1];
					params[0] = pauseOptionsStr;
					String[] sig = new String[1];
					sig[0] = String.class.getName();
					mbeanServer.invoke(objectName, "pause", params, sig);
					retrying = false;
				} catch (MBeanException e) {
					// Walk the cause chain to its end, stopping on a self-referencing cause so the
					// loop cannot spin. Only a root IllegalStateException counts as a stopped
					// dispatcher and earns the second attempt. Anything else is rethrown to the
					// outer catch, logged, and ends the pause.
					Throwable rootCause = e;
					while (null != rootCause.getCause()
							&& rootCause.getCause() != rootCause) {
						rootCause = rootCause.getCause();
					}
					if (rootCause instanceof IllegalStateException) {
						LOGGER.debug(e.getMessage(), e);
					} else {
						throw e;
					}
				} catch (IllegalStateException e) {
					LOGGER.debug(e.getMessage(), e);
				}
			} while (count <= 1 && retrying);

		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}

	}

	/**
	 * Pauses all dispatchers of the instanceIdentified server with the additional behavior that all current connections
	 * are allowed to terminate normally before the server performs a shutdown. This is supported by IOM and Metadata
	 * servers.
	 * 
	 * @param name
	 *            the name of the custom server or launched server definition
	 * @param host
	 *            the IP address to match
	 */
	@Override
	public void quiesce(String name, String host) {
		executeOperation(name, host, "deferredStop");
	}

	/**
	 * Resumes all dispatchers of the identified custom server or launched server definition.
	 * 
	 * @param name
	 *            the name of the custom server or launched server definition
	 * @param identifier
	 *            the unique identifier for the launched server or IP address (main node Machine record for metadata
	 *            servers)
	 */
	@Override
	public void resume(String name, String identifier) {
		Exception exception = null;
		try {
			com.ralnoro.services.information.metadata.ServerInterface server = findServerSmartObject(name);
			int serverType = Server.clsidToServerType(server
					.getClassIdentifier());
			if (1 == serverType
					|| 6 == serverType) {
				executeTransientServerOperation(name, identifier,
						"continueServer", server);
			} else {
				executePersistentServerOperation(name, identifier,
						"continueServer", server);
			}
		} catch (ServiceException e) {
			exception = e;
		} catch (RemoteException e) {
			exception = e;
		} catch (RuntimeException e) {
			exception = e;
		}
		// This fallback runs when the name lookup or the type check throws. It matches the
		// metadata server definitions preloaded by init() on name, treating identifier as the
		// host, and connects by host, port and domain instead. Exceptions raised inside the
		// execute...ServerOperation helpers are logged there and never reach this point.
		if (null != exception) {
			boolean found = false;
			String serverOnStr;
			for (MetadataServerInfo def : metadataServers) {
				// Both name and identifier are dereferenced here, so neither may be null on this
				// path.
				if (name.equals(def.getName())
						&& identifier.equals(def.getHost())) {
					found = true;
					try {
						serverOnStr = serverFactoryMBean.manageServer(
								identifier, def.getPort(), def.getDomain());
						if (null != serverOnStr) {
							ObjectName objectName = new ObjectName(serverOnStr);
							// continueServer takes no arguments, so the parameter and signature
							// arrays are both null.
							mbeanServer.invoke(objectName, "continueServer",
									null, null);
						}
					} catch (IllegalStateException e) {
						LOGGER.debug(e.getMessage(), e);
					} catch (MBeanException e) {
						LOGGER.error(e.getMessage(), e);
					} catch (Exception e) {
						LOGGER.error(e.getMessage(), e);
					}
					// Only the first matching definition is tried, whether or not the resume
					// succeeded.
					break;
				}
			}
			// When no preloaded definition matched, the original failure is rethrown, wrapped as
			// an UnsupportedOperationException.
			if (!found) {
				if (null != exception) {
					throw new UnsupportedOperationException(exception);
				}
			}
		}
	}

	/**
	 * Stops all dispatchers of the identified custom server or launched server.
	 * 
	 * @param name
	 *            The name of the custom server or launched server definition to stop
	 * @param identifier
	 *            The IP address or for launched servers, the identifier returned within the LaunchedServerInfo instance
	 */
	@Override
	public void stop(String name, String identifier) {
		executeOperation(name, identifier, "stop");
	}

	/**
	 * Stop the named launched server
	 * 
	 * @param name
	 *            the configured name
	 * @param instanceId
	 *            the instanceId as returned by LaunchedServerInfo.getInstanceId()
	 */
	@Override
	public void stopLaunchedServer(String name, String instanceId) {
		executeTransientServerOperation(name, instanceId, "stop");
	}

	/**
	 * Kill the named launched server
	 * 
	 * @param name
	 *            the configured name
	 * @param instanceId
	 *            the instanceId as returned by LaunchedServerInfo.getInstanceId()
	 */
	@Override
	public void killLaunchedServer(String name, String instanceId) {
		com.ralnoro.services.information.metadata.ServerInterface server = findServerSmartObject(name);
		try {
			verifyServerIsLaunchedServer(server);
			// The kill is sent to the spawner that owns the instance, with the instance id as its
			// argument. A null result means no spawner lists the instance, and nothing is sent.
			ObjectName spawnerOn = findOwningSpawnerMBean(name, server,
					instanceId);
			if (null == spawnerOn) {
				return;
			}
			Object[] params = new Object[1];
			params[0] = instanceId;
			String[] sig = new String[1];
			sig[0] = String.class.getName();
			try {
				mbeanServer.invoke(spawnerOn, "killLaunchedServer", params, sig);
			} catch (Exception e) {
				// Failures of the kill itself are logged at debug level only.
				LOGGER.debug(e.getMessage(), e);
			}
		} catch (ServiceException e) {
			LOGGER.error(e.getMessage(), e);
		} catch (RemoteException e) {
			LOGGER.error(e.getMessage(), e);
		}
	}

	/**
	 * Flushes all dispatchers of the identified custom server or launched server.
	 * 
	 * @param name
	 *            The name of the custom server or launched server definition to stop
	 * @param host
	 *            The IP address to match
	 */
	@Override
	public void flush(String name, String host) {
		executeOperation(name, host, "flush");
	}

	/**
	 * Flush the named launched server.
	 * 
	 * @param name
	 *            the configured name
	 * @param instanceId
	 *            the instanceId as returned by LaunchedServerInfo.getInstanceId()
	 */
	@Override
	public void flushLaunchedServer(String name, String instanceId) {
		executeTransientServerOperation(name, instanceId, "flush");
	}

	/**
	 * Stops a specific custom server session or launched server session
	 * 
	 * @param name
	 *            the custom server or launched server definition to match
	 * @param instanceId
	 *            the unique instanceId of the user session to stop
	 */
	@Override
	public void stopSession(String name, String instanceId) {
		com.ralnoro.services.information.metadata.ServerInterface server = findServerSmartObject(name);

		int serverType = 0;
		try {
			serverType = Server.clsidToServerType(server.getClassIdentifier());
		} catch (ServiceException e) {
			LOGGER.error(e.getMessage(), e);
			return;
		} catch (RemoteException e) {
			LOGGER.error(e.getMessage(), e);
			return;
		}

		// Persistent servers: look for the host whose server reports this session id, then end the
		// session there.
		if (serverType != 1
				&& serverType != 6) {
			String onStr = null;
			Iterator hostIt = null;
			try {
				hostIt = getHosts(server).iterator();
			} catch (ServiceException e) {
				return;
			} catch (RemoteException e) {
				return;
			}
			while (hostIt.hasNext()) {
				String host = (String) hostIt.next();
				try {
					// Any failure on a host returns at once; later hosts are not tried.
					onStr = serverFactoryMBean.manageServerByName(name, host);
				} catch (Exception e) {
					return;
				}
				if (null != onStr) {
					ObjectName objectName = null;
					try {
						objectName = new ObjectName(onStr);
					} catch (MalformedObjectNameException e) {
						return;
					}
					List sessionList = getSessions(objectName);
					boolean found = false;
					for (Iterator it = sessionList.iterator(); it.hasNext();) {
						SessionInfo sessionInfo = (SessionInfo) it.next();
						// endSession is sent only when the session id is among the server's
						// current sessions.
						if (sessionInfo.getInstanceId().equals(instanceId)) {
							found = true;
							break;
						}
					}
					if (found) {
						Object[] params = new Object[1];
						params[0] = instanceId;
						String[] sig = new String[1];
						sig[0] = String.class.getName();
						try {
							mbeanServer.invoke(objectName, "endSession",
									params, sig);
						} catch (InstanceNotFoundException e) {
							return;
						} catch (Exception e) {
							return;
						}
					}
				}
			}
		} else {
			// Launched servers: the one hosting the session is found by scanning each spawner's
			// launched servers.
			String onStr = findTransientServerMBeanBySessionId(name, server,
					instanceId);
			if (null != onStr) {
				ObjectName objectName = null;
				try {
					objectName = new ObjectName(onStr);
				} catch (MalformedObjectNameException e) {
					return;
				}
				Object[] params = new Object[1];
				params[0] = instanceId;
				String[] sig = new String[1];
				sig[0] = String.class.getName();
				try {
					mbeanServer
							.invoke(objectName, "endSession", params, sig);
				} catch (InstanceNotFoundException e) {
					return;
				} catch (Exception e) {
					return;
				}
			}
		}
	}

	/**
	 * Refreshes the named object spawner on the specified host.
	 * 
	 * @param name
	 *            the server name
	 * @param host
	 *            the host machine
	 */
	@Override
	public void refresh(String name, String host) {
		try {
			com.ralnoro.services.information.metadata.ServerInterface server = findServerSmartObject(name);
			int serverType = Server.clsidToServerType(server
					.getClassIdentifier());
			// Only type 7 definitions support refresh. The exception is thrown inside the try, so
			// it is only logged.
			if (7 != serverType) {
				throw new UnsupportedOperationException(
						"Unsupported server type; refresh is only supported by SAS Object Spawners.");
			} else {
				executePersistentServerOperation(name, host, "refresh", server);
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
	}

	/**
	 * Obtain the common server information (config params, dispatchers, sessions, clients) for the running server
	 * represented by the given identifier
	 * 
	 * @param serverOnStr
	 *            -- the object name for the server mbean
	 * @return ServerInfo the server information
	 * @throws Exception
	 */
	private ServerInfo getCommonServerInfo(String serverOnStr) throws Exception {
		ServerInfo serverInfo = null;
		ObjectName objectName = new ObjectName(serverOnStr);
		String serverType = null;
		// find the server type
		serverType = objectName.getKeyProperty("serverType");
		// construct the appropriate value object
		if (serverType.equals("Spawner")) {
			serverInfo = new SpawnerInfo();
		} else {
			// Server or Launched Server
			serverInfo = new ServerInfo();
		}
		String str = objectName.getKeyProperty("name");
		if (null != str) {
			// Name and logical server may be quoted in the object name, and unquote removes the
			// quoting. Host is taken as it appears.
			serverInfo.setName(ObjectName.unquote(str));
		}
		serverInfo.setHost(objectName.getKeyProperty("host"));
		str = objectName.getKeyProperty("logicalServer");
		if (null != str) {
			serverInfo.setLogicalServerName(ObjectName.unquote(str));
		}

		TabularData td = null;
		CompositeData cd = null;

		MBeanInfo info = mbeanServer.getMBeanInfo(objectName);
		MBeanAttributeInfo[] attrs = info.getAttributes();
		String[] attributes = new String[attrs.length];
		// Every attribute the MBean declares is read in a single getAttributes call.
		for (int i = 0; i < attrs.length; i++) {
			MBeanAttributeInfo attr = attrs[i];
			attributes[i] = attr.getName();
		}

		// SimpleDateFormat is not thread-safe, so it is kept local rather than shared. Dates are
		// formatted and parsed in GMT with this one pattern, so a formatted value reads back to
		// the same instant, to the second.
		SimpleDateFormat simple = new SimpleDateFormat("ddMMMyyyy:HH:mm:ss z");
		simple.setTimeZone(TimeZone.getTimeZone("GMT"));

		// date-valued attributes are stored as formatted strings
		AttributeList alist = mbeanServer.getAttributes(objectName, attributes);
		Map attributeValues = new HashMap(attrs.length);
		for (int i = 0; i < alist.size(); i++) {
			Attribute attr = (Attribute) alist.get(i);
			// Date values are stored as formatted strings in the pattern above; all other values
			// are stored as returned.
			if (attr.getValue() instanceof Date) {
				attributeValues.put(attr.getName(), simple.format(attr
						.getValue()));
			} else {
				attributeValues.put(attr.getName(), attr.getValue());
			}
		}
		serverInfo.setProperties(attributeValues);
		Map props = serverInfo.getProperties();
		serverInfo.setVersion((String) props.get("Server.VersionLong"));
		serverInfo.setProcessOwner((String) props.get("Server.ProcessOwner"));
		Long longVal = (Long) props.get("Server.ProcessIdentifier");
		if (longVal != null) {
			serverInfo.setProcessId(longVal);
		}
		String startTimeStr = (String) props.get("IOM.UpTime");
		serverInfo.setStartTime(startTimeStr);
		// IOM.UpTime must be present and match the pattern above. Otherwise parse throws and the
		// caller gets no ServerInfo at all.
		serverInfo.setStartDateTime(simple.parse(startTimeStr).getTime());
		serverInfo.setState((String) props.get("IOM.ServerState"));

		// get the list of connections from the server
		td = (TabularData) mbeanServer.invoke(objectName, "listClients", null,
				null);
		// With no client table the method returns here, so clients, sessions and spawner details
		// all stay unset.
		if (td == null) {
			// no connections
			return serverInfo;
		}
		List clientList = null;
		CompositeType ct = td.getTabularType().getRowType();
		String[] keys = ct.keySet().toArray(new String[ct.keySet().size()]);
		Iterator valueIt = null;
		valueIt = td.values().iterator();

		clientList = new ArrayList(td.values().size());
		// go through each iterated column
		while (valueIt.hasNext()) {
			ClientInfo client = new ClientInfo();
			cd = (CompositeData) valueIt.next();
			Object[] values = cd.getAll(keys);
			// go through each attribute - cd.getAll(keys);
			for (int i = 0; i < values.length; i++) {
				if (keys[i].equalsIgnoreCase("Client Host")) {
					client.setHost((String) values[i]);
				} else if (keys[i].equalsIgnoreCase("Client Identifier")) {
					client.setUser((String) values[i]);
				} else if (keys[i].equalsIgnoreCase("Enter Time")) {
					// Enter times use the same pattern and zone as IOM.UpTime; a value that does
					// not parse throws out of this method.
					String enterTimeStr = (String) values[i];
					client.setEnterTime(enterTimeStr);
					client.setEnterDateTime(simple.parse(enterTimeStr)
							.getTime());
				}
			}
			clientList.add(client);
		}

		serverInfo.setClients(clientList);
		serverInfo.setSessions(getSessions(objectName));

		// Set dynamic info retrieved from JMX attributes

		if (serverInfo instanceof SpawnerInfo) {
			SpawnerInfo spawnerInfo = (SpawnerInfo) serverInfo;
			// The counts pass through as returned and are null when the attribute is absent.
			Integer iVal = (Integer) props.get("OBJSPAWN.CurrentServers");
			spawnerInfo.setCurrentServersCount(iVal);
			iVal = (Integer) props.get("OBJSPAWN.FailedServers");
			spawnerInfo.setFailedServersCount(iVal);
			iVal = (Integer) props.get("OBJSPAWN.CurrentAbandonedServers");
			spawnerInfo.setAbandonedServersCount(iVal);
			iVal = (Integer) props.get("OBJSPAWN.TotalServers");
			spawnerInfo.setTotalServersCount(iVal);

			cd = (CompositeData) mbeanServer.invoke(objectName,
					"listSummaryStatus", null, null);
			if (cd != null) {
				// Both tables are converted without a name filter, so every launched and abandoned
				// server is listed.
				td = (TabularData) cd.get("Launched Servers");
				spawnerInfo
						.setLaunchedServers(jmxDataToLaunchedServerInfo(td,
								null));

				td = (TabularData) cd.get("Abandoned Servers");
				spawnerInfo.setAbandonedServers(jmxDataToLaunchedServerInfo(td,
						null));
			}
		}

		return serverInfo;

	}

	/**
	 * Gets all sessions for a server.
	 * 
	 * @param objectName
	 *            the object name of the server.
	 * @return a list of SessionInfo instances representing the sessions that the connection point reports are valid.
	 */
	private List getSessions(ObjectName objectName) {
		List sessionList = new ArrayList(0);

		try {
			// An MBean with no listSessions operation reports an empty list instead of failing on
			// the invoke.
			boolean supportsSessions = false;
			MBeanInfo mbi = mbeanServer.getMBeanInfo(objectName);
			MBeanOperationInfo[] operations = mbi.getOperations();
			for (int i = 0; i < operations.length; i++) {
				if (operations[i].getName().equals("listSessions")) {
					supportsSessions = true;
					break;
				}
			}
			if (!supportsSessions) {
				return new ArrayList(0);
			}
			Object[] params = new Object[1];
			params[0] = "";
			String[] sig = new String[1];
			sig[0] = String.class.getName();
			TabularData td = (TabularData) mbeanServer.invoke(objectName,
					"listSessions", params, sig);
			if (td == null) {
				// no sessions
				return new ArrayList(0);
			}
			CompositeType ct = td.getTabularType().getRowType();
			String[] keys = ct.keySet().toArray(new String[ct.keySet().size()]);
			Iterator valueIt = null;
			valueIt = td.values().iterator();

			sessionList = new ArrayList(td.values().size());
			// go through each iterated column
			while (valueIt.hasNext()) {
				SessionInfo sessionInfo = new SessionInfo();
				CompositeData cd = (CompositeData) valueIt.next();
				Object[] values = cd.getAll(keys);
				// go through each attribute - cd.getAll(keys);
				for (int i = 0; i < values.length; i++) {
					// Inactive Time must arrive as a Double; any other type throws
					// ClassCastException, which none of the catches below handle.
					if (keys[i].equalsIgnoreCase("Inactive Time")) {
						sessionInfo.setInactiveTime((Double) values[i]);
					} else if (keys[i].equalsIgnoreCase("Owner")) {
						sessionInfo.setOwner((String) values[i]);
					} else if (keys[i].equalsIgnoreCase("Instance Identifier")) {
						sessionInfo.setInstanceId((String) values[i]);
					}
				}

				// Obtain props for the session. Unlike client connections, much of the data about a session is not
				// aggregated into a single TabularData instance. Instead, each session has some properties obtained via
				// listSessionProperties() that we lump in amongst the props of the session itself. So here we obtain a
				// props hash and add additional properties to it beyond the "Owner" and "Instance Identifier" which
				// were already obtained earlier from listSessions() tabular data.
				params[0] = sessionInfo.getInstanceId();
				CompositeData sessionCd = (CompositeData) mbeanServer.invoke(
						objectName, "listSessionProperties", params, sig);
				// A session with no property data is left out of the result.
				if (sessionCd == null) {
					continue;
				}
				CompositeType sessionCt = sessionCd.getCompositeType();
				String[] sessionKeys = sessionCt.keySet().toArray(
						new String[sessionCt.keySet().size()]);
				Map sessionProps = new HashMap(sessionCd.values().size());
				sessionInfo.setProperties(sessionProps);
				Object[] sessionValues = sessionCd.getAll(sessionKeys);
				for (int i = 0; i < sessionValues.length; i++) {
					if (sessionCd.get(sessionKeys[i]) instanceof Date) {
						// Date properties are stored as GMT strings in the same pattern as server
						// attributes.
						SimpleDateFormat simple = new SimpleDateFormat(
								"ddMMMyyyy:HH:mm:ss z");
						simple.setTimeZone(TimeZone.getTimeZone("GMT"));
						sessionProps.put(sessionKeys[i], simple
								.format(sessionCd.get(sessionKeys[i])));
					} else {
						sessionProps.put(sessionKeys[i], sessionCd
								.get(sessionKeys[i]));
					}
				}
				sessionList.add(sessionInfo);
			}
		} catch (InstanceNotFoundException e) {
			// there can be no sessions
		} catch (ReflectionException e) {
			// there can be no sessions
		} catch (IntrospectionException e) {
			// there can be no sessions
		} catch (MBeanException e) {
			// there can be no sessions
		}

		return sessionList;
	}

	/**
	 * Return the object name for the server mbean responsible for the given launched server, given its instanceId
	 * 
	 * @param name
	 * @param server
	 * @param instanceId 
	 * @return String object name of the selected mbean, <code>null</code> if not found.
	 */
	private String findTransientServerMBean(String name,
			com.ralnoro.services.information.metadata.ServerInterface server,
			String instanceId) {
		String launchedObjectNameStr = null;

		// At most two attempts. Only IllegalStateException, meaning the dispatcher is stopped,
		// leads to the second one. Other errors are logged and return null.
		int count = 0;
		boolean retrying = true;
		do {
			try {
				count++;
				ObjectName spawnerObjectName = findOwningSpawnerMBean(name,
						server, instanceId);
				// No spawner lists this instance, so there is nothing to manage.
				if (spawnerObjectName == null) {
					return null;
				}

				Object[] params = new Object[1];
				params[0] = instanceId;
				String[] sig = new String[1];
				sig[0] = String.class.getName();
				// The spawner resolves the instance id to the object name string used to reach the
				// launched server.
				launchedObjectNameStr = (String) mbeanServer.invoke(
						spawnerObjectName, "manageLaunchedServer", params, sig);

				retrying = false;
			} catch (IllegalStateException e) {
				// dispatcher is stopped on the host
			} catch (Exception e) {
				LOGGER.error(e.getMessage(), e);
				retrying = false;
			}
		} while (retrying && count <= 1);

		return launchedObjectNameStr;
	}

	/**
	 * Returns the object name of the first running type 7 server that owns the instance, or null.
	 * The search covers every spawner this definition uses, on every one of its hosts. A match
	 * needs a launched-server row with exactly this instance id and this name, compared ignoring
	 * case. Hosts where the spawner is not running, or where it reports no table, are skipped. A
	 * stopped dispatcher repeats the whole scan once; other errors are logged and give null.
	 */
	private ObjectName findOwningSpawnerMBean(String name,
			com.ralnoro.services.information.metadata.ServerInterface server,
			String instanceId) {

		String spawnerObjectNameStr = null;
		ObjectName spawnerObjectName = null;

		int count = 0;
		boolean retrying = true;
		do {
			try {
				count++;
				Iterator it = server.getServers().iterator();
				// Reset at the start of each attempt so nothing from an earlier pass carries over.
				spawnerObjectName = null;
				while (it.hasNext()) {
					com.ralnoro.services.information.metadata.ServerInterface usingServer = (com.ralnoro.services.information.metadata.ServerInterface) it
							.next();
					int serverType = Server.clsidToServerType(usingServer
							.getClassIdentifier());
					if (serverType == 7) {
						// find the launched server
						Iterator hostIt = getHosts(usingServer).iterator();
						while (hostIt.hasNext()) {
							spawnerObjectName = null;
							try {
								spawnerObjectNameStr = serverFactoryMBean
										.manageServerByName(usingServer
												.getName(), (String) hostIt
												.next());
							} catch (Exception e) {
								// not running
								continue;
							}
							if (spawnerObjectNameStr == null) {
								// not running
								continue;
							}
							spawnerObjectName = new ObjectName(
									spawnerObjectNameStr);
							Object[] params = new Object[1];
							params[0] = "";
							String[] sig = new String[1];
							sig[0] = String.class.getName();
							TabularData td = (TabularData) mbeanServer
									.invoke(spawnerObjectName,
											"listLaunchedServers", params, sig);
							if (td == null) {
								// no dispatchers
								continue;
							}
							for (Iterator valueIt = td.values().iterator(); valueIt
									.hasNext();) {
								CompositeData cd = (CompositeData) valueIt
										.next();
								if (cd.get("Instance Identifier").equals(
										instanceId)
										&& name.equalsIgnoreCase((String) cd
												.get("Name"))) {
									return spawnerObjectName;
								}
							}
						}
					}
				}
				retrying = false;
			} catch (MBeanException e) {
				Throwable rootCause = e;
				while (null != rootCause.getCause()
						&& rootCause.getCause() != rootCause) {
					rootCause = rootCause.getCause();
				}
				if (rootCause instanceof IllegalStateException) {
					// dispatcher is stopped on the host
					LOGGER.debug(e.getMessage(), e);
				} else {
					LOGGER.error(e.getMessage(), e);
					retrying = false;
				}
			} catch (IllegalStateException e) {
				// dispatcher is stopped on the host
			} catch (Exception e) {
				LOGGER.error(e.getMessage(), e);
				retrying = false;
			}
		} while (retrying && count <= 1);

		return null;
	}

	/**
	 * Locates the launched server MBean based upon the name of the launched server and the provided instance identifier
	 * for a session managed by the instance of the launched server.
	 * 
	 * @param name
	 *            the name of the launched server definition
	 * @param server
	 *            a metadata server instance for a launched server
	 * @param sessionInstanceId
	 * @return String the object name of the matching server mbean
	 */
	private String findTransientServerMBeanBySessionId(String name,
			com.ralnoro.services.information.metadata.ServerInterface server,
			String sessionInstanceId) {

		int count = 0;
		boolean retrying = true;
		do {
			try {
				count++;
				Iterator it = server.getServers().iterator();
				String spawnerObjectNameStr = null;
				ObjectName spawnerObjectName = null;
				while (it.hasNext()) {
					com.ralnoro.services.information.metadata.ServerInterface usingServer = (com.ralnoro.services.information.metadata.ServerInterface) it
							.next();
					int serverType = Server.clsidToServerType(usingServer
							.getClassIdentifier());
					if (serverType == 7) {
						Iterator hostIt = getHosts(usingServer).iterator();
						while (hostIt.hasNext()) {
							try {
								spawnerObjectNameStr = serverFactoryMBean
										.manageServerByName(usingServer
												.getName(), (String) hostIt
												.next());
							} catch (Exception e) {
								// not running; continue
								continue;
							}
							if (spawnerObjectNameStr == null) {
								// not running; continue
								continue;
							}
							spawnerObjectName = new ObjectName(
									spawnerObjectNameStr);
							Object[] params = new Object[1];
							params[0] = "";
							String[] sig = new String[1];
							sig[0] = String.class.getName();
							TabularData td = (TabularData) mbeanServer
									.invoke(spawnerObjectName,
											"listLaunchedServers", params, sig);
							// A null table from any spawner ends the whole search with null, so
							// later hosts and spawners are not asked.
							if (td == null) {
								// no dispatchers
								return null;
							}
							for (Iterator valueIt = td.values().iterator(); valueIt
									.hasNext();) {
								CompositeData cd = (CompositeData) valueIt
										.next();
								// Every launched instance of this definition is opened in turn and
								// its sessions listed, until one of them holds the requested
								// session id.
								if (name
										.equalsIgnoreCase((String) cd
												.get("Name"))) {
									// The same argument arrays are reused; only the instance id
									// changes for manageLaunchedServer.
									params[0] = cd.get("Instance Identifier");
									sig[0] = String.class.getName();
									String launchedObjectNameStr = (String) mbeanServer
											.invoke(spawnerObjectName,
													"manageLaunchedServer",
													params, sig);
									if (launchedObjectNameStr == null) {
										// not found
										continue;
									}
									ObjectName launchedOn = new ObjectName(
											launchedObjectNameStr);
									List sessions = getSessions(launchedOn);
									if (sessions.size() == 0) {
										continue;
									}
									for (int i = 0; i < sessions.size(); i++) {
										SessionInfo sess = (SessionInfo) sessions
												.get(i);
										if (sess.getInstanceId().equals(
												sessionInstanceId)) {
											return launchedObjectNameStr;
										}
									}
								}
							}
						}
					}
				}
				retrying = false;
			} catch (IllegalStateException e) {
				// dispatcher is stopped on the host
			} catch (Exception e) {
				LOGGER.error(e.getMessage(), e);
				retrying = false;
			}
		} while (retrying && count <= 1);

		return null;
	}

	/**
	 * Finds a metadata server smart object by name
	 * 
	 * @param name
	 *            the metadata server name
	 * @return ServerInterface the first smart object that was found
	 * @throws IllegalArgumentException
	 *             if no such object is found
	 */
	private com.ralnoro.services.information.metadata.ServerInterface findServerSmartObject(
			String name) {
		com.ralnoro.services.information.metadata.ServerInterface server = null;
		try {
			ServerFilter sf = new ServerFilter();
			sf.setName(name);
			// Only the first match is used. Search errors are logged and surface as the not-found
			// exception below.
			for (Iterator it = authServer.search(sf).iterator(); it.hasNext();) {
				server = (com.ralnoro.services.information.metadata.ServerInterface) it
						.next();
				break;
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
		if (server == null) {
			throw new IllegalArgumentException(
					"Server definition not found.");
		}
		return server;
	}

	/**
	 * Finds a cluster assumed to be defined as a LogicalServer smart object by name
	 * 
	 * @param name
	 *            the cluster name
	 * @return LogicalServerInterface the smart object that was found
	 * @throws IllegalArgumentException
	 *             if no such object is found
	 */
	private LogicalServerInterface findLogicalServerSmartObject(String name) {
		LogicalServerInterface server = null;
		try {
			LogicalServerFilter sf = new LogicalServerFilter();
			sf.setName(name);
			for (Iterator it = authServer.search(sf).iterator(); it.hasNext();) {
				Object candidate = it.next();
				// Results of other types are skipped; the first LogicalServerInterface found wins.
				if (candidate instanceof LogicalServerInterface) {
					server = (LogicalServerInterface) candidate;
					break;
				} else {
					server = null;
				}
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
		if (null == server) {
			throw new IllegalArgumentException(
					"Logical server definition not found.");
		}
		return server;
	}

	/**
	 * Convert the complex tabular type structure from JMX into a List of {@code LaunchedServerInfo} instances.
	 * 
	 * @param td
	 *            the tabular data
	 * @param name
	 *            the name of a launched server-level mbean or <code>null</code>
	 * @return List of {@code LaunchedServerInfo} (may be empty if no matches to the provided <code>name</code>)
	 */
	private List jmxDataToLaunchedServerInfo(TabularData td, String name) {
		LaunchedServerInfo version = null;
		List transList = null;

		// tabular type is very generic...need to get row type --> composite
		// type...
		// composite type is a map-like object...need the key types and use them
		// to get the informations
		CompositeType ct = td.getTabularType().getRowType();
		String[] keys = ct.keySet().toArray(new String[ct.keySet().size()]);
		Iterator valueIt = null;
		valueIt = td.values().iterator();

		transList = new ArrayList(td.values().size());
		// go through each iterated column
		while (valueIt.hasNext()) {
			version = new LaunchedServerInfo();
			CompositeData cd = (CompositeData) valueIt.next();
			Object[] values = cd.getAll(keys);
			// skip entries whose name does not match
			if (null != name
					&& !name.equalsIgnoreCase((String) cd
							.get("Name"))) {
				continue;
			}

			// go through each attribute - cd.getAll(keys);
			for (int i = 0; i < values.length; i++) {
				if (keys[i].equalsIgnoreCase("Class Identifier")) {
					version.setType(Server
							.clsidToServerType((String) values[i]));
				} else if (keys[i].equalsIgnoreCase("Instance Identifier")) {
					version.setInstanceId((String) values[i]);
				} else if (keys[i].equalsIgnoreCase("Logical Server")) {
					version.setLogicalServerName((String) values[i]);
				} else if (keys[i].equalsIgnoreCase("Process Owner")) {
					version.setProcessOwner((String) values[i]);
				} else if (keys[i]
						.equalsIgnoreCase("Name")) {
					version.setName((String) values[i]);
				}
			}
			transList.add(version);
		}
		return transList;
	}

	/**
	 * Obtain the hosts associated with the provided ServerInterface instance which may be represented as either a machine
	 * group or as a reference to a single machine.
	 * 
	 * @param server
	 *            the metadata server instance.
	 * @return List of host names
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	private List<String> getHosts(
			com.ralnoro.services.information.metadata.ServerInterface server)
			throws RemoteException, ServiceException {
		List<String> hosts = new ArrayList<String>();
		if (server instanceof SoftwareComponentInterface) {
			for (Iterator itor = ((SoftwareComponentInterface) server)
					.getSoftwareTrees().iterator(); itor.hasNext();) {
				Object item = itor.next();
				if (item instanceof FolderInterface) {
					FolderInterface f = (FolderInterface) item;
					// Only the first folder named MachineGroup is read, and each of its items'
					// names is taken as a host name.
					if (f.getName().equals("MachineGroup")) {
						List items = f.getItems();
						if (items.size() > 0) {
							for (Iterator it = items.iterator(); it.hasNext();) {
								MetadataInterface machine = (MetadataInterface) it
										.next();
								hosts.add(machine.getName());
							}
						}
						break;
					}
				}
			}
		}

		// An absent or empty machine group falls back to the definition's own host, so the result
		// always has at least one entry.
		if (hosts.size() == 0) {
			// No grouping; return the single host name.
			hosts.add(server.getHost());
		}
		return hosts;
	}

	/**
	 * Dispatches an add-in command to the single connection point on the specified launched server.
	 * 
	 * @param name
	 *            The name of the launched server definition
	 * @param instanceId
	 *            The instanceId of the launched server as returned by LaunchedServerInfo.getInstanceId()
	 * @param operation
	 *            The command
	 */
	private void executeTransientServerOperation(String name,
			String instanceId, String operation) {

		com.ralnoro.services.information.metadata.ServerInterface server = findServerSmartObject(name);

		try {
			// Throws UnsupportedOperationException for types other than 1 and 6; it is not caught
			// here.
			verifyServerIsLaunchedServer(server);
			executeTransientServerOperation(name, instanceId, operation, server);
		} catch (ServiceException e) {
			LOGGER.error(e.getMessage(), e);
		} catch (RemoteException e) {
			LOGGER.error(e.getMessage(), e);
		}
	}

	/**
	 * Does the work for executing a transient server operation. The method will first obtain a reference to a
	 * connection point on the launched server via the owning, currently running spawner or dispatcher. Then it will
	 * invoke a supported operation on the connection point.
	 * 
	 * @param name
	 *            The name of the launched server definition
	 * @param instanceId
	 *            The instanceId of the launched server as returned by LaunchedServerInfo.getInstanceId()
	 * @param operation
	 *            The command
	 * @param server
	 *            A reference to the SDK Metadata API server definition
	 */
	private void executeTransientServerOperation(String name,
			String instanceId, String operation,
			com.ralnoro.services.information.metadata.ServerInterface server) {

		String onStr = null;

		// Find a target for which to execute the operation
		onStr = findTransientServerMBean(name, server, instanceId);

		if (onStr == null) {
			return;
		}

		try {
			ObjectName objectName = new ObjectName(onStr);
			// The operation is invoked with no arguments. Failures, including an unknown operation
			// name, are logged at debug level only.
			mbeanServer.invoke(objectName, operation, null, null);
		} catch (Exception e) {
			LOGGER.debug(e.getMessage(), e);
		}
	}

	/**
	 * Dispatches an add-in command to a persistent server.
	 * 
	 * @param name
	 *            The name of the persistent server definition
	 * @param host
	 *            The host name (<code>null</code> to use a host from a cluster of hosts as in the case with a Machine
	 *            Group)
	 * @param operation
	 *            The command
	 * @param server
	 *            A reference to the SDK Metadata API server definition
	 */
	private void executePersistentServerOperation(String name, String host,
			String operation,
			com.ralnoro.services.information.metadata.ServerInterface server) {

		try {
			String theHost = host;
			String serverOnStr = null;
			// A null host picks the first host of the definition.
			if (null == theHost) {
				List<String> hosts = getHosts(server);
				if (hosts.size() > 0) {
					theHost = hosts.get(0);
				}
			}
			boolean retrying = true;
			int count = 0;
			// At most two attempts. Only a stopped dispatcher, seen directly or as the root cause
			// of an MBeanException, leads to the second one. A server not running on the host ends
			// the loop at once.
			do {
				try {
					count++;
					serverOnStr = serverFactoryMBean.manageServerByName(name,
							theHost);
					if (serverOnStr == null) {
						break;
					}
					ObjectName objectName = new ObjectName(serverOnStr);
					mbeanServer.invoke(objectName, operation, null, null);
					retrying = false;
				} catch (MBeanException e) {
					Throwable rootCause = e;
					while (rootCause.getCause() != null
							&& rootCause.getCause() != rootCause) {
						rootCause = rootCause.getCause();
					}
					if (rootCause instanceof IllegalStateException) {
						// dispatcher is stopped on the host
						LOGGER.debug(e.getMessage(), e);
					} else {
						throw e;
					}
				} catch (IllegalStateException e) {
					// dispatcher is stopped on the host.
					LOGGER.debug(e.getMessage(), e);
				}
			} while (count <= 1 && retrying);
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
	}

	/**
	 * Executes an operation on a launched server instance or on a persistent server, depending on the server type.
	 * 
	 * @param name
	 * @param identifier
	 * @param operation
	 */
	private void executeOperation(String name, String identifier,
			String operation) {

		boolean transientServer = false;

		com.ralnoro.services.information.metadata.ServerInterface server = findServerSmartObject(name);
		try {
			int serverType = Server.clsidToServerType(server
					.getClassIdentifier());
			// Types 1 and 6 take identifier as an instance id; all others take it as a host.
			if (serverType == 1
					|| serverType == 6) {
				transientServer = true;
			}
			if (transientServer) {
				executeTransientServerOperation(name, identifier, operation,
						server);
			} else {
				executePersistentServerOperation(name, identifier, operation,
						server);
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
	}

	/**
	 * Obtains the spawners that are associated with a logical sever (cluster).
	 * 
	 * @param logicalServer
	 *            the cluster definition
	 * @param logicalServerName
	 * @return Map of repository ids to spawner ServerInterface instances, the uniqueness guaranteed by keying on the
	 *         repository id.
	 */
	private Map<String, com.ralnoro.services.information.metadata.ServerInterface> getSpawners(
			LogicalServerInterface logicalServer, String logicalServerName) {

		Map<String, com.ralnoro.services.information.metadata.ServerInterface> spawners = new HashMap<String, com.ralnoro.services.information.metadata.ServerInterface>();

		try {
			com.ralnoro.services.information.metadata.ServerInterface spawner = null;
			for (Iterator it = logicalServer.getServers().iterator(); it
					.hasNext();) {
				com.ralnoro.services.information.metadata.ServerInterface usingServer = (com.ralnoro.services.information.metadata.ServerInterface) it
						.next();
				List<String> hosts = getHosts(usingServer);
				for (String currentHost : hosts) {
					for (Iterator spawnerIt = usingServer.getServers()
							.iterator(); spawnerIt.hasNext();) {
						spawner = (com.ralnoro.services.information.metadata.ServerInterface) spawnerIt
								.next();
						int serverType = Server.clsidToServerType(spawner
								.getClassIdentifier());
						if (7 == serverType) {
							List<String> spawnerHosts = getHosts(spawner);
							for (String currentSpawnerHost : spawnerHosts) {
								// Keyed by repository id, so a spawner reached through several
								// servers or hosts is stored once; the host loops only repeat the
								// same put.
								spawners.put(spawner.getReposId(), spawner);
							}
						}
					}
				}
			}
		} catch (ServiceException e) {
			LOGGER.error(e.getMessage(), e);
		} catch (RemoteException e) {
			LOGGER.error(e.getMessage(), e);
		}

		return spawners;

	}

	/**
	 * Obtains the servers that are associated with a logical sever (cluster), one entry per host of each server.
	 * 
	 * @param logicalServer
	 *            the cluster definition
	 * @param logicalServerName
	 * @return List of ServerInterface instances
	 */
	private List<com.ralnoro.services.information.metadata.ServerInterface> getServers(
			LogicalServerInterface logicalServer, String logicalServerName) {

		List<com.ralnoro.services.information.metadata.ServerInterface> servers = new ArrayList<com.ralnoro.services.information.metadata.ServerInterface>();

		try {
			for (Iterator it = logicalServer.getServers().iterator(); it
					.hasNext();) {
				com.ralnoro.services.information.metadata.ServerInterface usingServer = (com.ralnoro.services.information.metadata.ServerInterface) it
						.next();
				List<String> hosts = getHosts(usingServer);
				for (String currentHost : hosts) {
					// The same server object is added once per host. The host itself is not
					// recorded, so callers read the host from the server.
					servers.add(usingServer);
				}
			}
		} catch (ServiceException e) {
			LOGGER.error(e.getMessage(), e);
		} catch (RemoteException e) {
			LOGGER.error(e.getMessage(), e);
		}

		return servers;

	}

	/**
	 * Stop the named cluster--defined as a LogicalServer smart object
	 * 
	 * @param logicalServerName
	 *            the configured name
	 */
	@Override
	public void stopCluster(String logicalServerName) {
		boolean transientServer = false;
		// Throws IllegalArgumentException when no logical server has this name; it is not caught
		// below.
		LogicalServerInterface logicalServer = findLogicalServerSmartObject(logicalServerName);
		try {
			// The logical server's own class identifier decides between going through spawners
			// (types 1 and 6) and going through servers directly.
			int serverType = Server.clsidToServerType(logicalServer
					.getClassIdentifier());
			if (serverType == 1
					|| serverType == 6) {
				transientServer = true;
			}
			if (transientServer) {
				executeTransientClusterOperation(logicalServer,
						logicalServerName, "stopCluster");
			} else {
				executePersistentClusterOperation(logicalServer,
						logicalServerName, "stopCluster");
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
	}

	/**
	 * Does the work to execute an operation against a cluster of servers launched by a smart server definition. The
	 * companion method is executeTransientClusterOperation(). This method finds the servers based upon obtaining a
	 * machine group and finds their representative server instances, invoking the method up until the operation succeeds.
	 * 
	 * @param logicalServer
	 *            the LogicalServerInterface instance
	 * @param logicalServerName
	 *            the name of the LogicalServer smart object which is referred to in the names of launched servers
	 * @param command
	 *            the command string such as "stopCluster" or "pauseCluster" or "continueCluster"
	 */
	private void executePersistentClusterOperation(
			LogicalServerInterface logicalServer, String logicalServerName,
			String command) {

		List<com.ralnoro.services.information.metadata.ServerInterface> servers = getServers(
				logicalServer, logicalServerName);
		String serverObjectName = null;
		for (com.ralnoro.services.information.metadata.ServerInterface server : servers) {
			try {
				// Servers that are not running are skipped. The first server on which the
				// operation succeeds ends the loop, so the operation is sent successfully to at
				// most one server.
				serverObjectName = serverFactoryMBean.manageServerByName(server
						.getName(), server.getHost());
			} catch (Exception e) {
				// not running
				continue;
			}
			if (null == serverObjectName) {
				continue;
			}
			if (null != serverObjectName) {
				// Invoke the cluster{Pause|Continue|Stop} operation, breaking
				// if successful or trying again with the next named server in a
				// machine group
				// of servers.
				if (invokeClusterOperation(serverObjectName, command, null)) {
					break;
				}
			}
		}
	}

	/**
	 * Does the work to execute an operation against a cluster of servers launched by a smart server definition. The
	 * companion method is executePersistentClusterOperation(). This method finds the servers based upon obtaining a
	 * machine group and finds their representative spawner instances, invoking the method up until the operation
	 * succeeds.
	 * 
	 * @param logicalServer
	 *            the LogicalServerInterface instance
	 * @param logicalServerName
	 *            the name of the LogicalServer smart object which is referred to in the names of launched servers
	 * @param command
	 *            the command string such as "stopCluster" or "pauseCluster" or "continueCluster"
	 */
	private void executeTransientClusterOperation(
			LogicalServerInterface logicalServer, String logicalServerName,
			String command) {

		String spawnerObjectName = null;

		Map<String, com.ralnoro.services.information.metadata.ServerInterface> spawners = getSpawners(
				logicalServer, logicalServerName);

		for (Iterator<Map.Entry<String, com.ralnoro.services.information.metadata.ServerInterface>> it = spawners
				.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, com.ralnoro.services.information.metadata.ServerInterface> thisEntry = it
					.next();
			com.ralnoro.services.information.metadata.ServerInterface spawner = thisEntry
					.getValue();
			try {
				// Spawners come from a HashMap, so the order in which they are tried is not
				// defined. The first spawner that succeeds ends the loop.
				spawnerObjectName = serverFactoryMBean.manageServerByName(
						spawner.getName(), spawner.getHost());
			} catch (Exception e) {
				// not running
				continue;
			}
			if (null == spawnerObjectName) {
				continue;
			}
			if (null != spawnerObjectName) {
				// Invoke the cluster{Pause|Continue|Stop} operation, breaking
				// if successful or trying again with the next key, value pair
				// encoding a metadata reference to the machine of the spawner.
				if (invokeClusterOperation(spawnerObjectName, command,
						logicalServerName)) {
					break;
				}
			}
		}

	}

	/**
	 * Does the work to invoke a cluster operation with retry logic. The<code>logicalServerName</code> is provided if
	 * the mbean reference pointed to an object spawner; the object name refers to a logical server name and the
	 * operation must be further qualified to obtain a named set of server instances for the operation. When this value
	 * is <code>null</code>, that indicates that the mbean reference pointed to a server mbean in a machine group
	 * affiliated with a single named cluster.
	 * 
	 * @param objectNameStr
	 *            the object name of the server or spawner mbean
	 * @param operation
	 *            the operation name
	 * @param logicalServerName
	 *            may be <code>null</code> if the object name is provided for a server mbean
	 * @return <code>true</code> if the operation succeeds.
	 */
	private boolean invokeClusterOperation(String objectNameStr,
			String operation, String logicalServerName) {
		boolean success = false;
		try {
			boolean retrying = true;
			int count = 0;
			Object[] params = null;
			String[] sig = null;
			if (null != logicalServerName) {
				// it's a spawner operation; pass the logicalServerName
				// parameter
				params = new Object[1];
				params[0] = logicalServerName;
				sig = new String[1];
				sig[0] = String.class.getName();
			}
			// At most two attempts, the second only for a stopped dispatcher. Any other failure is
			// logged and gives false.
			do {
				try {
					count++;
					
					ObjectName objectName = new ObjectName(objectNameStr);
					mbeanServer.invoke(objectName, operation, params, sig);
					retrying = false;
					success = true;
				} catch (MBeanException e) {
					Throwable rootCause = e;
					while (rootCause.getCause() != null
							&& rootCause.getCause() != rootCause) {
						rootCause = rootCause.getCause();
					}
					if (rootCause instanceof IllegalStateException) {
						// dispatcher is stopped on the host
						LOGGER.debug(e.getMessage(), e);
					} else {
						throw e;
					}
				} catch (IllegalStateException e) {
					// dispatcher is stopped on the host.
					LOGGER.debug(e.getMessage(), e);
				}
			} while (count <= 1 && retrying);
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
		return success;
	}

	/**
	 * Pause the named cluster--defined as a LogicalServer smart object.
	 * 
	 * <p>
	 * <strong>Note</strong>: Throws an IllegalArgumentException if the provided metadata server definition is not for a
	 * LogicalServer smart object definition.
	 * </p>
	 * 
	 * @param logicalServerName
	 *            the configured name
	 */
	@Override
	public void pauseCluster(String logicalServerName) {
		boolean transientServer = false;
		// Throws IllegalArgumentException when no logical server has this name; it is not caught
		// below.
		LogicalServerInterface logicalServer = findLogicalServerSmartObject(logicalServerName);
		try {
			int serverType = Server.clsidToServerType(logicalServer
					.getClassIdentifier());
			if (serverType == 1
					|| serverType == 6) {
				transientServer = true;
			}
			if (transientServer) {
				executeTransientClusterOperation(logicalServer,
						logicalServerName, "pauseCluster");
			} else {
				executePersistentClusterOperation(logicalServer,
						logicalServerName, "pauseCluster");
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
	}

	/**
	 * Resume the named cluster--defined as a LogicalServer smart object.
	 * 
	 * <p>
	 * <strong>Note</strong>: Throws an IllegalArgumentException if the provided metadata server definition is not for a
	 * LogicalServer smart object definition.
	 * </p>
	 * 
	 * @param logicalServerName
	 *            the configured name
	 */
	@Override
	public void resumeCluster(String logicalServerName) {
		boolean transientServer = false;
		// Throws IllegalArgumentException when no logical server has this name; it is not caught
		// below.
		LogicalServerInterface logicalServer = findLogicalServerSmartObject(logicalServerName);
		try {
			int serverType = Server.clsidToServerType(logicalServer
					.getClassIdentifier());
			if (serverType == 1
					|| serverType == 6) {
				transientServer = true;
			}
			if (transientServer) {
				executeTransientClusterOperation(logicalServer,
						logicalServerName, "continueCluster");
			} else {
				executePersistentClusterOperation(logicalServer,
						logicalServerName, "continueCluster");
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
	}

	/**
	 * Quiesce the named cluster--defined as a LogicalServer smart object.
	 * 
	 * @param logicalServerName
	 *            the configured name
	 */
	@Override
	public void quiesceCluster(String logicalServerName) {
		boolean transientServer = false;
		// Throws IllegalArgumentException when no logical server has this name; it is not caught
		// below.
		LogicalServerInterface logicalServer = findLogicalServerSmartObject(logicalServerName);
		try {
			int serverType = Server.clsidToServerType(logicalServer
					.getClassIdentifier());
			if (serverType == 1
					|| serverType == 6) {
				transientServer = true;
			}
			if (transientServer) {
				executeTransientClusterOperation(logicalServer,
						logicalServerName, "deferredStopCluster");
			} else {
				executePersistentClusterOperation(logicalServer,
						logicalServerName, "deferredStopCluster");
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
	}

	/**
	 * @param server
	 * @throws ServiceException
	 * @throws RemoteException
	 */
	private void verifyServerIsLaunchedServer(
			com.ralnoro.services.information.metadata.ServerInterface server)
			throws ServiceException, RemoteException {
		int serverType = Server.clsidToServerType(server
				.getClassIdentifier());
		// Types 1 and 6 are the launched kinds. The exception thrown for any other type is
		// unchecked, so it passes through callers that catch only ServiceException and
		// RemoteException.
		if (serverType != 1 
				&& serverType != 6) {
			throw new UnsupportedOperationException(
					"Unsupported server type.");
		}
	}

	/**
	 * Immutable snapshot of one metadata server definition, taken in init(). resume() uses it to
	 * connect by host, port and domain when the name lookup fails.
	 */
	class MetadataServerInfo {
		private final String name;
		private final String host;
		private final int port;
		private final String domain;

		public MetadataServerInfo(String name, String host, int port, String domain) {
			this.name = name;
			this.host = host;
			this.port = port;
			this.domain = domain;
		}

		private String getName() {
			return name;
		}

		private String getHost() {
			return host;
		}

		private int getPort() {
			return port;
		}

		/**
		 * @return the domain
		 */
		private String getDomain() {
			return domain;
		}

	}

}
