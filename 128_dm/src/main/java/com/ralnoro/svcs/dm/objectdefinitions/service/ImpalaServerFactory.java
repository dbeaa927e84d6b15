/*
 * Builds Impala server beans on top of the JDBC server factory and maps them to and from resource
 * paths. Every Impala instance comes from createServerImpl, which asks the parent for a bean of
 * type "ImpalaServer". The parent gives it a random UUID id and a placeholder resolver from this
 * class's override. createServerImpl then copies the security settings from the Hadoop
 * configuration service. The public create methods add host, domain or a caller id on top of that.
 * getObject finds a stored server by id first, then by name, and getResourcePath does the reverse.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dm.hadoop.spi.service.IHadoopConfigurationService;
import com.ralnoro.svcs.dm.hadoop.spi.service.IImpalaServerFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IImpalaServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IJdbcServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ImpalaServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.util.IStringPlaceholderResolver;
import com.ralnoro.svcs.dm.shared.services.util.ImpalaServerStringPlaceholderResolver;
import com.ralnoro.svcs.dm.shared.util.IdentityUtils;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class ImpalaServerFactory extends JdbcServerFactory implements IImpalaServerFactory
{

    @Autowired
    private IServerDataService serverService;

    @Autowired
    protected IHadoopConfigurationService hadoopConfigService;

    @Resource(name = "dmIdentityUtils")
    private IdentityUtils identityUtils;

    @Autowired
    private UserSessionFactory usf;

    public IImpalaServer createNewServer(String host, String domain)
    {
        // Going through createServerImpl means even a host-and-domain server gets the security
        // settings and a generated id.
        IImpalaServer server = createServerImpl();
        server.setHostName(host);
        server.setAuthDomain(domain);

        return server;
    }
    
    public IImpalaServer createServer(String id, String host, String domain)
    {
        // The id given here replaces the random UUID that createNewServer assigned.
        IImpalaServer server = createNewServer(host,domain);
        server.setId(id);
        
        return server;
    }

    /**
     * This method is used to create a new {@link IImpalaServer} object and populates its properties from the hadoop
     * configuration for secure clusters as necessary.
     * 
     * @return A {@link IImpalaServer} object with the necessary secure attribute values, if secure
     */
    protected IImpalaServer createServerImpl()
    {
        // The parent's type-specific path supplies both a fresh UUID id and the resolver from this
        // class's createPlaceholderResolver.
        IImpalaServer server = (ImpalaServer) this.createNewJdbcServer("ImpalaServer");

        // add the security info
        boolean isSecure = this.hadoopConfigService.isSecure();
        server.setSecure(isSecure);
        if (isSecure)
        {
            String realm = this.hadoopConfigService.getHivePrincipalRealm();
            // A null or empty realm leaves the bean's default realm untouched, while the principal
            // below is copied as returned.
            if (StringUtils.isNotEmpty(realm))
            {
                server.setDefaultRealm(realm);
            }
            server.setPrincipal(this.hadoopConfigService.getImpalaPrincipal());
        }

        return server;
    }

    public IImpalaServer createNewServer()
    {
        return createServerImpl();
    }

    public IImpalaServer createServer(String id)
    {
        IImpalaServer server = createServerImpl();
        // This overwrites the generated UUID, so the caller's id is the one that stays.
        server.setId(id);
        return server;
    }

    
    @Override
    protected IStringPlaceholderResolver createPlaceholderResolver(IJdbcServer server)
    {
        // When reached through createServerImpl, the bean here is the one created for
        // "ImpalaServer".
        IImpalaServer impalaServer = (IImpalaServer) server;
        return new ImpalaServerStringPlaceholderResolver(impalaServer, identityUtils, usf);
    }
    
    @Override
    public IImpalaServer createObject(String type)
    {
        return createNewServer();
    }

    @Override
    public IImpalaServer getObject(IResourcePath path)
    {
        // If the path has neither an id nor a name, the result is null, the same as for a null
        // path.
        if (null == path)
        {
            return null;
        }

        String id = path.getId();
        // An id takes precedence: when a path carries both id and name, the name is never
        // consulted.
        if (null != id)
        {
            return serverService.getServerById(IImpalaServer.class, id);
        }

        if (null != path.getName())
        {
            List<IImpalaServer> lst = serverService.getServersByName(IImpalaServer.class, path.getName());
            // If several servers share the name, the first in the service's list wins; an empty or
            // null list yields null.
            return null != lst && !lst.isEmpty() ? lst.get(0) : null;
        }

        return null;
    }

    @Override
    public IResourcePath getResourcePath(Object value)
    {
        if (value instanceof IImpalaServer)
        {
            IImpalaServer server = (IImpalaServer) value;
            // The path is flat (no parent), built from the server's id, name and object type.
            return new ResourcePath(server.getId(), server.getName(), server.getObjectType());
        }

        return null;
    }

    @Override
    public String getConnectionString(IJdbcServer server)
    {
        // A null server gives null; otherwise the text comes from the server's own
        // getConnectionString.
        if (null != server)
        {
            IImpalaServer impala = (IImpalaServer) server;
            return server.getConnectionString();
        }
        return null;
    }
    
    @Override
    public String getConnectionString(IJdbcServer server, String user, String password)
    {
        // The result is the same as the two-argument form, the server's own connection string or
        // null.
        if (null != server)
        {
            IImpalaServer impala = (IImpalaServer) server;
            return server.getConnectionString();
        }
        return null;
    }

}
