package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.client.model.IIOMServerInformation;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerConnectableIomClient;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerIomClient;
import com.ralnoro.svcs.dm.fsadmin.server.util.IIomServerConnectionInfo;

/**
 * Creates objects required by the Federation server dao.
 */
public interface IFsObjectFactory
{

    /**
     * This method is used to create an DB Connection Factory.
     * 
     * @return Returns an IFsDbConnectionFactory for use by DAO's.
     */
    IFsDbConnectionFactory createDbConnectionFactory();

    /**
     * This method is used to create an IOM Client interface for
     * interacting with the server. The client is <b>not</b> 
     * connected to the server.
     * 
     * @return Returns an instance of IFedServerIomClient.
     */
    IFedServerIomClient createIomClient();

    /**
     * This method is used to create an IOM Client interface for
     * interacting with the server. The client is <b>not</b> 
     * connected to the server.
     * 
     * @return Returns an instance of IFedServerConnectableIomClient.
     */
    IFedServerConnectableIomClient createConnectableIomClient();

    /**
     * This method is used to create an DB Connection Factory.
     * 
     * @param fedConn the connection for the new factory
     * @return Returns an IFsDbConnectionFactory for use by DAO's.
     * @throws FedServerConnectionException on connection errors
     */
    IFsDbConnectionFactory createDbConnectionFactory(IFedServerConnection fedConn)
            throws FedServerConnectionException;

    /**
     * This method is used to create a IOM Server Info object.
     * 
     * @return Returns an instance of IIOMServerInformation.
     */
    IIOMServerInformation createIOMServerInformation();

    /**
     * This method creates an IFedServerIomClient from an 
     * IIomServerConnectionInfo object.
     * 
     * @param connInfo  An IIomServerConnectionInfo object containing the information required
     *                  to make an IOM connection to the server.
     * @return Returns an IFedServerIomClient that allows the
     *          ability to interact with the server.
     * @throws FedServerIomException Exception in the case that a IOM connection
     *                  cannot be made.
     */
    IFedServerIomClient createIomClient(IIomServerConnectionInfo connInfo)
            throws FedServerIomException;

    /**
     * This method is used to create an IOM client with the user name, password,
     * authentication type, domain,  host name,  and the port number of the
     * server to which a connection has to be made.
     * 
     * @param userName the User Name to be used for credentials
     * @param password the password to be used for user's credential
     * @param authType the authentication type being used
     * @param domain the domain to be used for credentials
     * @param serverName the name of the server.
     * @param port the port number to be used for establishing the IOM connection.
     * @return Returns an IFedServerIomClient that allows the
     *          ability to interact with the server.
     * @throws FedServerIomException Exception in the case that a IOM connection
     *                  cannot be made.
     */
    IFedServerIomClient createIomClient(String userName, char[] password,
            String authType, String domain, String serverName, int port)
            throws FedServerIomException;

    /**
     * This method is used to create an IFedServerIomClient from an 
     * IFedServerConnection object.
     * 
     * @param conn The connection credentials to use for the connection.
     * @return IFedServerIomClient object that allows the exchange of data with the
     *              server.
     * @throws FedServerIomException Exception that something went wrong in 
     *              connecting to the server. 
     */
    IFedServerIomClient createIomClient(IFedServerConnection conn)
            throws FedServerIomException;
    
    /**
     * This method is used to create a FedServerConnection object.
     * 
     * 
     * @return Returns an IFedServerConnection.
     */
    IFedServerConnection createFedServerConnection();

    /**
     * This method is used to create a FedServerConnection object.
     * 
     * 
     * @param name Name of the connection.
     * @param description Description of the connection.
     * @param serverName Host name/server address of the server to connect to.
     * @param port Port for the SDS to connect to. 
     * 
     * @return Returns an IFedServerConnection.
     */
    IFedServerConnection createFedServerConnection(String name,
            String description, String serverName, int port);
}
