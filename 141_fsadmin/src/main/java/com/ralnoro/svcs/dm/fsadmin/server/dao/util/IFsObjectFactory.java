package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.client.model.IIOMServerInformation;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerConnectableIomClient;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerIomClient;
import com.ralnoro.svcs.dm.fsadmin.server.util.IIomServerConnectionInfo;

/**
 * This interface represents the signature of our implementation of an object factory for the Federation Server.
 * It is, or artifacts of FS (down stream) that require to be created independently of the {@link IFedServerConnection} are created
 * via this object.
 */
public interface IFsObjectFactory
{

    /**
     * Creates a new {@link IFsDbConnectionFactory} instance.
     *
     * @return {@link IFsDbConnectionFactory} representing output
     */
    public IFsDbConnectionFactory createDbConnectionFactory();
    
    /**
     * Creates the iom client.
     *
     * @return the i fed server iom client
     */
    public IFedServerIomClient createIomClient();

    /**
     * Creates a CONNECTABLE instance of {@link IFedServerConnectableIomClient}, which does not automatically connect; see its 'connect' method.
     *
     * @return {@link IFedServerConnectableIomClient} representing the client
     */
    public IFedServerConnectableIomClient createConnectableIomClient();

    /**
     * Creates a connection to the federation server.
     *
     * @return {@link IFedServerConnection} representing a federation server connection.
     */
    public IFedServerConnection createFedServerConnection();

    /**
     * Create database connection factory.
     *
     * @param fedConn - {@link IFedServerConnection} representing the server connection
     * @return {@link IFsDbConnectionFactory} representing factory
     * @throws FedServerConnectionException - too many to list
     */
    public IFsDbConnectionFactory createDbConnectionFactory(IFedServerConnection fedConn)
            throws FedServerConnectionException;

    /**
     * Creates a new {@link IIOMServerInformation} instance, typically for purposed of use in creating a connection to the IOM client
     * framework exposed through Fed Server.
     *
     * @return a fresh instance of data type {@link IIOMServerInformation}
     */
    public IIOMServerInformation createIOMServerInformation();

    /**
     * Create iom client.
     *
     * @param connInfo the conn info
     * @return the i fed server iom client
     * @throws FedServerIomException the fed server iom exception
     */
    public IFedServerIomClient createIomClient(IIomServerConnectionInfo connInfo) throws FedServerIomException;

    /**
     * Create iom client.
     *
     * @param userOrDomainName the user or domain name
     * @param passwd the passwd
     * @param domain the domain
     * @param authProviderName the auth provider name
     * @param datasvrLoc the datasvr loc
     * @param portNum the port num
     * @return the i fed server iom client
     * @throws FedServerIomException the fed server iom exception
     */
    public IFedServerIomClient createIomClient(String userOrDomainName, String passwd, String domain,
            String authProviderName, String datasvrLoc, int portNum) throws FedServerIomException;

    /**
     * Create iom client.
     *
     * @param fedConn the fed conn
     * @return the i fed server iom client
     * @throws FedServerIomException the fed server iom exception
     */
    @Deprecated
    public IFedServerIomClient createIomClient(IFedServerConnection fedConn) throws FedServerIomException;

    /**
     * Create fed server connection.
     *
     * @param name the name
     * @param desc the desc
     * @param server the server
     * @param port the port
     * @return the i fed server connection
     */
    public IFedServerConnection createFedServerConnection(String name, String desc, String server, int port);

}
