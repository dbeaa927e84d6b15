package com.ralnoro.svcs.dm.fsadmin.server.util;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerIomAttributes;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerLoggerArmAttributes;
import com.ralnoro.svcs.dm.fsadmin.client.model.IIOMServerInformation;
import com.ralnoro.svcs.dm.fsadmin.client.model.LoggingLevel;

import java.util.List;

/**
 * Full server client. It adds disconnect, property queries and property updates to the
 * administration calls it extends. Query and set calls report failures as FedServerIomException.
 */
public interface IFedServerIomClient extends IFedServerAdministration {

    /**
     * Disconnects from the SAS Federation Server.
     */
    public void disconnect();

    /**
     * Returns the URI details this client connects with. Unlike the query methods, it declares no
     * checked exception.
     */
    public IServerConnectionInfo getUriInfo();

    boolean isAdministrator() throws FedServerIomException;

    String[] listCategories() throws FedServerIomException;

    /**
     * Returns every server property as an IIOMServerInformation entry. The same type is passed to
     * setFedServerPropertiesValues to change values.
     */
    List<IIOMServerInformation> getAllServerInformation() throws FedServerIomException;

    /**
     * Queries the SAS Federation Server instance for counter property values.
     *
     * @return the IFedServerCounterAttributes
     * @throws FedServerIomException
     */
    IFedServerCounterAttributes queryFedServerCounterAttributes() throws FedServerIomException;

    /**
     * Queries the SAS Federation Server instance for connection property values.
     *
     * @return the IOMUriInfo
     * @throws FedServerIomException
     */
    IFedServerIomUriInfo queryFedServerAuthSvrAttributes() throws FedServerIomException;

    /**
     * Queries the SAS Federation Server instance for instance property values.
     *
     * @return the FedServerAppAttributes
     * @throws FedServerIomException
     */
    IFedServerAppAttributes queryFedServerAppAttributes() throws FedServerIomException;

    /**
     * Queries the SAS Federation Server instance for Fed server version.
     *
     * @return Fed server version string
     * @throws FedServerIomException
     */
    String queryFedServerVersion() throws FedServerIomException;

    /**
     * Queries the SAS Federation Server instance for runtime property values.
     *
     * @return the FedServerIomAttributes
     * @throws FedServerIomException
     */
    IFedServerIomAttributes queryFedServerIomAttributes() throws FedServerIomException;

    /**
     * Queries the SAS Federation Server instance for misc property values.
     *
     * @return the FedServerMiscAttributes
     * @throws FedServerIomException
     */
    IFedServerMiscAttributes queryFedServerMiscAttributes() throws FedServerIomException;

    /**
     * Queries the SAS Federation Server instance for logger logarm property values.
     *
     * @return the IFedServerLoggerArmAttributes
     * @throws FedServerIomException
     */
     IFedServerLoggerArmAttributes queryFedServerLoggerArmAttributes(LoggingLevel loggingLevel) throws FedServerIomException;

    /**
     * Set SAS Federation Server instance logger logarm property values to the specified values.
     *
     * @param fedServerLoggerArmAttributes the attributes
     * @throws FedServerIomException
     */
    void setFedServerLoggerArmAttributes(IFedServerLoggerArmAttributes fedServerLoggerArmAttributes) throws FedServerIomException;


    /**
     * Set SAS Federation Server instance property values to the specified values.
     *
     * @param serverInformationObjects
     * @throws FedServerIomException
     */
    void setFedServerPropertiesValues(List<IIOMServerInformation> serverInformationObjects) throws FedServerIomException;

    /**
     * Queries the SAS Federation Server instance and returns values for all attributes.
     *
     * @return IFedServerAttributes containing each of the composite IFedServerAttributes.
     * @throws FedServerIomException
     */
    IFedServerAttributes queryFedServerAttributes() throws FedServerIomException;

    /**
     * Queries the SAS Federation Server for the state of the SAS Federation Server.
     *
     * @return the state of the SAS Federation Server
     * @throws FedServerIomException
     */
    int queryServerStatusState() throws FedServerIomException;

}
