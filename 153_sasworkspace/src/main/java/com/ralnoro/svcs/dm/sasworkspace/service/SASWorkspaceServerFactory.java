/*
 * Creates and looks up SAS workspace server objects and resolves SAS libraries that belong to
 * them. getWorkspaceServers copies the stored servers from the server data service, and
 * getConfiguredServer picks the one whose name equals a user preference. Every create path ends in
 * the five-argument createWorkspaceServer, which takes a fresh object from the Spring application
 * context and fills it in, so setApplicationContext must have run before any server is created.
 * getSASLibrary first finds the server for a path, then asks the object factory manager for the
 * library beneath it.
 */
package com.ralnoro.svcs.dm.sasworkspace.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASWorkspaceServerFactory;
import com.ralnoro.svcs.prefs.client.SASPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.util.StringUtils;

/**
 * Implementation for creation and access of SAS Workspace Servers.
 *
 */
public class SASWorkspaceServerFactory implements ISASWorkspaceServerFactory, ApplicationContextAware {

    @Autowired
    private IServerDataService serverService;
    @Autowired
    private IObjectFactoryManager objectFactory;
    @Autowired
    @Qualifier("dmPropBackPreferencesService")
    private SASPreferences preferencesService;

    /**
     * Stays null until Spring calls setApplicationContext; any create method used before that
     * fails with a NullPointerException.
     */
    private ApplicationContext appContext;

    @Override
    public ISASWorkspaceServer getConfiguredServer() {
        List<ISASWorkspaceServer> servers = getWorkspaceServers();
        if (null != servers && !servers.isEmpty()) {
            // A null default means that with no preference set, nothing matches and null is
            // returned; if several servers share the name, the first in list order wins.
            String configuredWorkspaceServerName = preferencesService.getPreference("DL_PREFERRED_SAS_WORKSPACE_SERVER", null);
            for (ISASWorkspaceServer server : servers) {
                if (configuredWorkspaceServerName != null && configuredWorkspaceServerName.equals(server.getName())) {
                    return server;
                }
            }
        }
        // Reached when there are no servers, no preference, or no name match.
        return null;
    }


    public List<ISASWorkspaceServer> getWorkspaceServers() {
        // Always returns a new, non-null list, even when the service returns null, so callers can
        // iterate it and change it without touching the service's list.
        List<ISASWorkspaceServer> lst = new ArrayList<>();
        List<ISASWorkspaceServer> servers = serverService.getServersByType(ISASWorkspaceServer.class);
        if (null != servers) {
            lst.addAll(servers);
        }
        return lst;
    }

    public ISASWorkspaceServer createNewWorkspaceServer(String name, String host, int port, String domain) {
        // The id is a random UUID string, so each call yields a distinct id.
        return createWorkspaceServer(name, UUID.randomUUID().toString(), host, port, domain);
    }

    public ISASWorkspaceServer createWorkspaceServer(String name, String id, String host, int port, String domain) {
        ISASWorkspaceServer sp = appContext.getBean(ISASWorkspaceServer.class);
        sp.setName(name);
        sp.setId(id);
        sp.setHostName(host);
        sp.setPort(port);
        sp.setAuthDomain(domain);
        return sp;
    }

    public ISASWorkspaceServer createNewWorkspaceServer(String name) {
        return createWorkspaceServer(name, UUID.randomUUID().toString());
    }

    public ISASWorkspaceServer createWorkspaceServer(String name, String id) {
        // Defaults: no host name, port 8591 and auth domain "DefaultAuth".
        return createWorkspaceServer(name, id, null, 8591, "DefaultAuth");
    }

    /**
     * Creates an object on a given factory type.
     *
     * @param type The type of object to create.
     *
     * @return The object that can be added to the system.
     */
    @Override
    public ISASWorkspaceServer createObject(String type) {
        // The type argument is not used; the result is a server with an empty name and a random
        // id.
        return createNewWorkspaceServer("");
    }

    @Override
    public ISASWorkspaceServer getObject(IResourcePath path) {
        String id = path.getId();
        // The server starts with a random id, which is replaced only when the path carries one; a
        // path without an id keeps the random UUID.
        ISASWorkspaceServer server = createNewWorkspaceServer(path.getName());
        if (id != null) {
            server.setId(id);
        }
        server.setName(path.getName());
        return server;
    }

    public IResourcePath getResourcePath(Object value) {
        if (value instanceof ISASWorkspaceServer) {
            ISASWorkspaceServer s = (ISASWorkspaceServer) value;
            // Only workspace server values get a path built from their id, name and object type;
            // anything else, including null, gives null.
            return new ResourcePath(s.getId(), s.getName(), s.getObjectType());
        }
        return null;
    }

    public IResourcePath getResourcePath(IResourcePath parentPath, Object object) {
        // The parent path is ignored; the result depends only on the object.
        return getResourcePath(object);
    }

    public SASLibrary getSASLibrary(IResourcePath path) {
        ISASWorkspaceServer server = serverService.getServer(ISASWorkspaceServer.class, path);
        if (null == server) {
            return null;
        }
        // The server's own resource path serves as the library's parent.
        IResourcePath parent = objectFactory.getResourcePath(server.getObjectType(), server);
        // This changes the caller's path object, and only for a SASLibrary path that has no parent
        // yet.
        if ("SASLibrary".equals(path.getType()) && path.getParent() == null) {
            path.setParent(parent);
        }
        SASLibrary library = objectFactory.getObject(path, SASLibrary.class);
        // A library with an empty server id is given the server path's string form.
        if (library != null && StringUtils.isEmpty(library.getServerId())) {
            library.setServerId(parent.toString());
        }
        return library;
    }

    /* (non-Javadoc)
     * @see org.springframework.context.ApplicationContextAware#setApplicationContext(org.springframework.context.ApplicationContext)
     */
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.appContext = applicationContext;
    }
}
