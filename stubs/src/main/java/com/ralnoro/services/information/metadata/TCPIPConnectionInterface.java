/*
 * Stand-in for the platform's smart object of a TCPIPConnection (attributes HostName, Port,
 * CommunicationProtocol and Service). Part of the metadata-server stand-in (see
 * com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

public interface TCPIPConnectionInterface extends MetadataInterface
{
    default void setHost(String host) throws ServiceException, RemoteException
    {
        MdTypes.record(this).setAttribute("HostName", host);
    }

    default void setPort(int port) throws ServiceException, RemoteException
    {
        MdTypes.record(this).setAttribute("Port", Integer.toString(port));
    }

    default String getHost() throws ServiceException, RemoteException
    {
        return MdTypes.record(this).attribute("HostName");
    }

    int getPort() throws ServiceException, RemoteException;

    String getApplicationProtocol() throws ServiceException, RemoteException;

    String getAuthenticationType() throws ServiceException, RemoteException;

    void setCommunicationProtocol(String protocol) throws ServiceException, RemoteException;

    void setService(String service) throws ServiceException, RemoteException;
}
