/*
 * Creates and resolves LASR server beans and lightweight tag objects, and builds a SAS library
 * description for a stored LASR server. createObject and getObject dispatch on the type strings
 * "LASRServer" and "LASRTag". A tag records a name and a server reference. getResourcePath maps a
 * server to a flat path, and a tag to a path whose parent is the server's path from the object
 * factory manager. getSASLibrary loads the server and sets the SASIOLA engine, host, port, signer
 * and tag. The tag comes from the first LASRTag ancestor in the requested path, else the server
 * default. When a signer exists, it also writes pre-code of SAS options statements carrying
 * metadata connection details and credentials from the identity service.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ILASRServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Tag;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.factory.IServerBeanFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ILASRServerFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASLibraryObjectFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IdentityService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.UsernamePasswordUtil;

import java.util.List;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class LASRServerFactory implements ILASRServerFactory
{

    @Autowired
    private IServerDataService serverService;

    @Autowired
    private IObjectFactoryManager factoryManager;

    @Autowired
    private IdentityService identityService;

    @Autowired
    private IServerBeanFactory serverBeanFactory;

    @Autowired
    private ISASLibraryObjectFactory sasLibraryObjectFactory;

    public Object createObject(String type)
    {
        // Any type other than the two recognised names yields null.
        if ("LASRServer".equals(type))
        {
            return this.createNewLasrServer();
        }
        else if ("LASRTag".equals(type))
        {
            return this.createNewTag();
        }
        return null;
    }

    private Tag getTag(IResourcePath path, ILASRServer server)
    {
        // Scans the ancestors in the order getAllParents returns them and stops at the first one
        // typed "LASRTag". The result is null when none is a tag.
        List<IResourcePath> lst = path.getAllParents();
        if (lst != null && !lst.isEmpty())
        {
            for (IResourcePath r : lst)
            {
                if (StringUtils.equals("LASRTag", r.getType()))
                {
                    // we want the whole library path so we exit here
                    Tag t = this.createTag(r.getName(), null);
                    if (null != server)
                    {
                        // Here the tag's server reference is the plain server id, unlike
                        // getObject, which stores the server's resource path string.
                        t.setServerId(server.getId());
                    }

                    return t;
                }
            }
        }

        return null;
    }

    public Object getObject(IResourcePath path)
    {
        if (null == path)
        {
            return null;
        }

        // The server is looked up once for the whole path, and the tag branch uses it to fill the
        // tag's server reference.
        IServer server = serverService.getServer(path);

        if ("LASRServer".equals(path.getType()))
        {
            path.getId();
            // For a server path the result is the stored LASR server found by the typed lookup, or
            // null.
            return serverService.getServer(ILASRServer.class, path);
        }
        else if ("LASRTag".equals(path.getType()))
        {
            String name = path.getName();
            // A tag path with a null or empty name falls through to null.
            if (StringUtils.isNotEmpty(name))
            {
                // When no server matches the path, the tag is created with a null server
                // reference.
                String serverId = (server != null)
                    ? factoryManager.getResourcePath(server.getObjectType(), server).toString() : null;
                return this.createNewTag(name, serverId);
            }
        }
        return null;
    }

    private IServer getServer(String id)
    {
        // The stored reference string is parsed back into a resource path before the lookup.
        return serverService.getServer(ResourcePath.parse(id));
    }

    public IResourcePath getResourcePath(Object value)
    {

        if (value instanceof ILASRServer)
        {
            ILASRServer server = (ILASRServer) value;
            return new ResourcePath(server.getId(), server.getName(), server.getObjectType());
        }
        else if (value instanceof Tag)
        {
            Tag obj = (Tag) value;

            // The tag's stored server reference is resolved here so its path can be nested under
            // the server's path.
            IServer server = getServer(obj.getServerId());

            IResourcePath r = new ResourcePath();
            r.setName(obj.getName());
            r.setType(obj.getObjectType());

            // If the server cannot be found, the tag path has no parent and carries only name and
            // type.
            if (null != server)
            {
                IResourcePath serverPath = factoryManager.getResourcePath(server.getObjectType(), server);
                r.setParent(serverPath);
            }

            return r;
        }

        return null;
    }

    public IResourcePath getResourcePath(IResourcePath parentPath, Object object)
    {
        return this.getResourcePath(object);
    }

    public ILASRServer createLasrServer(String id)
    {
        // The other fields default to null, and the port to 0.
        return createLasrServer(id, null, null, 0, null);
    }

    public ILASRServer createLasrServer(String id, String name, String hostname, int port, String domain)
    {
        // The bean factory's "LASRServer" bean must implement ILASRServer for this cast.
        ILASRServer server = (ILASRServer) this.serverBeanFactory.getServerBeanInstance("LASRServer");
        server.setId(id);
        server.setName(name);
        server.setHostName(hostname);
        server.setPort(port);
        server.setAuthDomain(domain);
        return server;
    }

    public ILASRServer createNewLasrServer()
    {
        // The new server gets a random UUID id and leaves all other fields unset.
        return this.createLasrServer(UUID.randomUUID().toString());
    }

    public ILASRServer createNewLasrServer(String name, String hostname, int port, String domain)
    {
        return this.createLasrServer(UUID.randomUUID().toString(), name, hostname, port, domain);
    }

    public SASLibrary getSASLibrary(IResourcePath path)
    {
        ILASRServer server = serverService.getServer(ILASRServer.class, path);

        if (null == server)
        {
            return null;
        }

        SASLibrary library = this.sasLibraryObjectFactory.createNewSASLibrary();
        // The engine is always SASIOLA for these libraries.
        library.setEngine("SASIOLA");

        String host = server.getHostName();
        if (null != host)
        {
            library.addProperty("host", host);
        }

        int port = server.getPort();
        // Non-positive ports are omitted; 10010 would be added as "10010".
        if (port > 0)
        {
            library.addProperty("port", Integer.toString(port));
        }

        String signer = server.getSignerServicePath();
        if (StringUtils.isNotEmpty(signer))
        {
            library.addProperty("signer", signer);
        }

        Tag t = this.getTag(path, server);
        // A tag in the path overrides the default; for a path under tag "sales", "sales" is used
        // even if the server default is "hps".
        String tag = (null != t) ? t.getName() : server.getDefaultTag();
        if (StringUtils.isNotEmpty(tag))
        {
            library.addProperty("tag", tag);
        }

        // All the pre-code below, including credentials, is written only when a signer path is
        // set.
        if (StringUtils.isNotEmpty(signer))
        {
            // use the preCode for metadata credentials
            StringBuilder preCode = new StringBuilder();

            String sshUserId = server.getSshUserId();
            // Host key checking is enforced for this ssh command. The whole command, user ID
            // included, is quoted as one SAS string.
            if (StringUtils.isNotEmpty(sshUserId))
            {
                // user supplied a user ID for ssh
                preCode.append("options set=GRIDRSHCOMMAND="
                    + quoteSasString("/usr/bin/ssh -l " + sshUserId + " -o StrictHostKeyChecking=yes") + ";\n");
            }

            String metaserver = server.getMetadataServer();
            if (StringUtils.isNotEmpty(metaserver))
            {
                preCode.append("options metaserver=" + quoteSasString(metaserver) + ";\n");
            }

            int metaport = server.getMetadataPort();
            if (metaport > 0)
            {
                // The port is numeric and goes in unquoted, for example options metaport=1234;.
                preCode.append("options metaport=" + metaport + ";\n");
            }

            String repository = server.getMetadataRepository();
            if (StringUtils.isNotEmpty(repository))
            {
                preCode.append("options metarepository=" + quoteSasString(repository) + ";\n");
            }

            // The credentials are those stored for the server's auth domain, not for the current
            // user.
            SimpleIdentityInterface id = this.identityService.getIdentityByDomain(server.getAuthDomain());
            if (null != id)
            {
                // get user name
                String user = UsernamePasswordUtil.getUsername(id);
                if (StringUtils.isNotEmpty(user))
                {
                    preCode.append("options metauser=" + quoteSasString(user) + ";\n");
                }

                String pass = UsernamePasswordUtil.getPassword(id);
                if (StringUtils.isNotEmpty(pass))
                {
                    // The password is written into the pre-code text as a quoted SAS string.
                    preCode.append("options metapass=" + quoteSasString(pass) + ";\n");
                }
            }

            // set the precode if there are any entries
            if (preCode.length() > 0)
            {
                // With no options collected, the library's pre-code is left as the library factory
                // created it.
                library.setPreCode(preCode.toString());
            }
        }

        return library;
    }

    private static String quoteSasString(String value)
    {
        // Wraps the value in single quotes and doubles any inner quote, so it's becomes 'it''s'
        // and stays one SAS literal.
        return "'" + value.replace("'", "''") + "'";
    }

    public Tag createNewTag()
    {
        // Both no-argument tag creators produce a plain new Tag with no name or server.
        return this.createTag();
    }

    public Tag createNewTag(String name, String serverId)
    {
        return this.createTag(name, serverId);
    }

    public Tag createTag()
    {
        return new Tag();
    }

    public Tag createTag(String name, String serverId)
    {
        // The name and server reference are stored as given, including null.
        Tag t = createNewTag();
        t.setName(name);
        t.setServerId(serverId);
        return t;
    }
}
