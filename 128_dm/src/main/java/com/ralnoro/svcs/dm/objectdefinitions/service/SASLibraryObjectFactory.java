/*
 * Creates new SASLibrary objects and looks up existing ones, tying each library to a server
 * through resource paths built by the object factory manager. A new library takes the configured
 * workspace server's path string as its server id. Lookup finds the server from the path's parent,
 * or from the path itself, and asks the SASLibrary server data service for the library by server
 * path and id. Building a library's resource path goes the other way, parsing its server id and
 * setting the server's path as parent.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASLibraryObjectFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASServerDataService;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASWorkspaceServerFactory;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Object factory to create new SASLibrary objects or retrieve existing
 * SASLibraries.
 *
 */
public class SASLibraryObjectFactory implements ISASLibraryObjectFactory {

	@Autowired
	private IObjectFactoryManager factoryManager;

	@Autowired
	private IServerDataService serverService;
	
	@Resource(name = "dmSASServerDataService")
	private ISASServerDataService sasServerDataService;

    @Autowired
    private ISASWorkspaceServerFactory workspaceServerFactory;
    
	/**
	 * Only the type "SASLibrary" is created; every other type yields null.
	 */
	public Object createObject(String type) {
		if ("SASLibrary".equals(type)) {
			return createNewSASLibrary();
		}

		return null;
	}

	public Object getObject(IResourcePath path) {
		if (null == path) {
			return null;
		}

		IServer server = null;

		// The parent is treated as the server path when present; otherwise the path itself is
		// handed to the server service.
		if(path.getParent()!=null){
			server = serverService.getServer(path.getParent());
		} else {
			server = serverService.getServer(path);
		}
		
		// Any other type or an empty id returns null. If no server was found, the library is still
		// looked up with a null server id.
		if ("SASLibrary".equals(path.getType())) {
			String id = path.getId();
			
			// The library is looked up by id only
			if (StringUtils.isNotEmpty(id)) {
				String serverId = null;
				if(server!=null){
					serverId = factoryManager.getResourcePath(server.getObjectType(), server).toString();
				}
				return sasServerDataService.getSASLibraryById(serverId, id);	
			}
		}

		return null;
	}

	/**
	 * Returns null for anything that is not a SASLibrary. The parent is set only when the server
	 * id resolves to a server and the manager returns a path for it.
	 */
	public IResourcePath getResourcePath(Object value) {
		if (value instanceof SASLibrary) {
			SASLibrary library = (SASLibrary) value;

			IResourcePath libPath = new ResourcePath(library.getId(), library.getName(), library.getObjectType());

			IServer server = serverService.getServer(ResourcePath.parse(library.getServerId()));
			if (null != server) {
				IResourcePath serverPath = factoryManager.getResourcePath(server.getObjectType(), server);
				if (null != serverPath) {
					libPath.setParent(serverPath);
				}
			}

			return libPath;
		}

		return null;
	}

	/**
	 * The given parent path is ignored; the parent comes from the library's own server id.
	 */
	public IResourcePath getResourcePath(IResourcePath parentPath, Object object) {
		return getResourcePath(object);
	}

	@Override
	public SASLibrary createNewSASLibrary() {
		SASLibrary library = new SASLibrary();

		// With no configured server, the server id stays unset.
		ISASWorkspaceServer server = workspaceServerFactory.getConfiguredServer();
        if (null != server) {
          IResourcePath serverPath = factoryManager.getResourcePath(server.getObjectType(), server);
          library.setServerId(serverPath.toString());
        }

		return library;
	}

	/**
	 * The serverId argument overwrites the default that createNewSASLibrary assigned from the
	 * configured server.
	 */
	public SASLibrary createSASLibrary(String id, String name, String serverId) {
		SASLibrary t = createNewSASLibrary();
		t.setId(id);
		t.setName(name);
		t.setServerId(serverId);
		return t;
	}
	
}
