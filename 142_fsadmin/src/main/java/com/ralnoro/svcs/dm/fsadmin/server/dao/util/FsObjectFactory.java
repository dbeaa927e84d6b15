/*
 * Abstract factory in which subclasses supply bare objects (a DB connection factory, connectable
 * IOM clients and a Fed Server connection), while the concrete methods here configure them before
 * returning them. A DB connection factory gets its server connection set. An IOM client is created
 * unconnected and then connected. A new server connection is filled with its name, description,
 * server and port. The credential overload of createIomClient turns its arguments into connection
 * info and then follows the same connect path as the connection-info overload.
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
 * Creates objects required by the Federation server dao.
 * 
 */
public abstract class FsObjectFactory implements IFsObjectFactory
{

    /**
     * Creates a new instance of the {@link FsObjectFactory} class.
     */
    protected FsObjectFactory()
    {
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.IFsObjectFactory#
     *  createDbConnectionFactory()
     */
    @Override
    public abstract IFsDbConnectionFactory createDbConnectionFactory();

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util.
     *  IFsObjectFactory#createIomClient()
     */
    @Override
    public abstract IFedServerIomClient createIomClient();

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util
     * .IFsObjectFactory#createConnectableIomClient()
     */
    @Override
    public abstract IFedServerConnectableIomClient createConnectableIomClient();

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util
     * .IFsObjectFactory#createDbConnectionFactory
     * (com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection)
     */
    @Override
    public IFsDbConnectionFactory createDbConnectionFactory(
            IFedServerConnection fedConn)
    {
        // The subclass chooses the implementation; the connection is set right after, because
        // factories such as FsDbConnectionFactory read host, port and logon user from the stored
        // connection in their overloads that take no host.
        IFsDbConnectionFactory factory = createDbConnectionFactory();
        factory.setFedSvrConnection(fedConn);

        return factory;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util
     * .IFsObjectFactory#createIOMServerInformation ()
     */
    @Override
    public IIOMServerInformation createIOMServerInformation()
    {
        // Returns null here, so callers receive no object unless a subclass overrides this method.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util
     * .IFsObjectFactory#
     * createIomClient(com.ralnoro.svcs.dm.fsadmin.server.util.IIomServerConnectionInfo)
     */
    @Override
    public IFedServerIomClient createIomClient(IIomServerConnectionInfo connInfo)
            throws FedServerIomException
    {
        // The connectable client comes back unconnected, so it must connect before it is returned;
        // if connect throws FedServerIomException, that exception propagates and no client is
        // returned.
        IFedServerConnectableIomClient client = createConnectableIomClient();
        client.connect(connInfo);

        return client;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util
     * .IFsObjectFactory#createIomClient (java.lang.String, char[],
     * java.lang.String, java.lang.String, java.lang.String, int)
     */
    @Override
    public IFedServerIomClient createIomClient(String userName,
            char[] password, String authType, String domain, String server,
            int port) throws FedServerIomException
    {
        // Packs the six credential and address values into one connection-info object so this
        // overload reuses the single connect path below.
        IIomServerConnectionInfo connInfo = ServerConnectionInfoFactory
                .createIomServerConnectionInfo(userName, password, authType,
                        domain, server, port);
        return createIomClient(connInfo);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util
     * .IFsObjectFactory#
     * createIomClient(com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection)
     */
    @Override
    @Deprecated
    public IFedServerIomClient createIomClient(IFedServerConnection fedConn)
            throws FedServerIomException
    {
        // Always returns null in this class, whatever connection is passed.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util
     * .IFsObjectFactory#createFedServerConnection ()
     */
    @Override
    public abstract IFedServerConnection createFedServerConnection();

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.dm.fsadmin.server.dao.util
     * .IFsObjectFactory#createFedServerConnection (java.lang.String,
     * java.lang.String, java.lang.String, int)
     */
    @Override
    public IFedServerConnection createFedServerConnection(String name,
            String description, String server, int port)
    {

        // Gets a bare connection from the subclass; each following setter applies one argument
        // unchanged, so the result carries exactly the given name, description, server and port.
        IFedServerConnection fedConn = createFedServerConnection();
        fedConn.setName(name);
        fedConn.setDescription(description);
        fedConn.setServer(server);
        fedConn.setPort(port);

        return fedConn;
    }

}
