package com.ralnoro.svcs.dm.objectdefinitions.service.dao;

import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dm.objectdefinitions.service.IServerDataServerDAO;
import com.ralnoro.svcs.dm.objectdefinitions.service.dao.factory.IServerDAOFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IJdbcServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IPath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.shared.util.IdentityUtils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.NotImplementedException;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ServerDataServiceMetadataDAO looks up servers through the server DAOs registered with the server DAO factory.
 */
public class ServerDataServiceMetadataDAO implements IServerDataServerDAO
{

	private static Logger logger = LoggerFactory.getLogger(ServerDataServiceMetadataDAO.class);

	@Resource(name = "dmServerDAOBeanFactory")
	private IServerDAOFactory _serverDAOFactory;
	
	@Resource(name = "dmObjectFactoryManager")
	private IObjectFactoryManager _objectFactoryManager;
	
    @Resource( name = "dmIdentityUtils" )
    private IdentityUtils identityUtils;
    
    @Resource
    UserSessionFactory userSessionFactory;  

	public ServerDataServiceMetadataDAO()
	{
	}
	
	@Override
	public List<IServer> getServers()
	{
		//Returning all servers without specifying their type is not supported.
		return Collections.EMPTY_LIST;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IServer> List<T> getServersByType(Class<T> type)
	{
		// A null type yields null rather than an empty list.
		if(type == null) return null;
		
		List<IServerDAO> daos = _serverDAOFactory.getServerDAOs(type);
		if (null == daos || daos.size() <= 0)
		{
			logger.warn("no dao factory bean defined for Server DAO {}. Returning an empty list.", type.getSimpleName() );
			// The shared empty list is immutable; callers must not add to it.
			return Collections.EMPTY_LIST;
		}

		Map<String , List<IServer> > serverMap = new HashMap<String, List<IServer>>();
		List<IServer> servers = new ArrayList<IServer>();
		List<IServer> daoServers;
		List<IServer> mappedServers;
		String id;

		//Query each of the daos for its servers.
		for(IServerDAO dao : daos)
		{
			if (dao == null) continue;
			
			// The cast is unchecked, so element types are not verified here.
			daoServers = (List<IServer>) dao.getServers();
			//build a map of id->servers so that several implementations of the same id can be resolved below.
			if (daoServers != null)
				for (IServer daoServer : daoServers) {
					if (daoServer == null)
						continue;
					id = daoServer.getId();
					if (id != null)
					{
						//if the id contains a connection part, strip everything from the first slash on.
						int slashPosition = id.indexOf('/');
						// Only the part before the first slash is kept, so ids "srv1/connA" and
						// "srv1/connB" both group under "srv1" and compete for one slot.
						id = slashPosition > -1 ? id.substring(0, slashPosition) : id;
						mappedServers = serverMap.get(id);
						if (mappedServers == null) {
							mappedServers = new ArrayList<IServer>();
							serverMap.put(id, mappedServers);
						}
						mappedServers.add(daoServer);
					}
					else
					{
						//Servers with null ids will be kept in the final list
						logger.debug("server does not have an id...");
						// Servers without an id skip grouping, so every one of them is kept, even
						// if several are alike.
						servers.add(daoServer);
						continue;
					}
				}
		}
		
		//Now go through the map and if there is more than one server with a particular id,
		//select the most specific implementation.
		for(Map.Entry<String, List<IServer>> entry : serverMap.entrySet())
		{
			// HashMap iteration order is unspecified, so grouped servers come back in no fixed
			// order, after the servers without an id.
			mappedServers = entry.getValue();
			int n = mappedServers.size();
			if (n <= 1){
				servers.addAll(mappedServers);
				continue;
			}

			logger.debug("Found several implementations for server with id {}.  Selecting the most specific implementation.",entry.getKey());
			
			// Each group here holds at least two non-null servers, which meets the non-empty
			// precondition, so pick is never null in this call.
			IServer pick = selectMostSpecificImplementation(mappedServers);
			if(pick != null) 
				servers.add(pick);
		}
		
		//Note we are again using an unchecked cast.  The servers list should contain servers of type 'type' at this
		//point.
		return (List<T>) servers;
	}
	
	/**
	 * Select most specific implementation from a list that presumably holds servers that all reference the same
	 * id.  The hierarchy is not explicitly checked.  The most specific implementation A of class T satisfies
	 * the condition that A is assignable to T and there is no class B such that B is assignable to A 
	 * and there is no class B such that B is assignable to T.
	 * Following this definition, if the list contains classes A B and C where B is the base class of A and C is
	 * a base class for B then A will be selected.
	 * 
	 * @param servers An assumed non null and non empty list of IServer objects.
	 * @return The most specific implementation found based on the actual classes found in the list.
	 */
	protected IServer selectMostSpecificImplementation(List<IServer> servers)
	{
		// An empty list throws IndexOutOfBoundsException. For [C, A, B], where A extends B and B
		// extends C, C against A picks A, then A against B keeps A.
		IServer specific = servers.get(0);
		int serversLength = servers.size();
		//if the list only holds a single entry, it is the most specific.
		if(serversLength == 1) return specific;
		//compare the current pick against each remaining element to find the most specific
		for(int i = 1; i < serversLength; i++)
			specific = selectMostSpecificImplementation(specific, servers.get(i));
		
		return specific;
	}

	/**
	 * Select most specific implementation from two server instances referring to the same type.
	 * No check to ensure instances are related as whether one is assignable to another is determined.
	 * 
	 * @param s1 The first IServer to compare
	 * @param s2 The second IServer to compare
	 * @return null if both are null, if one is null it's the other, if the two are not null then there's an implementation decision to make.
	 */
	protected IServer selectMostSpecificImplementation(IServer s1, IServer s2)
	{
		if(s1 == null)
			return s2;
		if(s2 == null)
			return s1;
		
		Class<?> s1Class = s1.getClass();
		Class<?> s2Class = s2.getClass();
		// The same class on both sides is assignable both ways, so a tie returns s2, the later of
		// the two.
		if(s1Class.isAssignableFrom(s2Class))
		{
			logger.debug("{} is an ancestor of {}", s1Class.getName(), s2Class.getName());
			return s2;
		}
		if(s2Class.isAssignableFrom(s1Class))
		{
			logger.debug("{} is an ancestor of {}", s2Class.getName(), s1Class.getName());
			return s1;
		}
		//Default to the first one found
		logger.debug("compared two unrelated classes {} {}, returning the first", s1Class.getName(), s2Class.getName());
		// For unrelated classes s1 is kept, so in the list version the earlier entry wins and the
		// result depends on DAO order.
		return s1;		
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IServer> List<T> getServersByType(String type)
	{
		Class<? extends IServer> objClass = getClassFromObjectType(type);
		
		// An unknown or null type name yields null, the same as a null class.
		if(objClass == null) return null;
		
		//Note we are allowing an unchecked cast for the return value of getServersByType
		return (List<T>) getServersByType(objClass);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IServer> T getServer(Class<T> type, IResourcePath path)
	{
		IServer server = getServer(path);
		// type must not be null once a server is found; a server of another class gives null
		// rather than an exception.
		if (server != null && type.isAssignableFrom(server.getClass())) {
			return type.cast(server);
		}
		return null;
	}

	@Override
	public IServer getServer(IResourcePath path) {
		if (path == null) return null;
		IResourcePath p = path;
		List<IServerDAO> daos = null;
		//Walk the path and find the first node that maps to a known server factory.
		for(; null != p; p = p.getParent()) {
			Class<?> pathClass = getClassFromObjectType(p.getType());
			daos = _serverDAOFactory.getServerDAOs(pathClass);
			if(null != daos && daos.size() > 0) {
				break;
			}
		}
		// daos holds the last lookup, which is empty when no node matched; the loop then does
		// nothing and the method falls through to null.
		if (null != daos) {
			if(daos.size() > 1) {
				logger.debug("More than one DAO factory was found for path {}.  Each factory will be queried for the server id.",  path.toString());
			}
			for (IServerDAO dao : daos) {
				// p is the matched ancestor node, so the id comes from that node rather than from
				// the path passed in.
				String id = p.getId();
				IServer server = dao.getServerById(id);
				if (server != null) {
					logger.debug("Found server with id {}", id);
					return server;
				}
				logger.debug("dao that produces servers of type {} did not produce a server with id {}, checking next dao...", 
										dao.getServerType().getName(), id);
			}
		}
		// Also reached when DAOs were found but none returned a server for the id.
		logger.debug("no dao factory bean defined for Server DAO {}.", path.getType() );
		return null;
	}

	protected Class<? extends IServer> getClassFromObjectType(String objectType)
	{
		if (objectType == null) return null;
		
		// The class is learned from a prototype instance the factory creates; the cast below is
		// unchecked, so nothing here confirms it is a server class.
		Object prototype = _objectFactoryManager.getObjectByType(objectType);
		if (prototype == null) {
			logger.warn("Unable to create object of type {}.  No suitable factory could be found.",objectType);
			return null;
		}
		
		return (Class<? extends IServer>)prototype.getClass();
	}
	
	@Override
	public IServer addServer(IServer lserver) {
		throw new NotImplementedException("Add Server is not supported through this interface.");
	}

	@Override
	public IServer updateServer(IServer lserver) {
		throw new NotImplementedException("Update Server is not supported through this interface.");
	}

	@Override
	public boolean deleteServer(IServer srvr) {
		throw new NotImplementedException("Delete Server is not supported through this interface.");
	}
	
	@Override
	public boolean addPathToServer(IServer srvr, IPath path) {
		throw new NotImplementedException("Add Path is not supported through this interface.");
	}

	@Override
	public boolean deletePath(IPath path) {
		throw new NotImplementedException("Delete Path is not supported through this interface.");
	}
	
	@Override
	public List<IPath> getServerPaths(IServer srvr) {
		throw new NotImplementedException("Get Server Paths is not supported through this interface.");
	}

	
	/*
	 * A server can be retrieved either by a valid resource-path uri or simply its id.
	 * If the id is a valid resource path the server is looked up by path, otherwise the servers of the
	 * requested type are searched for a matching id.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IServer> T getServerById(Class<T> type, String pathOrId) 
	{
		// A null argument throws, unlike the other lookups here, which return null.
		if(pathOrId == null) throw new IllegalArgumentException("A valid path or server id must be provided");
		
		// A non-null parse result means a path; null switches to the id search.
		IResourcePath path = ResourcePath.parse(pathOrId);
		
		if (null != path) {
			return getServer(type, path);
		}
		else 
		{
			//Not a path, so fall back to id search
			List<T> servers = getServersByType(type);
			
			if(servers != null )
				for(T server : servers)
					if(pathOrId.equals(server.getId())) return server;
			
		}

		logger.warn("No servers of type {} found with id {}", type, pathOrId);
		return null;
	}

	@Override
	public List<IServer> getServersByName(String name) {
		throw new NotImplementedException("Get Servers By Name is not supported through this interface.");
	}

	@Override
	public <T extends IServer> List<T> getServersByName(Class<T> type,
			String name) {
		throw new NotImplementedException("Get Servers By type and name is not supported through this interface.");
	}
	
	@Override
	public List<IServer> getServerConnections(IResourcePath serverPath) {
		IServer server = getServer(serverPath);
		// A missing or non-JDBC server gives an empty list; only the first JdbcServerDAO among the
		// JDBC DAOs is asked for connections.
		if (server instanceof IJdbcServer) {
			List<IServerDAO> serverDAOs = _serverDAOFactory.getServerDAOs(IJdbcServer.class);
			for (IServerDAO dao : serverDAOs) {
				if (dao instanceof JdbcServerDAO) {
					List<IJdbcServer> connections = ((JdbcServerDAO)dao).getServerConnections((IJdbcServer) server);
					List<IServer> r = new ArrayList<IServer>(connections.size());
					// Copying into a List<IServer> is needed because a List<IJdbcServer> is not a
					// List<IServer>.
					r.addAll(connections); //avoids unchecked conversion warning
					return r;
				}
			}
		}
		return new ArrayList<IServer>();
	}

	@Override
	public void testConnection(IResourcePath path) 
			throws ClassNotFoundException, SQLException {
		IServer server = getServer(path);
		// Returns quietly when the server is not JDBC or has no connection string, so no
		// connection is tried then.
		if (server instanceof IJdbcServer && !StringUtils.isEmpty(((IJdbcServer) server).getConnectionString())) {
			IJdbcServer jdbc = (IJdbcServer) server;
			String driverName = jdbc.getDriverClassName();
			logger.info("Test connection using driver {}", driverName);
			String connectURL = jdbc.getConnectionString();
			// Loading the driver class lets drivers that register themselves on load become
			// visible to DriverManager.
			Class.forName(driverName);
			SimpleIdentityInterface id =identityUtils.getUsernameAndPassword(userSessionFactory, jdbc.getAuthDomain(), true, true, jdbc.getAuthType());
			Connection conn = null;
			// Without an identity the connection is tried with the URL alone.
			if (null != id) {
				conn = DriverManager.getConnection(connectURL, (String)id.getPrincipal(), (String)id.getCredential());
			} else {
				conn = DriverManager.getConnection(connectURL);
			}
			// The connection is opened only to show it can be made and is closed at once; failures
			// surface as SQLException from getConnection.
			conn.close();
		}
	}

}
