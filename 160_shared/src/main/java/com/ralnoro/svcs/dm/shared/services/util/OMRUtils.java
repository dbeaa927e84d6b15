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

	/** Key for the metadata server level description */
	public static final String SERVER_PROPERTIES_MAP_KEY_DESCRIPTION = "description";
	/** Key for the metadata server name */
	public static final String SERVER_PROPERTIES_MAP_KEY_NAME = "name";
	/** Key for the metadata server level id */
	public static final String SERVER_PROPERTIES_MAP_KEY_ID = "id";
	/** Key for the metadata host name */
	public static final String SERVER_PROPERTIES_MAP_KEY_HOST = "host";
	/** Key for the metadata port */
	public static final String SERVER_PROPERTIES_MAP_KEY_PORT = "port";
	/** Key for the metadata protocol */
	public static final String SERVER_PROPERTIES_MAP_KEY_PROTOCOL = "protocol";
	/** Key for the metadata authentication domain */
	public static final String SERVER_PROPERTIES_MAP_KEY_AUTHDOMAIN = "authDomain";
	/** Key for the metadata authentication type */
	public static final String SERVER_PROPERTIES_MAP_KEY_AUTHTYPE = "authType";

	/** Prefix key for connection level properties when the properties of all connections are collected */
	public static final String SERVER_PROPERTIES_KEY_CONNECTION_PROPERTY = "connection.property";
	/** Format for connection level property keys (property name, connection index) when the properties of all connections are collected */
	public static final String SERVER_PROPERTIES_MAP_KEY_CONNECTION_FORMAT = SERVER_PROPERTIES_KEY_CONNECTION_PROPERTY+".%s.%d";

	/** Identifier for Logical Workspace Server class */
	private static final String LOGICAL_WORKSPACE_SERVER_CLASS_IDENTIFIER = "440196d4-90f0-11d0-9f41-00a024bb830c"; //Logical Workspace Server
	
	/** Class logger */
	@Log
	private Logger logger;
	@Resource
	private MetadataTemplate metadataTemplate;
	
	/**
	 * Find a logical server from the server directory based upon its logical server name.
	 * 
	 * @param logicalServerName	name of the logical server to find
	 * @param userContext		user context used to identify repositories to search
	 * @return	logical server
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	public LogicalServerInterface findLogicalServer(String logicalServerName, UserContextInterface userContext)
			throws RemoteException, ServiceException {
		return LogicalServerUtils.findLogicalServer(logicalServerName, userContext);
	}
	
	/**
	 * Find a logical server within a specific Repository.
	 * 
	 * @param repository		repository to search
	 * @param serverName		name of the logical server to find
	 * @return	logical server
	 * @throws ServiceException	exceptions
	 * @throws RemoteException	surfaced remote exception
	 */
	public LogicalServerInterface findLogicalServerInRepository(RepositoryInterface repository, String serverName)
			throws ServiceException, RemoteException {
		return LogicalServerUtils.findServerInRepository(repository, serverName);
	}
	
	/**
	 * Find OMR object by Id.
	 * 
	 * @param id		id of the metadata object to find
	 * @return	metadata object
	 */
	public MetadataInterface findObjectById(String id) {
		return metadataTemplate.searchMetadataObjectById(id);
	}		
	
	/**
	 * Find a server from the Server Directory based upon its name.
	 * 
	 * @param serverName		name of the server to find
	 * @param userContext		user context used to identify repositories to search
	 * @return	server
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	public ServerInterface findServer(String serverName, UserContextInterface userContext)
			throws RemoteException, ServiceException {
		List repositories = userContext.getRepositories();
		if (repositories != null) {
			ServerInterface server = null;
			for (int i = 0; i < repositories.size(); i++) {
				RepositoryInterface repository = (RepositoryInterface) repositories.get(i);
				// WebDAV repositories are skipped; repositories are searched in order and the
				// first match wins.
				if (repository instanceof DAVRepositoryInterface == false) {
					server = findServerInRepository(repository, serverName);
					if (server != null)
						return server;
				}
			}
		}
		// Null when the user context has no repositories or no repository holds the server.
		return null;
	}
	
	public List<ServerInterface> findServerByPublicType(String publicType, UserContextInterface userContext)
			throws RemoteException, ServiceException {		
		// Results from all non-WebDAV repositories are concatenated; the list is never null and
		// may be empty.
		List<ServerInterface> lst = new ArrayList<ServerInterface>();
		List repositories = userContext.getRepositories();
		if (repositories != null) {
			for (int i = 0; i < repositories.size(); i++) {
				RepositoryInterface repository = (RepositoryInterface) repositories.get(i);
				if (repository instanceof DAVRepositoryInterface == false) {
					List<ServerInterface> servers = findServerPublicTypesInRepository(repository, publicType);
					if (servers != null) {
						lst.addAll(servers);
					}
				}
			}
		}
		return lst;
	}	
	
	
	
	/**
	 * Find a server from the Server Directory based upon its server id and public type. 
	 * 
	 * 
	 * @param serverId			id of the server to find.
	 * @param userContext		user context used to identify repositories to search
	 * @param serverType		public type
	 * @return	server
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	public ServerInterface findServer(String serverId, UserContextInterface userContext,String serverType) throws RemoteException, ServiceException {
		// Fetch key is id and type joined by a slash, e.g. "abc" and "ServerComponent" give
		// "abc/ServerComponent"; anything that is not a ServerInterface yields null.
		String id = serverId +"/" + serverType;
		MetadataInterface  metadata = userContext.getAuthServer().fetch(id);
		if ( metadata !=null && metadata instanceof ServerInterface ) {
			ServerInterface  si = (ServerInterface) metadata;
			return si;
		}
		return null;
	}
	
	
	public List<ServerInterface> findServerPublicTypesInRepository(RepositoryInterface repository, String publicType) throws ServiceException,
	RemoteException {
		
		List<ServerInterface> lst = new ArrayList<ServerInterface>();
		// A null repository gives an empty list.
		if (repository != null) {
					
			List servers = repository.browseSearch(new ServerTypeFilter(publicType));
			for (int i = 0; i < servers.size(); i++) {
				BrowseMetadata ls = (BrowseMetadata) servers.get(i);
				// Browse results are lightweight; the full object is fetched with the key built
				// from its repository id and native type.
				String id = ls.getReposId() +"/" + ls.getNativeType();
				MetadataInterface metadata = repository.fetch(id);
		        if ( metadata !=null ) {
		        	if (metadata instanceof ServerInterface){
		        		ServerInterface  si = (ServerInterface) metadata;
		        		if (si !=null) {
		            		lst.add(si);
		            	}
		        	}
		       }
			 
			}
							
		}
		return lst;
		
	}
	
	
	/**
	 * Find a server from the Server Directory based upon its server name.
	 * 
	 * @param serverName			name of the server to find.  Partial names will not return results.
	 * @param repository		repository to search
	 * @return	server
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	public ServerInterface findServerInRepository(RepositoryInterface repository, String serverName)
			throws ServiceException, RemoteException {
		if (repository != null) {
			ServerFilter filter = new ServerFilter();
			filter.setName(serverName);
			List servers = repository.browseSearch(filter);
			for (int i = 0; i < servers.size(); i++) {
				BrowseMetadata ls = (BrowseMetadata) servers.get(i);
				String id = ls.getReposId() +"/" + ls.getNativeType();
				MetadataInterface metadata = repository.fetch(id);
		        if ( metadata !=null ) {
		        	if (metadata instanceof ServerInterface){
		        		ServerInterface  si = (ServerInterface) metadata;
		        		// Name match is exact and case-sensitive; a null name returns the first
		        		// server that could be fetched.
		        		if (serverName == null || serverName.equals(si.getName())) {
		            		return si;
		            	}
		        	}
		       }
			}
		}
		return null;
	}

	
	/**
	 * Find a logical workspace server from the server directory based upon its logical server name.
	 * 
	 * @param logicalServerName	name of the logical server to find
	 * @param userContext		user context used to identify repositories to search
	 * @return	logical server
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	public LogicalServerInterface findLogicalWorkspaceServer(String logicalServerName, UserContextInterface userContext)
			throws RemoteException, ServiceException {
		return LogicalServerUtils.findLogicalWorkspaceServer(logicalServerName, userContext);
	}
	
	/**
	 * Find a logical workspace server within a specific Repository.
	 * 
	 * @param repository		repository to search
	 * @param logicalServerName	name of the logical server to find
	 * @return	logical server
	 * @throws ServiceException	exceptions
	 * @throws RemoteException	surfaced remote exception
	 */
	public LogicalServerInterface findWorkspaceServerInRepository(RepositoryInterface repository, String logicalServerName)
			throws ServiceException, RemoteException {
		return LogicalServerUtils.findWorkspaceServerInRepository(repository,logicalServerName);
	}


	/**
	 * Checks if a logical server is a logical workspace server.
	 *
	 * @param logicalServer	    Logical server to be examined
	 * @return <code>true</code>  If the logical server represents a logical workspace server.
	 *
	 * @throws RemoteException  For remote exceptions.
	 * @throws ServiceException For service exceptions.
	 */
	public  boolean isWorkspaceServer(LogicalServerInterface logicalServer) throws RemoteException, ServiceException {
		return LogicalServerUtils.isWorkspaceServer(logicalServer);
	}
	
	/**
	 * Return all properties for a server, only returns properties from one Connections.
	 * 
	 * @param server to get properties for
	 * @return Map<String,String> containing property keys and values
	 */
	public  Map<String, String> getAllProperties(ServerInterface server) {
		// Single-connection mode: connection properties are merged into the plain server keys.
		return getAllProperties(server, false);
	}

	/**
	 * Return all properties for a server.
	 * 
	 * @param server to get properties for
	 * @param allConnections	true to include the properties of all connections, keyed by connection index
	 * @return Map<String,String> containing property keys and values
	 */
	public  Map<String, String> getAllProperties(ServerInterface server, boolean allConnections) {
		
		if(server == null)
		{
			logger.warn("No properties returned for null server instance");
			return null;
			
		}
		
		Map<String, String> properties = new HashMap<String, String>();
		String name = null;

		try {
			List<PropertyInterface> serverProperties = server.getProperties();
			for(PropertyInterface prop:serverProperties)
			{
				// Server properties go in first, so connection values with the same key replace
				// them.
				properties.put(prop.getKey(), prop.getValue());		
			}
			
			boolean useChildConnections = false;
			ServerInterface childServer = null;
			
			//Is this a logical server?  We need to get the connections off a child server then
			if(server instanceof OMRLogicalServer)
			{
				List<ServerInterface> children = ((OMRLogicalServer)server).getChildren();
				if(children != null)
				{
					//pick the first child with connections for connection info
					for(ServerInterface child:children)
					{
						List childConnections = child.getSourceConnections();
						// Only the first child with at least one source connection is used; later
						// children are ignored.
						if(childConnections != null && childConnections.size() > 0)
						{
							logger.debug("Using connection information from first Logical server child {}", child.getName());
							useChildConnections = true;
							childServer = child;

							break;
						}
					}
				

				}
			}

			//get connection properties from the parent server
			//or from the first logical server child
			List connections = null;
			// Connections come from the first logical server child that has any; otherwise from
			// the server itself.
			if(useChildConnections)
			{
				connections = childServer.getSourceConnections();
			}
			else
			{
				logger.debug("Using connection information from server {}", server.getName());
				connections = server.getSourceConnections();
			}
	
			//look through each connection for port/authDomain values
			if(connections != null)
			{
				int connectionSize = connections.size();
			
				if(!allConnections && connectionSize>1 )
				{
					logger.info("Found multiple connections, using the first option with a port and authdomain.");
				}
				
				for (int i = 0; i < connectionSize; i++) 
				{
					boolean foundActiveServer = false;
					// Treating the last connection as complete guarantees that at least one
					// connection's properties reach the map in single-connection mode.
					if(i == (connections.size()-1)) //the last connection is always used
						foundActiveServer = true;
					
					Map<String, String> connectionPropertyMap = new HashMap<String, String>();
					ConnectionInterface conn = (ConnectionInterface) connections.get(i);
					logger.debug("Checking properties on connection: {}", conn.getName());
					
					connectionPropertyMap.put(OMRUtils.SERVER_PROPERTIES_MAP_KEY_NAME, conn.getName() );
					connectionPropertyMap.put(OMRUtils.SERVER_PROPERTIES_MAP_KEY_ID, conn.getReposKey() );
					connectionPropertyMap.put(OMRUtils.SERVER_PROPERTIES_MAP_KEY_DESCRIPTION, conn.getDescription() );					

					//Get the port information
					int port = 0;
					if (conn instanceof SASClientConnectionInterface) 
					{
						port = ((SASClientConnectionInterface) conn).getPort();
						connectionPropertyMap.put(OMRUtils.SERVER_PROPERTIES_MAP_KEY_AUTHTYPE, ((SASClientConnectionInterface) conn).getAuthenticationType() );
					} 
					else if (conn instanceof TCPIPConnectionInterface) 
					{
						port = ((TCPIPConnectionInterface) conn).getPort();
						connectionPropertyMap.put(OMRUtils.SERVER_PROPERTIES_MAP_KEY_HOST, ((TCPIPConnectionInterface) conn).getHost() );
						connectionPropertyMap.put(OMRUtils.SERVER_PROPERTIES_MAP_KEY_PROTOCOL, ((TCPIPConnectionInterface) conn).getApplicationProtocol() );
						connectionPropertyMap.put(OMRUtils.SERVER_PROPERTIES_MAP_KEY_AUTHTYPE, ((TCPIPConnectionInterface) conn).getAuthenticationType() );
					}
					// A port is recorded only when positive, so a connection that is neither a SAS
					// client nor a TCP/IP connection has no port and never counts as complete
					// unless it is the last.
					if(port >0)
					{
						connectionPropertyMap.put(OMRUtils.SERVER_PROPERTIES_MAP_KEY_PORT, String.valueOf( port) );
					}
					
					
					String authDomain  =null;
					try {
						authDomain = conn.getDomain();
					}catch(NullPointerException n) {
						logger.debug("authDomain is null");
					}
					
					// A missing domain is still stored as a key with a null value;
					// connectionPropertiesComplete treats that as absent.
					connectionPropertyMap.put(OMRUtils.SERVER_PROPERTIES_MAP_KEY_AUTHDOMAIN, authDomain);

					
					// collect the connection's own properties, property sets and extensions
					List<PropertyInterface> connectionProperties = conn.getObjectProperties();
					// Later sources overwrite earlier ones on the same key: object properties,
					// then property set entries, then extensions, all over the name, id, port and
					// domain values set above.
					for(PropertyInterface p:connectionProperties)
					{
						if(p != null)
							connectionPropertyMap.put(p.getKey(), p.getValue());
					}

					List<PropertySetInterface> propertySets = conn.getPropertySets();
					for(PropertySetInterface ps: propertySets)
					{
						if(ps != null)
						{
							List<PropertyInterface> props = ps.getSetProperties();
							if(props != null)
							{
								for(PropertyInterface prop:props)
								{
									if(prop != null)
										connectionPropertyMap.put(prop.getKey(), prop.getValue());
								}
							}
						}
					}
					
					List<ExtensionInterface> extensions = conn.getExtensions();
					if(extensions != null)
					{
						for(ExtensionInterface extension:extensions)
						{
							if(extension != null)
								connectionPropertyMap.put(extension.getName(), extension.getValue());	
						}

					}

					if(!foundActiveServer) 
						foundActiveServer = connectionPropertiesComplete(connectionPropertyMap);
					
				
					// In single-connection mode only the first complete connection is merged and
					// the loop stops there; the last connection is merged only when no earlier one
					// is complete.
					if(!allConnections )
					{
						if ( foundActiveServer )
						{
							//copy connection properties to server map
							properties.putAll(connectionPropertyMap);
							logger.debug("Connection OK, using properties from connection {}", conn.getName());
							break;
						}
					}
					else
					{					
						//include all connection properties
						for (Map.Entry<String, String> entry : connectionPropertyMap.entrySet()) 
						{
							// Each key carries the connection index, e.g. the port of the second
							// connection is stored as "connection.property.port.1"; top-level
							// server properties stay unprefixed.
							properties.put(String.format(OMRUtils.SERVER_PROPERTIES_MAP_KEY_CONNECTION_FORMAT, entry.getKey(),i), entry.getValue());  //including property names as encountered along with the connection index to avoid dups
						}						
						 
				 	}
				}
								

				// Server-level name, description and id are written last so they overwrite the
				// same keys copied in from a connection; this only happens when the connection
				// list is not null.
				name = server.getName();
				properties.put(OMRUtils.SERVER_PROPERTIES_MAP_KEY_DESCRIPTION, server.getDescription() );
				properties.put(OMRUtils.SERVER_PROPERTIES_MAP_KEY_NAME, name );
				properties.put(OMRUtils.SERVER_PROPERTIES_MAP_KEY_ID, server.getIdentifier());
			}
			
		} catch (RemoteException e) {
			// On a remote or service failure the map collected so far is returned, never null;
			// null is returned only for a null server.
			logger.error("Error while attempting to inspect attributes for server {}.  Properties for server will be incomplete.", server, e );

		} catch (ServiceException e) {
			logger.error("Error while attempting to inspect attributes for server {}.  Properties for server will be incomplete.", server, e );
		}
		
		logger.debug("Found these properties for server {}: {}", name, properties);
		
		return properties; 
	}


	/**
	 * Find an object through the authorization server based upon its id.
	 * 
	 * @param uc			user context whose authorization server is searched
	 * @param id			object id
	 * @return	first matching MetadataInterface, or null
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	public MetadataInterface findObject(UserContextInterface uc, 	String id) throws RemoteException, ServiceException {
		// Only the first search result is returned; an empty or null result gives null.
		List libraries  = uc.getAuthServer().search(new ServerIdTypeFilter(id));
		if (null != libraries) {
		     for (int i = 0; i < libraries.size(); i++) {
		         MetadataInterface metadata = (MetadataInterface) libraries.get(i);
		         
		        return metadata;
		     }
	   }
		return null;
	}
	
	
	/**
	 * Find a library through the authorization server based upon its id.
	 * 
	 * @param uc			user context whose authorization server is searched
	 * @param id			library id
	 * @return	first matching MetadataInterface for Library, or null
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	public MetadataInterface findLibrary(UserContextInterface uc, 	String id) throws RemoteException, ServiceException {
		// Only the first search result is returned; an empty or null result gives null.
		List libraries  = uc.getAuthServer().search(new LibraryIdTypeFilter(id));
		if (null != libraries) {
		     for (int i = 0; i < libraries.size(); i++) {
		         MetadataInterface metadata = (MetadataInterface) libraries.get(i);
		         
		        return metadata;
		     }
	   }
		return null;
	}
	
	

	/**
	 * Find a library for a server from the Server Directory based upon its id.
	 * 
	 * @param svr					server to use for search.
	 * @param serverId 		        server id.
	 * @param userContext			user context
	 * @param libraryId				object id. (library id)
	 * @return	SASLibraryInterface for Library
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	public SASLibraryInterface findLibrary(com.ralnoro.services.information.ServerInterface svr, 	String serverId, UserContextInterface userContext,String libraryId) 	throws RemoteException, ServiceException {
		// Fetch key is the library id followed by "/SASLibrary"; a result that is not a
		// SASLibraryInterface gives null.
		String id = libraryId + "/" + "SASLibrary";
		MetadataInterface  metadata = svr.fetch(id);
		if ( metadata !=null && metadata instanceof SASLibraryInterface ) {
			SASLibraryInterface  si = (SASLibraryInterface) metadata;
			return si;
		}
		return null;
	}	
	
	/**
	 * Find JDBC servers through the given server.
	 * 
	 * @param svr					server to use for search.
	 * @param userContext			user context
	 * @return	list of JDBC servers found
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	public List<ServerInterface> findJdbcLibraries(com.ralnoro.services.information.ServerInterface svr, 	UserContextInterface userContext) 	throws RemoteException, ServiceException {

		List<ServerInterface> lst = new ArrayList<ServerInterface>();
		// Results that are not ServerInterface are skipped; the returned list is never null.
		List libraries  = svr.search(new JDBCServerTypeFilter());
		if (null != libraries) {
		     for (int i = 0; i < libraries.size(); i++) {
		    	 MetadataInterface metadata = (MetadataInterface) libraries.get(i);
		         if ( metadata !=null && metadata instanceof ServerInterface ) {
		     		ServerInterface  si = (ServerInterface) metadata;
		     		if (null != si)
		     		{
		     			lst.add(si);
		     		}
		     	}        		      
		     }
	   }
		return lst;
			
	}

	/**
	 * Create and return a list of logical workspace servers.
	 * 
	 * @param userContext	User context associated with a valid
	 * 						user session
	 * @return	List of logical workspace servers accessible to
	 * 			the current user.
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	public List<LogicalServerInterface> getLogicalWorkspaceServers(UserContextInterface userContext)
			throws RemoteException, ServiceException {
		List<LogicalServerInterface> logicalServers = new ArrayList<LogicalServerInterface>();
		List repositories = userContext.getRepositories();
		if (repositories != null) {
			
			for(Object r:repositories)
			{
				RepositoryInterface repository = (RepositoryInterface) r;
				if (repository instanceof DAVRepositoryInterface == false) {
					// Every logical server is fetched and then filtered by class identifier, so
					// the cost grows with the number of logical servers in each repository.
					List servers = repository.browseSearch(new LogicalServerFilter());
					for(Object o:servers)
					{
						BrowseMetadata ls = (BrowseMetadata) o;
						String id = ls.getReposId() +"/" + ls.getNativeType();
						MetadataInterface metadata = repository.fetch(id);
				        if ( metadata !=null ) {
				        	if (metadata instanceof LogicalServerInterface){
				        		LogicalServerInterface  lsi = (LogicalServerInterface) metadata;
				        		if (isLogicalWorkspaceServer(lsi)) {
				            		logicalServers.add(lsi);
				            	}
				        	}
				       }
					}
				}
			}
		}
		return logicalServers;
	}


  	/**
	 * Is this a Logical Workspace Server?
	 * 
	 * @param	logicalServer	Logical server
	 * @return	true if this is a Workspace Server
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	private static boolean isLogicalWorkspaceServer(LogicalServerInterface logicalServer)
			throws RemoteException, ServiceException {
		String serverClassIdentifier = logicalServer.getClassIdentifier();
		// Compared without regard to case.
		return serverClassIdentifier.equalsIgnoreCase(LOGICAL_WORKSPACE_SERVER_CLASS_IDENTIFIER);

	}

	/**
	 * Checks if we have enough connection properties (port and authentication domain)
	 * to consider this connection complete.
	 * @param connectionProperties
	 * @return true if both the port and the authentication domain are set
	 */
	protected boolean connectionPropertiesComplete(Map<String, String> connectionProperties) {
		// Both values must be present; an empty domain string still counts as set.
		if((connectionProperties.get(OMRUtils.SERVER_PROPERTIES_MAP_KEY_PORT) != null)	&& 
		   (connectionProperties.get(OMRUtils.SERVER_PROPERTIES_MAP_KEY_AUTHDOMAIN) != null) )
		{
			return true;
		}
		return false;
	}

}
