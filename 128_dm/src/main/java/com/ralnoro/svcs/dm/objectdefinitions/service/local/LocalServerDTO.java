package com.ralnoro.svcs.dm.objectdefinitions.service.local;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.BasePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.BaseServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IPath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 *
 * Local implementations of GIF objets
 *
 */
public class LocalServerDTO
{
    @Autowired
    private IObjectFactoryManager factory;


    /**
     * Converts an {@link IServer} to a {@link LocalServer}
     * @param external
     * @return
     */
    public LocalServer getLocalServer(IServer external)
    {	LocalServer ret = new LocalServer();
    	ret.setId(external.getId());
    	ret.setName(external.getName());
    	ret.setHostName(external.getHostName());
    	ret.setPort(external.getPort());
    	ret.setAuthDomain(external.getAuthDomain());
		ret.setDescription(external.getDescription());
		ret.setObjectType(external.getObjectType());
		// Copy over attributes
		Map<String,String> props = external.getProperties();
   		// getProperties must not return null; each entry is copied through addAttribute.
   		for(String key:props.keySet()){
   			ret.addAttribute(key, props.get(key));
   		}	
		// Find the servers and paths and convert the paths
		List<IPath> paths = external.getPaths();
		// With no paths, setPathMap is not called and the path list stays empty.
		if(null!=paths && paths.size()>0){
			List<LocalPath> lpaths = new ArrayList<LocalPath>();
			for(IPath p:paths){
				lpaths.add(this.getLocalPath(p));				
			}
			ret.setPathMap(lpaths);
		}
		return ret;
    }
    
    /**
     * Converts a List of servers of type {@link LocalServer} to {@link List<IServer>}
     *
     * @param dbServers local server list
     *
     * @return servers
     */
    public List<IServer> getServers(List<LocalServer> dbServers)
    {

        List<IServer> returnValue = new ArrayList<IServer>();
        // dbServers must not be null. Servers for which no object is built are skipped.
        for (LocalServer dbs : dbServers)
        {
        	IServer srvr = loadIServerClass(dbs);
            if(null != srvr){
	            returnValue.add(srvr);
	            this.populateServer(dbs, srvr);
            }
        }
        return returnValue;
    }
    
    private void populateServer(LocalServer dbs, IServer srvr) {
        srvr.setId(dbs.getId());
        srvr.setAuthDomain(dbs.getAuthDomain());
        srvr.setAuthType(dbs.getAuthType());
        srvr.setHostName(dbs.getHostName());
        srvr.setName(dbs.getName());
        srvr.setPort(dbs.getPort());
        srvr.setDescription(dbs.getDescription());
        // Object type is not copied here; getResourcePath below uses whatever type the built
        // server reports, after all other fields and paths are set.
        srvr.setProperties(dbs.getProperties());
        List<LocalPath> pt=dbs.getPathMap(); 
        for(LocalPath localPath : pt){
        	srvr.addPath(this.getPath(localPath));
        }
        srvr.setResourcePath(factory.getResourcePath(srvr.getObjectType(), srvr));
    }
    
    private void populatePath(LocalPath localPath, IPath bp){

        bp.setId(localPath.getId());
        bp.setName(localPath.getName());
        bp.setPath(localPath.getPath());
        bp.setServerId(localPath.getServerId());
        bp.setProperties(localPath.getProperties());
        

    }
    /**
     * Method that uses the factory manager to find the IServer that
     * can work with this server.
     *
     * @param dbs server for proccesing
     *
     * @return new IServer
     */
    protected IServer loadIServerClass(LocalServer dbs)
    {	IServer returnValue;
    	String objectType = dbs.getObjectType();

        // Types without a registered factory fall back to a plain BaseServer rather than being
        // dropped.
        if (!factory.hasFactory(objectType))
        {
        	returnValue =new BaseServer();
        }
        else{
        	returnValue= factory.getObjectByType(objectType, IServer.class);
        }
        return returnValue;
        
        
    }
    /**
     * Method that uses the factory manager to find the IPath that
     * can work with this Path.
     *
     * @param dbs path for proccesing
     *
     * @return new IPath
     */
    private IPath loadIPathClass(LocalPath dbs)
    {	IPath returnValue;
    	String objectType = dbs.getObjectType();

        if (!factory.hasFactory(objectType))
        {
        	returnValue =new BasePath();
        }
        else{
        	returnValue= factory.getObjectByType(objectType, IPath.class);
        }
        return returnValue;
    }
    /**
     * Converts an {@link IPath} to a {@link LocalPath}
     * @param path
     * @return
     */
    public LocalPath getLocalPath(IPath path)
    {	LocalPath ret = new LocalPath();
    	ret.setId(path.getId());
    	ret.setName(path.getName());
    	ret.setServerId(path.getServerId());
    	// path.getType() must not be null; only its text is stored, and the LocalPath keeps its
    	// default FOLDER type.
    	ret.setDataTypeString(path.getType().toString());
    	ret.setPath(path.getPath());
    	// A null property map leaves the path with no attributes.
    	ret.setProperties(path.getProperties());
    	ret.setObjectType(path.getObjectType());
		return ret;		
    }
    /**
     * creates the relationship object between a path and a server
     * @param server
     * @return
     */
    public LocalServerPathRelationship getPathRelationship(LocalServer server){
    	LocalServerPathRelationship r = new LocalServerPathRelationship();
    	if(null!=server){
    		r.setServerId(server.getOid());
    	}
    	return r;
    }
    /**
     * Convert a {@link LocalPath} to an {@link IPath}
     * @param lsrvr
     * @return
     */
    public IPath getPath(LocalPath lsrvr){
    	IPath srvr = loadIPathClass(lsrvr);
    	if(null!=srvr)
    		this.populatePath(lsrvr, srvr);
    	
        return srvr;
    }
    /**
     * Convert a {@link List<LocalPath>} to a List<IPath>
     * @param lst
     * @return
     */
    public List<IPath> getPaths(List<LocalPath> lst){
    	List<IPath> paths = new ArrayList<IPath>();
    	for(LocalPath local:lst){
    		paths.add(this.getPath(local));
    	}
    	return paths;
    }
    
    /**
     * Convert a {@link LocalServer} to an {@link IServer}
     * @param lsrvr
     * @return
     */
    public IServer getServer(LocalServer lsrvr){
    		IServer srvr = null != lsrvr ? loadIServerClass(lsrvr) : null;
    		if(null!=srvr)
    			this.populateServer(lsrvr, srvr);
    	
        return srvr;
    }
    
    /**
     * Unlike getLocalServer, this replaces all attributes at once and leaves both path lists
     * untouched.
     */
    public void updateLocalServer(IServer external,LocalServer ret)
    {	ret.setId(external.getId());
    	ret.setName(external.getName());
    	ret.setHostName(external.getHostName());
    	ret.setPort(external.getPort());
    	ret.setAuthDomain(external.getAuthDomain());
		ret.setDescription(external.getDescription());
		ret.setProperties(external.getProperties());
		ret.setObjectType(external.getObjectType());
    }
}
