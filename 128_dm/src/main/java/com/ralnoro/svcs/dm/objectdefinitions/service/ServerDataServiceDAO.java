/*
 * Maps IServer model objects to database rows and back, using the injected server and path mappers
 * for queries and LocalServerDTO to convert between LocalServer/LocalPath records and the model
 * types. Reads load server rows, attach each server's paths through its server-path relationship,
 * then convert. Lookups by resource path walk up the parent chain until an element's id matches a
 * server. Writes insert the server row first, then its attributes, then each path with its
 * attributes and a server-path link, because the later rows are keyed by oids of rows written
 * before them. Add and update fill an empty auth domain with a generated one before saving.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.svcs.dm.objectdefinitions.service.local.LocalAttribute;
import com.ralnoro.svcs.dm.objectdefinitions.service.local.LocalPath;
import com.ralnoro.svcs.dm.objectdefinitions.service.local.LocalServer;
import com.ralnoro.svcs.dm.objectdefinitions.service.local.LocalServerDTO;
import com.ralnoro.svcs.dm.objectdefinitions.service.local.LocalServerPathRelationship;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IPath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.apache.commons.lang.NotImplementedException;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The ServerDataServiceDAO reads and writes server and path definitions
 * through the server and path mappers.
 *
 **/
@Deprecated
public class ServerDataServiceDAO implements IServerDataServerDAO {

	private static final Logger logger = LoggerFactory.getLogger(ServerDataServiceDAO.class);

	@Resource(name = "dataSource")
	private DataSource _localDS = null;
	
	/**
	 * The server mapper, path mapper and DTO are injected by resource name and used by the data
	 * methods, so the DAO only works after injection.
	 */
	@Resource(name = "dmServerMapper")
	private IServerMapper _serverMap = null;

	@Resource(name = "dmPathMapper")
	private IPathMapper _pathMap = null;

	@Resource(name = "dmLocalServerDTO")
	private LocalServerDTO _dto = null;

	public ServerDataServiceDAO()
	{
		super();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.objectdefinitions.service.IServerDataServerDAO#getServers()
	 */
	@Override
	public List<IServer> getServers()
	{
		List<IServer>returnValue = new ArrayList<IServer>();
		List<LocalServer>dbServers = _serverMap.selectServers();
		// Paths are attached to each LocalServer before conversion, so getServers converts records
		// that already hold their path maps.
		for (LocalServer server : dbServers)
		{
			server.setPathMap(_pathMap.selectPathsByServer(_dto.getPathRelationship(server)));
		}
		returnValue = _dto.getServers(dbServers);
		return returnValue;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.objectdefinitions.service.IServerDataServerDAO#getServersByType(java.lang.Class)
	 */
	@Override
	public <T extends IServer> List<T> getServersByType(Class<T> type)
	{
		List<T> returnValue = new ArrayList<T>();
		logger.debug("dao start remote server by type");
		List<LocalServer>dbServers = _serverMap.selectServers();
		// Unlike getServers, no path map is set before conversion; matching servers get their
		// paths afterwards from getServerPaths, which reloads each server by id.
		List<IServer> lst = _dto.getServers(dbServers);
		if(lst != null)
		{
			for(IServer server:lst )
			{
				// isAssignableFrom keeps subclasses too; for example, asking for IServer itself
				// keeps every converted server.
				if(type.isAssignableFrom(server.getClass()))
				{
					T castServer = type.cast(server);
					server.setPaths(getServerPaths(server));
					returnValue.add(castServer);
				}
			}
		}
		logger.debug("dao end remote server by type");
		return returnValue;
	}

    @Override
    public <T extends IServer> List<T> getServersByType(String type) {
        throw new NotImplementedException();
    }

    public List<IServer> getServersByTypeAttribue(String type)
	{

			logger.debug("dao start remote server by type");
			// The converted list is returned directly, with no paths loaded for the servers.
			List<LocalServer>dbServers = _serverMap.selectByType(type);
			logger.debug("dao end remote server by type");
			return _dto.getServers(dbServers);
	}

	public IServer getServersByTypeAndId(String type,String id)
	{

			logger.debug("dao start remote server by type");
			// The record goes to the DTO with no null check and no path loading, unlike
			// getServerById.
			LocalServer dbServers = _serverMap.selectByTypeAndId(type,id);
			logger.debug("dao end remote server by type");
			return _dto.getServer(dbServers);
	}
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.objectdefinitions.service.IServerDataServerDAO#getServer(java.lang.Class, com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath)
	 */
	@Override
	public <T extends IServer> T getServer(Class<T> type, IResourcePath path)
	{
		// A server of another type gives null, the same result as no server being found.
		IServer server = getServer(path);
		if(server != null && type.isAssignableFrom(server.getClass())){
			return type.cast(server);
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.objectdefinitions.service.IServerDataServerDAO#getServer(com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath)
	 */
	@Override
	public IServer getServer(IResourcePath path)
	{
		// first check for null
		if(null == path) return null;

		// Each element's id is tried as a server id, from the given path up through its parents;
		// for a path c with parent b and grandparent a it tries c, then b, then a, and returns the
		// first server found.
		for(IResourcePath p = path;null != p; p = p.getParent())
		{
			IServer returnValue = getServerById(p.getId());
			if(null != returnValue) return returnValue;
		}
		logger.debug("No server found for path " + path.getResourceURI());
		return null;
	}

	/**
	 * Gets the server for the given server id
	 * @param id
	 * @return The server for this id if one exists, null otherwise.
	 */
	private IServer getServerById(String id)
	{
		// The path map is loaded only for a found record; a null record is still handed to the
		// DTO.
		LocalServer server = _serverMap.selectByIdentity(id);
		// replicate the paths in the local server object
		if(server != null)
		{
			server.setPathMap(_pathMap.selectPathsByServer(_dto.getPathRelationship(server)));
		}
		return _dto.getServer(server);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.objectdefinitions.service.IServerDataServerDAO#addServer(com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer)
	 */
	@Override
	public IServer addServer(IServer lserver)
	{
		// ensure the AuthDomain is populated
		if(StringUtils.isEmpty(lserver.getAuthDomain()))
		{
			// The generated domain is set on the caller's object before conversion, so the caller
			// also sees it.
			lserver.setAuthDomain(generateRandomAuthDomain());
		}
		
		LocalServer local = _dto.getLocalServer(lserver);
		int count = _serverMap.insertServer(local);
		// A zero row count stops before any attributes or paths are written.
		if(count<=0)
		{
			return null;
		}
		// Attributes take local.getOid() as their id, so they are written only after the server
		// row is inserted.
		createLocalServerAttributes(local);
		for(IPath p:lserver.getPaths())
		{
			// addPathToServer looks the server up again by id, finding the row just inserted; its
			// boolean result is ignored here.
			addPathToServer(lserver,p);
		}
		// The result is re-read from the database, so it reflects what was stored, including
		// paths.
		return getServerById(local.getId());
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.objectdefinitions.service.IServerDataServerDAO#updateServer(com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer)
	 */
	@Override
	public synchronized IServer updateServer(IServer lserver)
	{ 
		// The method is synchronized, so concurrent updates through this instance do not
		// interleave the read, compare and write of a server row and its attributes.
		String id = lserver.getId();
		
		// ensure the AuthDomain is populated
		if(StringUtils.isEmpty(lserver.getAuthDomain()))
		{
			lserver.setAuthDomain(generateRandomAuthDomain());
		}

		// When no row exists for the id, the update becomes an add; either way the result is
		// re-read by the caller's id.
		LocalServer local = _serverMap.selectByIdentity(id);
		if(null != local)
		{
			// cache the old check for type changes 
			String oldObjectType = local.getObjectType();
			
			_dto.updateLocalServer(lserver,local);
			
			// check for type changes
			if((local.getObjectType()!=null)&&local.getObjectType().equals("HadoopServer")&&(oldObjectType!=null)&&!oldObjectType.equals("HadoopServer")){
				logger.warn("detected a type change from {} to {}, which is illegal and will be prevented.", new String[]{oldObjectType,local.getObjectType()});
				local.setObjectType(oldObjectType);
			}
			// The server row is written before its attributes are reconciled against the stored
			// ones.
			_serverMap.updateServer(local);
			updateServerAttributes(lserver,local);
		}
		else
		{
			 addServer(lserver);
		}

		return getServerById(id);
	}


	/**
	 * @return The auth domain string: "Auth_" followed by a random whole number below 100000000, formatted as a double.
	 */
	private String generateRandomAuthDomain() {
		// Math.random is in [0,1), so the suffix is a whole number from 0 to 99999999;
		// concatenating a double gives r=0.00001234 → "Auth_1234.0" and r=0.5 → "Auth_5.0E7",
		// since Java prints values from 10^7 up in exponent form.
		double r = Math.random();
		double suffix = Math.floor(r * 100000000.0d);
		return "Auth_" + suffix;
	}

	/**
	 * Updates the Attributes of the server with the passed in  local server
	 * This may include adding, deleting and updating the values of the attributes
	 * @param input
	 * @param existing
	 */
	private void updateServerAttributes(IServer input, LocalServer existing)
	{
		// Stored rows are looked up by the server oid, the same key used for inserted rows below.
		List<LocalAttribute> attrs = _serverMap.selectAttributes(existing.getOid());
		Map<String,String> attributes = input.getProperties();
		for (LocalAttribute attr : attrs)
		{
			Object value = attributes.get(attr.getName());
			// A property mapped to null counts as missing, so its stored row is deleted.
			if(null == value)
			{
				int rows = _serverMap.deleteAttribute(attr);
				logger.debug("Removed "+rows+" attribute(s) name=" + attr.getName() + " from server=" + existing.getId());
			}
			else
			{
				String svalue = (String)value;
				// Equal values are left alone, so only changed rows are written.
				if(!svalue.equals(attr.getValue()))
				{
					attr.setValue(svalue);
				    int rows = _serverMap.updateAttributeValue(attr);
					logger.debug("Updated "+rows+" attribute(s) name=" + attr.getName() + " from server=" + existing.getId());
				}
				// delete existing key
				attributes.remove(attr.getName());
			}
		}
		// Only names with no stored row remain here, because matched names were removed from the
		// properties map in the first loop; for example, stored {a,b} and input {b,c} deletes a,
		// checks b and inserts c.
		for(String key:attributes.keySet())
		{
			LocalAttribute record = new LocalAttribute();
			record.setId(Integer.valueOf(existing.getOid()));
			record.setName(key);
			record.setValue(attributes.get(key));
			int rows = _serverMap.insertAttribute(record);
		    logger.debug("Added "+rows+" attribute name=" + record.getName() + " from server=" + existing.getId());
		}
	}
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.objectdefinitions.service.IServerDataServerDAO#deleteServer(com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer)
	 */
	@Override
	public boolean deleteServer(IServer srvr)
	{
		boolean returnValue = false;
		LocalServer lserver = _serverMap.selectByIdentity(srvr.getId());
		// Attributes and paths are cleared before the server row; only the final server delete
		// decides the result, and an unknown server returns false without deleting anything.
		if(null != lserver)
		{
			// delete attributes
			int count = _serverMap.deleteAllAttributes(lserver);
			logger.debug("Deleted "+count+" attributes from server=" + lserver.getId());

			// delete paths
			count = _serverMap.deleteServerPaths(lserver);
			logger.debug("Deleted "+count+" paths from server=" + lserver.getId());

			// delete metadata
			count = _serverMap.deleteServer(lserver.getOid());
			if(count > 0)
			{
				  logger.debug("Deleted server="+lserver.getId());
				  returnValue = true;
			}
			else
			{
				  logger.error("Unable to delete server="+lserver.getId());				
			}

		}
		return returnValue;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.objectdefinitions.service.IServerDataServerDAO#addPathToServer(com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer, com.ralnoro.svcs.dm.objectdefinitions.spi.model.IPath)
	 */
	@Override
	public boolean addPathToServer(IServer srvr, IPath path)
	{
		boolean returnValue = false;

		// The server is looked up by id so the link can use its stored oid; an unknown server
		// returns false and inserts nothing.
		LocalServer lserver = _serverMap.selectByIdentity(srvr.getId());
		if(null != lserver)
		{
			LocalPath lp = _dto.getLocalPath(path);
			// The path row is inserted before its attributes and the link because both use
			// lp.getOid().
			int rt = _pathMap.insertPath(lp);
			if(rt > 0)
			{
				// The non-short-circuit & runs the link insert even when an attribute insert
				// fails; the result is true only when both steps succeed.
				returnValue = createLocalPathAttributes(lp) & createLocalServerPathRelationship(lserver, lp);
			}
		}
		return returnValue;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.objectdefinitions.service.IServerDataServerDAO#deletePath(com.ralnoro.svcs.dm.objectdefinitions.spi.model.IPath)
	 */
	@Override
	public boolean deletePath(IPath path)
	{
		boolean returnValue = false;
		// Attributes are deleted before the path row; the result reflects only the path row
		// delete, and an unknown id returns false.
		LocalPath lPath = _pathMap.selectByIdentity(path.getId());
		if(null != lPath)
		{
			// delete attributes
			int count = _pathMap.deleteAllAttributes(lPath);
			logger.debug("Deleted "+count+" attributes from path=" + lPath.getId());

			// delete metadata
			count = _pathMap.deletePath(lPath.getOid());
			if(count > 0)
			{
				  logger.debug("Deleted path="+lPath.getId());
				  returnValue = true;
			}
			else
			{
				  logger.error("Unable to delete path="+lPath.getId());				
			}

		}
		return returnValue;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.objectdefinitions.service.IServerDataServerDAO#getServerPaths(com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer)
	 */
	@Override
	public List<IPath> getServerPaths(IServer srvr)
	{
		List<IPath>lst = new ArrayList<IPath>();

		//First get the Local Server
		LocalServer local = _serverMap.selectByIdentity(srvr.getId());
		// An unknown server yields an empty list rather than null.
		List<LocalPath> localPaths = (null != local)?_pathMap.selectPathsByServer(_dto.getPathRelationship(local)):null;
		if(localPaths != null)
		{
			for(LocalPath lPath:localPaths)
			{
					IPath p = _dto.getPath(lPath);
					lst.add(p);
			}
		}
		return lst;
	}

	/**
	 * Inserts the attributes of a local server
	 * @param local
	 * @return true if every attribute was inserted, false otherwise
	 */
	public boolean createLocalServerAttributes(LocalServer local)
	{
		// Starts true and turns false on any attribute whose insert reports no rows, but the
		// remaining attributes are still inserted.
		boolean returnValue = true;
		int ca;

		//First the attributes
		List<LocalAttribute> lattrs = local.getAttributeMap();
		
		for (LocalAttribute localAttribute : lattrs)
		{
		
				// Each attribute is stamped with the server's oid, so the server row must already
				// exist.
				localAttribute.setId(local.getOid());
				ca = _serverMap.insertAttribute(localAttribute);
				if(ca <= 0)
				{
					returnValue = false;
				}
		}

		return returnValue;
	}

	public boolean createLocalPath(LocalServer local, LocalPath localPath)
	{
		// The result is true only if the path insert, every attribute insert and the link insert
		// each report rows; later steps still run after an earlier one fails.
		boolean returnValue = true;
		int cp;

		// Add Path
		cp = _pathMap.insertPath(localPath);
		if(cp <= 0)
		{
			returnValue = false;
		}

		// Add Path Attributes
		returnValue &= createLocalPathAttributes(localPath);

		// Add Server - Path Relation
		returnValue &= createLocalServerPathRelationship(local, localPath);

		return returnValue;
	}

	public boolean createLocalServerPathRelationship(LocalServer local, LocalPath localPath)
	{
		boolean returnValue = true;
		int cp;
		LocalServerPathRelationship rel = new LocalServerPathRelationship();
		// Both ids are oids, so the server and path rows must be inserted before the link.
		rel.setPathId(localPath.getOid());
		rel.setServerId(local.getOid());
		rel.setServerPathType("0");
		cp = _serverMap.insertServerPath(rel);
		if(cp <= 0)
		{
			returnValue = false;
		}
		return returnValue;
	}
	public boolean createLocalPathAttributes(LocalPath localPath)
	{
		boolean returnValue = true;
		int cp;
		//Now the attributes
		List<LocalAttribute> lpas = localPath.getAttributeMap();
		
		for (LocalAttribute localAttribute : lpas)
		{
			// Each attribute is keyed by the path's oid, so the path row must be inserted first.
			localAttribute.setId(localPath.getOid());
			cp = _pathMap.insertAttribute(localAttribute);
			if(cp <= 0)
			{
				returnValue = false;
			}
		}
		return returnValue;
	}

	@Override
	public <T extends IServer> T getServerById(Class<T> type, String id)
	{
		// Uses the same type filter as getServer(Class, IResourcePath), but for a single id with
		// no parent walk.
		IServer server = getServerById(id);
		if(server != null && type.isAssignableFrom(server.getClass())){
			return type.cast(server);
		}
		return null;
	}

	@Override
	public List<IServer> getServersByName(String name)
	{
		List<IServer>returnValue = new ArrayList<IServer>();
		List<LocalServer>dbServers = _serverMap.selectByName(name);
		// Same path loading as getServers, limited to rows matching the name.
		for (LocalServer server : dbServers)
		{
			server.setPathMap(_pathMap.selectPathsByServer(_dto.getPathRelationship(server)));
		}
		returnValue = _dto.getServers(dbServers);
		return returnValue;
	}

	@Override
	public <T extends IServer> List<T> getServersByName(Class<T> type, String name)
	{
		List<T> returnValue = new ArrayList<T>();
		// getServersByName already loads path maps; getServerPaths then sets the model paths with
		// one more lookup for each matching server.
		List<IServer> lst = getServersByName(name);
		if(lst != null)
		{
			for(IServer server:lst )
			{
				if(type.isAssignableFrom(server.getClass()))
				{
					T castServer = type.cast(server);
					server.setPaths(getServerPaths(server));
					returnValue.add(castServer);
				}
			}
		}
		return returnValue;
	}

	@Override
	public void testConnection(IResourcePath path) throws ClassNotFoundException,
			SQLException {
		// no connection test is performed
	}

	@Override
	public List<IServer> getServerConnections(IResourcePath serverPath) {
		throw new NotImplementedException();
	}

}
