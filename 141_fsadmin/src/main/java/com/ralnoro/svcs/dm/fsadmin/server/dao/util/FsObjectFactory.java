/*
 * Builds federation-server helper objects by pairing abstract creation hooks with fixed setup
 * steps. Subclasses supply the bare instances: a database connection factory, a connectable IOM
 * client and a server connection. The concrete methods here take those instances and configure
 * them. They attach a server connection to the factory, connect the client, or fill in the
 * connection's name, description, server and port. The credential-based client overload first
 * builds connection info, then delegates to the connection-info overload, so both paths end in the
 * same connect call.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.client.model.IIOMServerInformation;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerConnectableIomClient;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerIomClient;
import com.ralnoro.svcs.dm.fsadmin.server.util.IIomServerConnectionInfo;
import com.ralnoro.svcs.dm.fsadmin.server.util.ServerConnectionInfoFactory;

/**
 * This factory is responsible for providing the helper interfaces used in creating and using the basic Federation Server connection.
 */
public abstract class FsObjectFactory implements IFsObjectFactory
{

    //==============================================
    // CTOR(s)
    //==============================================

    /**
     * Instantiates a new fs object factory.
     */
    protected FsObjectFactory()
    {
        super();
    }

    //==============================================
    // METHODS
    //==============================================

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsObjectFactory#createDbConnectionFactory()
     */
    @Override
    public abstract IFsDbConnectionFactory createDbConnectionFactory();
    
    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsObjectFactory#createIomClient()
     */
    @Override
    public abstract IFedServerIomClient createIomClient();

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsObjectFactory#createConnectableIomClient()
     */
    @Override
    public abstract IFedServerConnectableIomClient createConnectableIomClient();

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsObjectFactory#createFedServerConnection()
     */
    @Override
    public abstract IFedServerConnection createFedServerConnection();

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsObjectFactory#createDbConnectionFactory(com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection)
     */
    @Override
    public IFsDbConnectionFactory createDbConnectionFactory(IFedServerConnection fedConn)
    {
        // The no-argument hook takes no server connection, so it is set here after creation.
        // FsDbConnectionFactory later reads it for the host and port of its connections and to
        // look up the logon user. A factory used without this step has no connection to read.
        IFsDbConnectionFactory factory = createDbConnectionFactory();
        factory.setFedSvrConnection(fedConn);
        return factory;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsObjectFactory#createIomClient(com.ralnoro.svcs.dm.fsadmin.server.util.IIomServerConnectionInfo)
     */
    @Override
    public IFedServerIomClient createIomClient(IIomServerConnectionInfo connInfo) throws FedServerIomException
    {
        // The connectable hook's client does not connect on its own, so connect must run before
        // the client is handed back. A FedServerIomException from connect propagates, and no
        // client is returned.
        IFedServerConnectableIomClient client = createConnectableIomClient();
        client.connect(connInfo);
        return client;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsObjectFactory#createIomClient(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, int)
     */
    @Override
    public IFedServerIomClient createIomClient(String userName, String password, String authType, String domain, String server,
            int port) throws FedServerIomException
    {
        // The six arguments are passed to ServerConnectionInfoFactory in the order they arrive.
        // Each value goes to the parameter in the same position.
        IIomServerConnectionInfo connInfo = ServerConnectionInfoFactory.createIomServerConnectionInfo(userName, password, authType,
                domain, server, port);

        // Delegating keeps a single place where clients are created and connected.
        return createIomClient(connInfo);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsObjectFactory#createIomClient(com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection)
     */
    @Override
    @Deprecated
    public IFedServerIomClient createIomClient(IFedServerConnection fedConn) throws FedServerIomException
    {
        return null;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsObjectFactory#createFedServerConnection(java.lang.String, java.lang.String, java.lang.String, int)
     */
    @Override
    public IFedServerConnection createFedServerConnection(String name, String description, String server, int port)
    {

        // create base conn
        IFedServerConnection fedConn = createFedServerConnection();

        // populate
        fedConn.setName(name);
        // The setters fill the instance from the subclass hook in place. The same object is
        // returned, and any fields the hook had already set stay as they were.
        fedConn.setDescription(description);
        fedConn.setServer(server);
        fedConn.setPort(port);

        return fedConn;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsObjectFactory#createIOMServerInformation()
     */
    @Override
    public IIOMServerInformation createIOMServerInformation()
    {
        // not implemented; always returns NULL
        return null;
    }

}
