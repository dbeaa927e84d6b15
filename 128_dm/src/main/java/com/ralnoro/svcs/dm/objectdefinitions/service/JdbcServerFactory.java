/*
 * Creates JDBC server beans, maps them to resource paths, and turns a stored JDBC server into a
 * SAS library description. Every bean is made in getServerInstance, which asks the server bean
 * factory for the given type name and then attaches a placeholder resolver from
 * createPlaceholderResolver, which subclasses override. The create methods differ only in whether
 * the id is a random UUID or supplied, and whether the type is given or fixed to "JdbcServer".
 * getSASLibrary loads the server through the server data service and fills library properties in
 * order: host, port, schema, then either credentials or the auth domain, then advanced options.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IJdbcServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.factory.IServerBeanFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IJdbcServerFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASLibraryObjectFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.util.IStringPlaceholderResolver;
import com.ralnoro.svcs.dm.shared.services.util.JdbcServerStringPlaceholderResolver;
import com.ralnoro.svcs.dm.shared.spi.IDMFedRestFactory;
import com.ralnoro.svcs.dm.shared.util.IdentityUtils;

import java.util.Map;
import java.util.UUID;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class JdbcServerFactory implements IJdbcServerFactory
{

    @Autowired
    private IServerDataService serverService;

    @Autowired
    private IDMFedRestFactory fedRestFactory;

    @Autowired
    private IServerBeanFactory serverBeanFactory;

    @Autowired
    private ISASLibraryObjectFactory sasLibraryObjectFactory;

    @Resource(name = "dmIdentityUtils")
    private IdentityUtils identityUtils;

    @Autowired
    private UserSessionFactory usf;

    public IJdbcServer createNewJdbcServer(String host, String domain)
    {
        // A random UUID becomes the id, and the type is always "JdbcServer".
        return createJdbcServer(UUID.randomUUID().toString(), host, domain);
    }

    public IJdbcServer createJdbcServer(String id, String host, String domain)
    {
        IJdbcServer server = createJdbcServer(id);
        server.setHostName(host);
        server.setAuthDomain(domain);
        return server;

    }

    
    public IJdbcServer createJdbcServer(String id, String host, String domain, String type)
    {
        // createNewJdbcServer already set a random UUID, which the caller's id replaces inside the
        // null check.
        IJdbcServer server = createNewJdbcServer(type);
        if (server != null)
        {
            server.setId(id);
            server.setHostName(host);
            server.setAuthDomain(domain);
        }
        return server;

    }

    public IJdbcServer createNewJdbcServer(String type)
    {
        IJdbcServer server = null;

        // A null type falls back to "JdbcServer", so getObject on an untyped path still yields a
        // plain JDBC bean.
        if (type == null)
        {
            server = getServerInstance("JdbcServer");
        }
        else
        {
            server = getServerInstance(type);
        }

        if (server != null)
        {
            // Each bean from this path gets a fresh UUID, and callers that have their own id
            // overwrite it afterwards.
            server.setId(UUID.randomUUID().toString());
        }

        return server;
    }

    public IJdbcServer createNewJdbcServer()
    {
        return createJdbcServer(UUID.randomUUID().toString());
    }

    public IJdbcServer createJdbcServer(String id)
    {
        // The type is fixed here regardless of any subclass, and the resolver still comes from the
        // overridable createPlaceholderResolver.
        IJdbcServer server = getServerInstance("JdbcServer");
        server.setId(id);

        return server;
    }

    protected IJdbcServer getServerInstance(String type)
    {
        // Whatever the bean factory returns for the type name must implement IJdbcServer for this
        // cast to pass.
        IJdbcServer server = (IJdbcServer) serverBeanFactory.getServerBeanInstance(type);

        // The resolver is made only after the bean exists because it is built around that server;
        // subclasses hook in here.
        server.setPlaceholderResolver(this.createPlaceholderResolver(server));
        return server;
    }

    protected IStringPlaceholderResolver createPlaceholderResolver(IJdbcServer server)
    {
        return new JdbcServerStringPlaceholderResolver<IJdbcServer>(server, identityUtils, usf);
    }

    @Override
    public IJdbcServer createObject(String type)
    {
        // Dispatches by type name, so the returned bean gets a new random id.
        return this.createNewJdbcServer(type);
    }

    @Override
    public IJdbcServer getObject(IResourcePath path)
    {
        // Nothing is read from storage: a new bean of the path's type is built, and the path's id
        // and name are copied onto it. With a null id the random UUID remains.
        String id = path.getId();
        String type = path.getType();
        IJdbcServer server = createNewJdbcServer(type);
        if (id != null)
        {
            server.setId(id);
        }
        server.setName(path.getName());

        return server;
    }

    public IResourcePath getResourcePath(Object value)
    {
        if (value instanceof IJdbcServer)
        {
            IJdbcServer server = (IJdbcServer) value;
            return new ResourcePath(server.getId(), server.getName(), server.getObjectType());
        }

        return null;
    }

    public IResourcePath getResourcePath(IResourcePath parentPath, Object object)
    {
        // The parent path is not used; the result depends only on the object.
        return this.getResourcePath(object);
    }

    public SASLibrary getSASLibrary(IResourcePath path)
    {
        // Returns null when the service finds no JDBC server for the path.
        IJdbcServer server = serverService.getServer(IJdbcServer.class, path);

        if (null == server)
        {
            return null;
        }

        SASLibrary library = this.sasLibraryObjectFactory.createNewSASLibrary();

        String host = server.getHostName();
        if (null != host)
        {
            library.addProperty("host", host);
        }

        int port = server.getPort();
        // A port of zero or below is left out; 5432 would be added as the string "5432".
        if (port > 0)
        {
            library.addProperty("port", Integer.toString(port));
        }

        // The schema name comes from the path through the federation REST factory, and is left out
        // when none is found.
        Schema schema = this.fedRestFactory.getSchemaFromPath(path);
        if (null != schema)
        {
            library.addProperty("schema", schema.getName());
        }

        // if useAuthDomain is set then pass the auth domain,
        // otherwise look up the user and password and pass them
        boolean useAuthDomain = this.identityUtils.getUseAuthDomain();
        if (!useAuthDomain) // Pass user and password
        {
            // Credentials are looked up for the current local user, using the server's auth domain
            // and auth type.
            SimpleIdentityInterface id = this.identityUtils.getUsernameAndPassword(this.usf.getLocalUser(),
                                                                                   server.getAuthDomain(), true, false,
                                                                                   server.getAuthType());
            if (null != id)
            {
                // A user or password that is null or empty is not added, so a partial identity
                // adds only what it has.
                String user = (String) id.getPrincipal();
                if (StringUtils.isNotEmpty(user))
                {
                    library.addProperty("user", user);
                }

                String pass = (String) id.getCredential();
                if (StringUtils.isNotEmpty(pass))
                {
                    library.addProperty("pwd", pass);
                }
            }
        }
        else
        {
            // With auth-domain mode on, only the domain name is passed, and no user or password is
            // looked up.
            library.addProperty("AuthDomain", server.getAuthDomain());
        }

        // add the advanced library properties
        Map<String, String> advOpts = server.getAdvancedLibraryProperties();

        if (null != advOpts)
        {
            // Advanced options are added last, after all the built-in keys, so any key they share
            // goes through addProperty after the built-in value.
            for (Map.Entry<String, String> opt : advOpts.entrySet())
            {
                library.addProperty(opt.getKey(), opt.getValue());
            }
        }

        return library;
    }

    public String getConnectionString(IJdbcServer server)
    {
        if (null != server)
        {
            // Null in gives null out; otherwise the server produces its own connection string.
            return server.getConnectionString();
        }

        return null;
    }
    
    public String getConnectionString(IJdbcServer server, String user, String password)
    {
        if (null != server)
        {
            // The user and password arguments do not enter the result; it matches the one-argument
            // form.
            return server.getConnectionString();
        }

        return null;
    }

}
