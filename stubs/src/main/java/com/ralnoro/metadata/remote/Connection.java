/*
 * Stand-in for the platform's metadata.remote Connection (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Connection extends PrimaryType
{
    String getDesc() throws RemoteException;

    String getApplicationProtocol() throws RemoteException;

    void setApplicationProtocol(String value) throws RemoteException;

    String getAuthenticationType() throws RemoteException;

    void setAuthenticationType(String value) throws RemoteException;

    String getCommunicationProtocol() throws RemoteException;

    void setCommunicationProtocol(String value) throws RemoteException;

    AuthenticationDomain getDomain() throws MdException, RemoteException;

    void setDomain(AuthenticationDomain domain) throws MdException, RemoteException;

    void setSource(ConfiguredComponent source) throws MdException, RemoteException;
}
