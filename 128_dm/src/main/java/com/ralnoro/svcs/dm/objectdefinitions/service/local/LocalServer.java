/*
 * Holds a server's stored connection details (host, port, authentication domain and type,
 * description, object type) on top of the inherited attribute list, and keeps paths in two
 * separate lists. The IPath list backs the IServer path methods. The LocalPath list is filled
 * through setPathMap and is read by LocalServerDTO when it converts this server to an IServer.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service.local;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IPath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A DataBase store representation of a server
 *
 */
public class LocalServer extends LocalDatabaseObjectWAttributes implements IServer
{

    private static final long serialVersionUID = 4886533693892796824L;
    
    private String _description;
    private String _hostName;
    private String _authDomain;
    private int _port;
    private String _type;
    /**
     * Stays null until addPath or setPaths runs, so getPaths can return null and removePath needs
     * one of those calls first.
     */
    private List<IPath> _paths;
    private IResourcePath _resourcePath;
    private String _authType;
    /**
     * Separate from _paths, and no code here copies entries between the two lists.
     */
    private List<LocalPath> _serverPaths=new ArrayList<LocalPath>();
	
	@Override
	public void addPath(IPath path) {
		if (_paths == null) {
			_paths = new ArrayList<IPath>();
		}
		_paths.add(path);
	}

	@Override
	public void setAuthType(String type) {
		_authType = type;
	}

	public String getAuthType() {
		return _authType;
	}

	@Override
	public String getAuthDomain() {
		return _authDomain;
	}

	@Override
	public String getDescription() {
		return _description;
	}

	@Override
	public String getHostName() {
		return _hostName;
	}

	@Override
	public List<IPath> getPaths() {
		return _paths;
	}

	@Override
	public int getPort() {
		return _port;
	}

	public void removePath(IPath path) {
		_paths.remove(path);
	}

	@Override
	public void setAuthDomain(String domain) {
		_authDomain = domain;

	}

	@Override
	public void setDescription(String desc) {
		_description = desc;

	}

	@Override
	public void setHostName(String host) {
		_hostName = host;

	}

	@Override
	public void setPaths(List<IPath> paths) {
		_paths = paths;

	}

	@Override
	public void setPort(int port) {
		_port = port;
	}

    /**
     * Copies the entries into the owned list under the same lock as the inherited attribute
     * methods. A null argument returns false and keeps the current paths, and an empty list clears
     * them.
     */
    public boolean setPathMap(List<LocalPath> paths){
    	if(null==paths){
			return false;
		}
    	synchronized (this)
        {
    		_serverPaths.clear();
    		if(paths.size()>0){
    			_serverPaths.addAll(paths);
    		}
        }
    	
    	return true;
    }
    public List<LocalPath> getPathMap(){
    	// Returns the live list, so changes made by the caller alter this server's paths.
    	return _serverPaths;
    }

    public void setObjectType(String type)
    {
        _type = type;
    }
    
    @Override
    public String getObjectType()
    {
        return _type;
    }

    public Map<String, String> getAdvancedLibraryProperties()
    {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public String getDataServiceBeanName()
    {
        return null;
    }
	public IResourcePath getResourcePath() {
		return _resourcePath;
	}

	@Override
	public void setResourcePath(IResourcePath resourcePath) {
		_resourcePath = resourcePath;
	}

}
