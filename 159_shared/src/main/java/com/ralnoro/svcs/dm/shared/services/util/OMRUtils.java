package com.ralnoro.svcs.dm.shared.services.util;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.DAVRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.ConnectionInterface;
import com.ralnoro.services.information.metadata.ExtensionInterface;
import com.ralnoro.services.information.metadata.LogicalServerFilter;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.OMRLogicalServer;
import com.ralnoro.services.information.metadata.PropertyInterface;
import com.ralnoro.services.information.metadata.PropertySetInterface;
import com.ralnoro.services.information.metadata.SASClientConnectionInterface;
import com.ralnoro.services.information.metadata.SASLibraryInterface;
import com.ralnoro.services.information.metadata.ServerFilter;
import com.ralnoro.services.information.metadata.ServerInterface;
import com.ralnoro.services.information.metadata.TCPIPConnectionInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.information.util.LogicalServerUtils;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;

public class OMRUtils {
	
	// This is a list of normalized properties found on a server in the OMR.
	public static final String SERVER_PROPERTIES_MAP_KEY_DESCRIPTION = "description";
	/**
	 * The name, id and description keys are shared by server-level and connection-level entries,
	 * so in single-connection mode the server values written last win over the chosen
	 * connection's.
	 */
	public static final String SERVER_PROPERTIES_MAP_KEY_NAME = "name";
	public static final String SERVER_PROPERTIES_MAP_KEY_ID = "id";
	public static final String SERVER_PROPERTIES_MAP_KEY_HOST = "host";
	public static final String SERVER_PROPERTIES_MAP_KEY_PORT = "port";
	public static final String SERVER_PROPERTIES_MAP_KEY_PROTOCOL = "protocol";
	public static final String SERVER_PROPERTIES_MAP_KEY_AUTHDOMAIN = "authDomain";
	public static final String SERVER_PROPERTIES_MAP_KEY_AUTHTYPE = "authType";
	public static final String SERVER_PROPERTIES_KEY_CONNECTION_PROPERTY = "connection.property";
	/**
	 * Applied as format(key, index), e.g. key "port" on the connection at index 1 gives
	 * "connection.property.port.1".
	 */
	public static final String SERVER_PROPERTIES_MAP_KEY_CONNECTION_FORMAT = "connection.property.%s.%d";
	/*
	 * OMR Class Identifier for a workspace server.  
	 * 
	 */
	private static final String LOGICAL_WORKSPACE_SERVER_CLASS_IDENTIFIER = "440196d4-90f0-11d0-9f41-00a024bb830c";

	@Log
		private Logger logger;
	
	@Resource
		private MetadataTemplate metadataTemplate;
	
	/**
	 * Returns the logical server object from the OMR.
	 *
	 * @param logicalServerName to look for.
	 * @param userContext of the authenticated SASUser that's calling this api.
	 * @return LogicalServerInterface or null if not found.
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	public LogicalServerInterface findLogicalServer(String logicalServerName, UserContextInterface userContext)
		throws RemoteException, ServiceException {
		return LogicalServerUtils.findLogicalServer(logicalServerName, userContext);
	}

	/**
	 * Returns the logical server named <var>serverName</var> from the given repository.
	 * 
	 * @param repository Repository to search through
	 * @param serverName the name of the server to find
	 * @return LogicalServerInterface representing the named server
	 * @throws ServiceException if there is error communicating with the OMR
	 * @throws RemoteException if there is an RMI error communicating with the OMR
	 */
	public LogicalServerInterface findLogicalServerInRepository(RepositoryInterface repository, String serverName)
		throws ServiceException, RemoteException {
		return LogicalServerUtils.findServerInRepository(repository, serverName);
	}
	
	/**
	 * Finds a metadata object in the OMR via a given id.
	 *
	 * @param id A String representing the metadata object to be looked up.
	 * @return A MetadataInterface representing a found metadata object.
	 */
	public MetadataInterface findObjectById(String id){
		return metadataTemplate.searchMetadataObjectById(id);
	}
	
	/**
	 * Returns the server named <var>serverName</var> from the first non-DAV repository of the specified user
	 * context that contains it.
	 * 
	 * @param userContext UserContext
	 * @param serverName the name of the server to find
	 * @return ServerInterface representing the named server
	 * @throws ServiceException if there is error communicating with the OMR
	 * @throws RemoteException if there is an RMI error communicating with the OMR
	 */
	public ServerInterface findServer(String serverName, UserContextInterface userContext)
		throws RemoteException, ServiceException {
		// Repositories are searched in the order the user context returns them, and the first
		// non-DAV match wins. The result is null when there are no repositories or no match.
		List repositories = userContext.getRepositories();
		if(repositories != null) {
			ServerInterface server = null;
			for(int i = 0; i < repositories.size(); i++) {
				RepositoryInterface repository = (RepositoryInterface) repositories.get(i);
				      
				if(!(repository instanceof DAVRepositoryInterface)) {
					server = findServerInRepository(repository, serverName);
					if(server != null) {
						return server;
					}
				}	
			}
		}
		return null;
	}
	
	/*
	 * Collects the servers of the given public type from all non-DAV repositories of the user context.
	 */
	public List<ServerInterface> findServerByPublicType(String publicType, UserContextInterface userContext)
	throws RemoteException, ServiceException {
		// The result is never null. Matches from all non-DAV repositories are appended in
		// repository order, and duplicates are not removed.
		List<ServerInterface> lst = new ArrayList<ServerInterface>();
		List repositories = userContext.getRepositories();
		if(repositories != null) {
			for(int i = 0; i < repositories.size(); i++) {
				RepositoryInterface repository = (RepositoryInterface) repositories.get(i);
				if(!(repository instanceof DAVRepositoryInterface)) {
					List<ServerInterface> servers = findServerPublicTypesInRepository(repository, publicType);
					if (servers != null){
						lst.addAll(servers);
					}
				}	
			}
		}
		return lst;
	}
	
	/**
	 * Searches and returns the server with the given id and type.
	 *
	 * <br><br>This method is implemented by calling <code>fetch(String)</code> on the
	 * user context's authorization server.
	 *
	 * @param serverId A String representing the server id to be looked up
	 * @param userContext A UserContextInterface representing the user context of the current session
	 * @param serverType A String representing the metadata type of the server
	 * @return A ServerInterface representing the found server.  If one is not fould, this method returns a null value
	 * @exception RemoteException If an RMI error occurs
	 * @exception ServiceException If a problem occurs on the server side
	 */
	public ServerInterface findServer(String serverId, UserContextInterface userContext, String serverType)
		throws RemoteException, ServiceException {

		    // The fetch key is "<id>/<type>", e.g. "A1" and "ServerComponent" give
		    // "A1/ServerComponent". An object that is not a ServerInterface yields null.
		    String id = serverId + "/" + serverType;
		    MetadataInterface metadata = userContext.getAuthServer()
		    .fetch( id);
		if(metadata != null && metadata instanceof ServerInterface) {
			ServerInterface si = (ServerInterface) metadata;
			
				return si;
			
		}
          return null;
	}
	
	
/**
 * Returns the servers of the given public type found in the repository.
 * 
 * @param repository Repository to search through
 * @param publicType the public type of the servers to find
 * @return list of matching servers, empty if the repository is null
 * @throws ServiceException
 * @throws RemoteException
 */
	public List<ServerInterface> findServerPublicTypesInRepository(RepositoryInterface repository, String publicType)
	throws ServiceException, RemoteException {
		List<ServerInterface> lst = new ArrayList<ServerInterface>();
		if(repository != null) {
		    
		    // Browse results only carry a repository id and native type, so each one is fetched in
		    // full by "<reposId>/<nativeType>". Anything that is not a ServerInterface is dropped.
		    List servers = repository.browseSearch(new ServerTypeFilter(publicType));
		    for(int i= 0; i < servers.size(); i++) {
		        BrowseMetadata ls = (BrowseMetadata) servers.get(i);

		        String id = ls.getReposId() + "/" + ls.getNativeType();
		        MetadataInterface metadata = repository.fetch(id);
		        if(metadata != null && metadata instanceof ServerInterface) {
		            ServerInterface si = (ServerInterface) metadata;
		            if(si != null ) {
		                lst.add(si);
		            }
		        }
		    }
		}
		return lst;
	}

	/**
	 * Returns the first fetched server whose name equals serverName exactly, which is
	 * case-sensitive. A null serverName accepts the first server fetched, and a null repository
	 * yields null.
	 */
	public ServerInterface findServerInRepository(RepositoryInterface repository, String serverName)
		throws ServiceException, RemoteException {
		if(repository != null) {
		    ServerFilter filter = new ServerFilter();
		    filter.setName(serverName);
		    List servers = repository.browseSearch(filter);
		    for(int i= 0; i < servers.size(); i++) {
		        BrowseMetadata ls = (BrowseMetadata) servers.get(i);

		        String id = ls.getReposId() + "/" + ls.getNativeType();
		        MetadataInterface metadata = repository.fetch(id);
		        if(metadata != null && metadata instanceof ServerInterface) {
		            ServerInterface si = (ServerInterface) metadata;
		            if(serverName == null || serverName.equals(si.getName())) {
		                return si;
		            }
		        }
		    }
		}
		return null;
	}

	/**
	 * Returns the logical server object from the OMR.
	 *
	 * @param logicalServerName to look for.
	 * @param userContext of the authenticated SASUser that's calling this api.
	 * @return LogicalServerInterface or null if not found.
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	public LogicalServerInterface findLogicalWorkspaceServer(String logicalServerName, UserContextInterface userContext) 
	throws RemoteException, ServiceException {
		return LogicalServerUtils.findLogicalWorkspaceServer(logicalServerName, userContext);
	}

	public LogicalServerInterface findWorkspaceServerInRepository(RepositoryInterface repository, String logicalServerName)
	throws ServiceException, RemoteException {
		return LogicalServerUtils.findWorkspaceServerInRepository(repository, logicalServerName);
	}

	public boolean isWorkspaceServer(LogicalServerInterface logicalServer) 
	throws RemoteException, ServiceException {
		return LogicalServerUtils.isWorkspaceServer(logicalServer);
	}

	/**
	 * Extracts meaningful properties from a given server instance as a map of string key/value pairs.
	 * 
	 * @param server
	 * @return A String Map representing the properties of a server (as pulled from the OMR)
	 */
	public Map<String, String> getAllProperties(ServerInterface server) {
		return getAllProperties(server, false);
	}
	

	/**
	 * Extracts meaningful properties from a given server instance as a map of string key/value pairs.
	 *
	 * If allConnections is set to false only the first connection that has a port and an
	 * authentication domain is added, falling back to the last connection.
	 *
	 * If allConnections is set to true all of the properties of each connection found for the 
	 * server is added and suffixed with the zero based index of the
	 * connection.   For example connection.property.myObjectProperty.1 was found on connection 2.
	 * 
	 * @param server
	 * @param allConnections
	 * @return A String Map representing the properties of a server (as pulled from the OMR)
	 */
	@SuppressWarnings("unchecked")
	public Map<String, String> getAllProperties(ServerInterface server, boolean allConnections) {
		//Preconditions
		if(server == null) {
			// A null server gives null rather than an empty map, so callers must check for it.
			logger.warn("No properties returned for null server instance");
			return null;
		}
		// Initialize properties map
		Map<String, String> properties = new HashMap<String, String>();

		String serverName = null;
		try {
			// Pull Generic Server Properties from map
			List<PropertyInterface> serverProperties = server.getProperties();
			// Server-level properties go in first, so connection entries and the identity keys
			// written later overwrite any that share a key.
			for (PropertyInterface prop : serverProperties) {
				properties.put(prop.getKey(), prop.getValue());
			}


			boolean useChildConnections = false;
			ServerInterface childServer = null;
			List serviceModels = null;

			// If logical server, loop children and only set if Connections are available
			if(server instanceof OMRLogicalServer) {
				// For a logical server, the first child with at least one source connection
				// supplies the connections and the parent's own connections are not read. If no
				// child has any, the parent's connections are used.
				List<ServerInterface> children = ((OMRLogicalServer)server).getChildren();
				if(children != null) {
					for(ServerInterface child : children) {
						serviceModels = child.getSourceConnections();
						if(serviceModels != null && serviceModels.size() > 0) {
							logger.debug("Using connection information from first Logical server child {}",child.getName());
							useChildConnections = true;
							childServer = child;
							break;
						}
					}
				}
			}


			// Since the OMRLogicalServer (parent) does not have Service Models, attempt to set the service models based on the logical server's first child.
			List connections = null;
			if(useChildConnections) {
				connections = childServer.getSourceConnections();
			} else {
				logger.debug("Using connection information from server {}", server.getName());
				connections = server.getSourceConnections();
			}

			if(connections != null){
				int connectionSize = connections.size();

				// This is only logged; the choice itself is made in the loop below.
				if (!allConnections && connectionSize > 1) {
					logger.info("Found multiple connections, using the first option with a port and authdomain.");
				}

				//loop connections 
				for(int i = 0; i < connectionSize; i++) {                       

					boolean foundActiveServer = false;

					// The last connection counts as acceptable whatever its contents. In
					// single-connection mode a non-empty list therefore always yields one
					// connection, e.g. with three connections where 0 and 1 lack a port or auth
					// domain, connection 2 is used.
					if(i == connections.size()-1) { //this ensures we use the last connection as last option
						foundActiveServer = true;
					}
					Map<String, String> connectionPropertyMap = new HashMap<String, String>();

					ConnectionInterface conn = (ConnectionInterface) connections.get(i);
					logger.debug("Checking properties on connection: {}", conn.getName());

					connectionPropertyMap.put(SERVER_PROPERTIES_MAP_KEY_NAME, conn.getName());
					connectionPropertyMap.put(SERVER_PROPERTIES_MAP_KEY_ID, conn.getReposKey());
					connectionPropertyMap.put(SERVER_PROPERTIES_MAP_KEY_DESCRIPTION, conn.getDescription());

					//Find connection port depending on class of connection
					int port = 0;
					// SAS client connections supply only port and auth type. Host and protocol are
					// set only for TCP/IP connections.
					if(conn instanceof SASClientConnectionInterface) {
						port = ((SASClientConnectionInterface)conn).getPort();
						connectionPropertyMap.put(SERVER_PROPERTIES_MAP_KEY_AUTHTYPE, ((SASClientConnectionInterface)conn).getAuthenticationType());
					} else if(conn instanceof TCPIPConnectionInterface) {
						port = ((TCPIPConnectionInterface)conn).getPort();
						connectionPropertyMap.put(SERVER_PROPERTIES_MAP_KEY_HOST, ((TCPIPConnectionInterface)conn).getHost());
						connectionPropertyMap.put(SERVER_PROPERTIES_MAP_KEY_PROTOCOL, ((TCPIPConnectionInterface)conn).getApplicationProtocol());
						connectionPropertyMap.put(SERVER_PROPERTIES_MAP_KEY_AUTHTYPE, ((TCPIPConnectionInterface)conn).getAuthenticationType());
					}        
					// A port of 0 or less leaves the port key absent, so
					// connectionPropertiesComplete treats the connection as incomplete.
					if(port > 0) {
						connectionPropertyMap.put(SERVER_PROPERTIES_MAP_KEY_PORT, String.valueOf(port));
					}
					String authDomain = null;
					// A NullPointerException while reading the domain leaves authDomain null. It
					// is still stored under its key, and the completeness check counts a null
					// value as missing.
					try{
						authDomain = conn.getDomain();
					} catch (NullPointerException n){
						logger.debug("authDomain is null");
					}
					connectionPropertyMap.put(SERVER_PROPERTIES_MAP_KEY_AUTHDOMAIN,authDomain);

					//Access all other properties
					//1st get the list of default properties 
					List<PropertyInterface> connectionProperties = conn.getObjectProperties();
					// Sources are applied in this order: object properties, then property-set
					// properties, then extensions. A later source overwrites earlier keys,
					// including name, id, description, host, port and auth entries set above.
					for (PropertyInterface p : connectionProperties) {
						if(p != null) connectionPropertyMap.put(p.getKey(), p.getValue());                  
					}
					//2nd get the list of propety sets
					List<PropertySetInterface> propertySets = conn.getPropertySets();
					for (PropertySetInterface ps : propertySets) {
						if (ps != null){
							List<PropertyInterface> props  =  ps.getSetProperties();							
							if (props != null){
								for (PropertyInterface prop : props) {
									if(prop != null) connectionPropertyMap.put(prop.getKey(), prop.getValue());                  
								}
							}
						}
					}
					//3rd get any extensions
					List<ExtensionInterface> extensions = conn.getExtensions();
					if (extensions != null){
						for (ExtensionInterface extension : extensions) {
							if(extension != null) connectionPropertyMap.put(extension.getName(), extension.getValue());                  
						}
					}
					//if we found properties then we want to set the correct flag
					if(!foundActiveServer) {
						foundActiveServer = connectionPropertiesComplete(connectionPropertyMap);
					}

					// In single-connection mode, only the chosen connection's keys are merged
					// unprefixed into the result, and connections that were skipped contribute
					// nothing.
					if(!allConnections) {
						if(foundActiveServer){
							properties.putAll(connectionPropertyMap);
							logger.debug("Connection OK, using properties from connection {}", conn.getName());
							// We have found the correct connection, break above loop
							break;
						}
					} else {
						// In all-connections mode, every connection is kept under an indexed key
						// and no connection ends the loop early, so the completeness result has no
						// effect here.
						for (Map.Entry<String, String> entry : connectionPropertyMap.entrySet())
						{
							properties.put(String.format(SERVER_PROPERTIES_MAP_KEY_CONNECTION_FORMAT,entry.getKey(), i),entry.getValue());
						}
					}

				}

				// set logical server properties 
				serverName = server.getName();
				properties.put(SERVER_PROPERTIES_MAP_KEY_DESCRIPTION,server.getDescription());
				properties.put(SERVER_PROPERTIES_MAP_KEY_NAME, serverName);  
				properties.put(SERVER_PROPERTIES_MAP_KEY_ID, server.getIdentifier());  

			}

		} catch (RemoteException e) {
			logger.error("Error while attempting to inspect attributes for server {}.  Properties for server will be incomplete.", server, e);
		} catch (ServiceException e) {
			logger.error("Error while attempting to inspect attributes for server {}.  Properties for server will be incomplete.", server, e);
		}
		logger.debug("Found these properties for server {}: {}", serverName, properties);
		return properties;
	}

	/**
	 * 
	 * @param uc - user context
	 * @param id - id to find
	 * @return MetadataInterface - the matching object
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	public MetadataInterface findObject(UserContextInterface uc, String id)
		throws RemoteException, ServiceException {
	   	// Only the first search result is returned and any further matches are ignored. The result
	   	// is null when the search finds nothing.
	   	List libraries = uc.getAuthServer().search(new ServerIdTypeFilter(id));
		if(null != libraries) {
			for(int i = 0; i < libraries.size(); i++) {
				MetadataInterface metadata = (MetadataInterface) libraries.get(i);
					return metadata;
			}
		}
		return null;
	}

	/**
	 * 
	 * @param uc - user context
	 * @param id - id to find
	 * @return MetadataInterface - the matching object
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	public MetadataInterface findLibrary(UserContextInterface uc, String id)
		throws RemoteException, ServiceException {
		List libraries = uc.getAuthServer().search(new LibraryIdTypeFilter(id));
		if(null != libraries) {
			for(int i = 0; i < libraries.size(); i++) {
				MetadataInterface metadata = (MetadataInterface) libraries.get(i);
				return metadata;
			}
		}
		return null;
	}

	/**
	 * Searches and returns the SAS library with the given id.
	 *
	 * <br><br>This method is implemented by calling <code>fetch(String)</code> on the given server.
	 *
	 * @param svr the server to fetch the library from
	 * @param serverId A String representing the server id
	 * @param userContext A UserContextInterface representing the user context of the current session
	 * @param libraryId A String representing the library id
	 * @return A SASLibraryInterface representing the found library.  If one is not fould, this method returns a null value
	 * @exception RemoteException If an RMI error occurs
	 * @exception ServiceException If a problem occurs on the server side
	 */
	public SASLibraryInterface findLibrary(com.ralnoro.services.information.ServerInterface svr,String serverId, UserContextInterface userContext, String libraryId) throws RemoteException, ServiceException {
		// The fetch key is "<libraryId>/SASLibrary". An object that is not a SASLibraryInterface
		// yields null.
		String id = libraryId + "/" + "SASLibrary";
		MetadataInterface metadata = svr.fetch( id);
		if(metadata != null && metadata instanceof SASLibraryInterface) {
			SASLibraryInterface si = (SASLibraryInterface) metadata;
			return si;
		}
		return null;
	}

	/**
	 * Find a list of JDBC library nodes.
	 *
	 * @param svr the server to search
	 * @param userContext
	 * @return list of jdbc libraries
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	public List<ServerInterface> findJdbcLibraries(com.ralnoro.services.information.ServerInterface svr, UserContextInterface userContext)
		throws RemoteException, ServiceException {
		List<ServerInterface> lst = new ArrayList<ServerInterface>();
		// The result is an empty list rather than null when nothing matches. Results that are not
		// a ServerInterface are dropped.
		List libraries = svr.search(new JDBCServerTypeFilter());
		if(null != libraries) {
			for(int i = 0; i < libraries.size(); i++) {
				MetadataInterface metadata = (MetadataInterface) libraries.get(i);
				if(metadata != null && metadata instanceof ServerInterface) {
					ServerInterface si = (ServerInterface) metadata;
					if(null != si ) {
						lst.add(si);
					}
				}
			}
		}
		return lst;
	}

	/**
	 * Scans every non-DAV repository and keeps only logical servers with the workspace class
	 * identifier. The same server found in two repositories appears twice.
	 */
	public List<LogicalServerInterface> getLogicalWorkspaceServers(UserContextInterface userContext )
		throws RemoteException, ServiceException {

		List<LogicalServerInterface> logicalServers = new ArrayList<LogicalServerInterface>();
		List repositories = userContext.getRepositories();
		if (repositories != null) {
			for (Object r : repositories) {
				RepositoryInterface repository = (RepositoryInterface) r;
				if (!(repository instanceof DAVRepositoryInterface)) {
					List servers = repository.browseSearch(new LogicalServerFilter());
					for (Object o : servers) {
						BrowseMetadata ls = (BrowseMetadata) o;
						String id = ls.getReposId() + "/" + ls.getNativeType();
						MetadataInterface metadata = repository.fetch(id);
						if (metadata != null && metadata instanceof LogicalServerInterface) {
							LogicalServerInterface lsi = (LogicalServerInterface) metadata;
							if (isLogicalWorkspaceServer(lsi)) {
								logicalServers.add(lsi);
							}
						}
					}
				}
			}
		}
		return logicalServers;
	}
	
	/**
	 * The comparison ignores case.
	 */
	private static boolean isLogicalWorkspaceServer(LogicalServerInterface logicalServer)
	throws RemoteException, ServiceException {
		String serverClassIdentifier = logicalServer.getClassIdentifier();
		return serverClassIdentifier.equalsIgnoreCase(LOGICAL_WORKSPACE_SERVER_CLASS_IDENTIFIER);
	}
	
	/**
	 * Method validates if a connection map contains all neccesary parameters of a SAS Workspace 
	 * server connection
	 * 
	 * @param connectionProperties Connection properties as found in OMR
	 * @return boolean value indicating if connection is active
	 */
	protected boolean connectionPropertiesComplete(Map<String, String> connectionProperties){
		// A connection counts as complete with a port and an auth domain present; host is not
		// required.
		if ((connectionProperties.get(SERVER_PROPERTIES_MAP_KEY_PORT) != null) && 
				(connectionProperties.get(SERVER_PROPERTIES_MAP_KEY_AUTHDOMAIN) != null )){
			return true;
		}
		return false;
	}

}
