/*
 * Creates workspace sessions and keeps the two ways a client gets one back later. A creating call
 * first checks the logical name. It accepts the configured name outright; for any other name it
 * asks the metadata whether that logical server has a server at this factory's host and port. It
 * then requires an authenticated, non-anonymous caller and opens a connection with that caller's
 * name and credentials. The setters configure the factory and are expected to run before any
 * workspace is made. Disconnected workspaces wait in a concurrent map until reconnect takes them
 * out, and stored ones are left to the drop box.
 */
package com.ralnoro.svcs.workspace.impl;

import com.ralnoro.entities.GUID;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.iom.SAS.IWorkspaceHelper;
import com.ralnoro.iom.SAS.WorkspaceServer;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.ServerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.client.MissingIdentityForDomainException;
import com.ralnoro.svcs.authentication.client.MissingIdentityForDomainInfo;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.DropBox;
import com.ralnoro.svcs.information.util.LogicalServerUtils;
import com.ralnoro.svcs.resultsetviewing.impl.ServerResultSetViewingServiceInterface;
import com.ralnoro.svcs.workspace.client.ConnectionExceptionHolder;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.workspace.client.WorkspaceFactoryServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.types.ExceptionType;
import com.ralnoro.svcs.workspace.client.types.ODSEventsProfile;
import com.ralnoro.svcs.workspace.client.types.WorkspaceFactoryServiceInfo;
import com.ralnoro.svcs.workspace.client.types.WorkspaceOptions;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;
import org.springframework.security.authentication.AuthenticationTrustResolver;
import org.springframework.security.authentication.AuthenticationTrustResolverImpl;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Makes the workspaces of the workspace service: a session of the workspace server of a logical
 * name (its own, or that of a logical server of the metadata whose server is at its host and port),
 * opened as the calling user, who must be signed in (an anonymous caller has no identity for
 * the server's authentication domain). Disconnected workspaces wait here for their reconnect; stored ones wait in
 * the drop box. It is published to remote callers (the clients of the SOAP endpoints among them).
 */
@Publishable
public class WorkspaceFactoryServiceImpl implements WorkspaceFactoryServiceInterface
{
    private static final Logger LOGGER = Logger.getLogger(WorkspaceFactoryServiceImpl.class);

    private static final AuthenticationTrustResolver TRUST_RESOLVER = new AuthenticationTrustResolverImpl();

    /**
     * Fixed per factory instance; only getInfo reports it.
     */
    private final String _id = GUID.newGUID();

    private String logicalName;
    private String host;
    private int port;
    private String authenticationDomain;
    private DropBox dropBox;
    private UserContextInterface metadataUser;
    private ServerResultSetViewingServiceInterface resultSetViewingService;

    /**
     * Keyed by the URI that disconnected hands out. Being concurrent, it lets registering and
     * reclaiming run from different threads without a lock.
     */
    private final Map<String, WorkspaceServiceImpl> disconnected = new ConcurrentHashMap<String, WorkspaceServiceImpl>();

    /** The name of the logical workspace server that newWorkspace connects to. */
    public void setLogicalName(String logicalName)
    {
        this.logicalName = logicalName;
    }

    public void setHost(String host)
    {
        this.host = host;
    }

    public void setPort(int port)
    {
        this.port = port;
    }

    public void setAuthenticationDomain(String authenticationDomain)
    {
        this.authenticationDomain = authenticationDomain;
    }

    /** The result-set viewing service that takes in the JDBC connections of the workspaces' data services. */
    public void setResultSetViewingService(ServerResultSetViewingServiceInterface resultSetViewingService)
    {
        this.resultSetViewingService = resultSetViewingService;
    }

    ServerResultSetViewingServiceInterface getResultSetViewingService()
    {
        return resultSetViewingService;
    }

    public void setDropBox(DropBox dropBox)
    {
        this.dropBox = dropBox;
    }

    /** The user who finds the logical servers of the metadata. */
    public void setMetadataUser(UserContextInterface metadataUser)
    {
        this.metadataUser = metadataUser;
    }

    @Override
    public WorkspaceFactoryServiceInfo getInfo()
    {
        WorkspaceFactoryServiceInfo info = new WorkspaceFactoryServiceInfo();
        info.setID(_id);
        return info;
    }

    @Override
    public WorkspaceServiceInterface newWorkspace() throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder,
            MissingIdentityForDomainException, ConnectionExceptionHolder
    {
        return newWorkspaceByLogicalName(logicalName);
    }

    @Override
    public WorkspaceServiceInterface newWorkspaceByLogicalName(String name) throws GeneralServiceExceptionHolder,
            IllegalArgumentExceptionHolder, MissingIdentityForDomainException, ConnectionExceptionHolder
    {
        return connect(name, null);
    }

    @Override
    public WorkspaceServiceInterface newWorkspaceWithOptions(WorkspaceOptions options) throws GeneralServiceExceptionHolder,
            IllegalArgumentExceptionHolder, MissingIdentityForDomainException, ConnectionExceptionHolder
    {
        // A null options object, or a null or empty logical name in it, falls back to the
        // configured name. Options with name "" connect to logicalName, while options with name
        // "Other" go through the check in connect for "Other".
        String name = options == null || options.getLogicalName() == null || options.getLogicalName().isEmpty() ? logicalName
                : options.getLogicalName();
        // Without options there is no ODS events profile, so the workspace starts with null.
        return connect(name, options == null ? null : options.getODSEventsProfile());
    }

    @Override
    public WorkspaceServiceInterface reconnect(String reconnectURI) throws ConnectionExceptionHolder
    {
        // remove makes each URI good for one reconnect only, so a second call with the same URI
        // finds nothing and fails. The null check is needed because ConcurrentHashMap throws
        // NullPointerException for a null key.
        WorkspaceServiceImpl workspace = reconnectURI == null ? null : disconnected.remove(reconnectURI);
        if (workspace == null)
        {
            throw new ConnectionExceptionHolder(exceptionType("No disconnected workspace at " + reconnectURI));
        }
        return workspace;
    }

    @Override
    public WorkspaceServiceInterface retrieveConnection(String dropBoxKey) throws GeneralServiceExceptionHolder
    {
        try
        {
            // The cast expects a workspace under this key; storeConnection stores the workspace
            // itself.
            return (WorkspaceServiceInterface) dropBox.retrieve(dropBoxKey);
        }
        catch (IllegalStateException e)
        {
            // Only an IllegalStateException from retrieve is mapped to a general service exception
            // here.
            throw Utilities.exceptionToGSEH(e, "No stored workspace under " + dropBoxKey);
        }
    }

    /**
     * Keeps a disconnected workspace for its reconnect.
     *
     * @return the URI that reconnect takes
     */
    String disconnected(WorkspaceServiceImpl workspace)
    {
        String uri = "iom://" + host + ":" + port + "/workspace/" + GUID.newGUID();
        // The workspace keeps its open connection while it waits here; the entry stays until
        // reconnect removes it.
        disconnected.put(uri, workspace);
        return uri;
    }

    DropBox getDropBox()
    {
        return dropBox;
    }

    private WorkspaceServiceInterface connect(String name, ODSEventsProfile odsEventsProfile)
            throws IllegalArgumentExceptionHolder, MissingIdentityForDomainException, ConnectionExceptionHolder
    {
        // By operator precedence this reads name == null || (!equals && !isServed), so the
        // configured name never touches the metadata. The name is checked before the caller, so an
        // unknown name is reported even to an anonymous caller.
        if (name == null || !name.equals(logicalName) && !isServed(name))
        {
            throw new IllegalArgumentExceptionHolder(exceptionType("No logical workspace server is named " + name));
        }
        Authentication caller = SecurityContextHolder.getContext().getAuthentication();
        // A missing, unauthenticated or anonymous authentication raises
        // MissingIdentityForDomainException naming the configured domain before any connection is
        // tried.
        if (caller == null || !caller.isAuthenticated() || TRUST_RESOLVER.isAnonymous(caller))
        {
            MissingIdentityForDomainInfo info = new MissingIdentityForDomainInfo();
            info.setMessage("The caller has no identity for the authentication domain " + authenticationDomain);
            info.getDomains().add(authenticationDomain);
            throw new MissingIdentityForDomainException(info);
        }
        try
        {
            // The string form of the credentials is used as the password; an authentication
            // without credentials passes null.
            String password = caller.getCredentials() == null ? null : caller.getCredentials().toString();
            // The connection always goes to this factory's host and port. The logical name only
            // decides whether the call is allowed, and it becomes the workspace's name.
            ConnectionInterface connection = WorkspaceServer.connect(host, port, caller.getName(), password);
            if (LOGGER.isDebugEnabled())
            {
                LOGGER.debug("Opened " + connection + " for " + name);
            }
            WorkspaceServiceImpl workspace = new WorkspaceServiceImpl();
            // The workspace keeps this factory so it can later register itself for reconnect,
            // reach the drop box and pass the result-set viewing service to its data services.
            workspace.init(this, name, connection, IWorkspaceHelper.narrow(connection.getObject()), odsEventsProfile);
            return workspace;
        }
        catch (ConnectionFactoryException e)
        {
            // Only ConnectionFactoryException is mapped; its message goes to the client and the
            // cause is kept.
            throw new ConnectionExceptionHolder(exceptionType(e.getMessage()), e);
        }
    }

    /** Whether the metadata's logical server of the name has a server at this factory's host and port. */
    private boolean isServed(String name) throws ConnectionExceptionHolder
    {
        try
        {
            // Runs as the configured metadata user, not as the caller; a name with no logical
            // server gives null and so false.
            LogicalServerInterface logicalServer = LogicalServerUtils.findLogicalServer(name, metadataUser);
            for (Object server : logicalServer == null ? Collections.emptyList() : logicalServer.getServers())
            {
                // The host is compared by exact string equality, so "HOST" and "host" differ. Each
                // server must be a ServerInterface, or the cast throws ClassCastException.
                if (host.equals(((ServerInterface) server).getHost()) && port == ((ServerInterface) server).getTcpPort())
                {
                    return true;
                }
            }
            return false;
        }
        catch (ServiceException | RemoteException e)
        {
            // Both lookup failures become a connection exception, so the client sees a metadata
            // failure as a connection failure, not as an unknown name.
            throw new ConnectionExceptionHolder(exceptionType(e.getMessage()), e);
        }
    }

    private static ExceptionType exceptionType(String message)
    {
        ExceptionType type = new ExceptionType();
        type.setMessage(message);
        return type;
    }
}
