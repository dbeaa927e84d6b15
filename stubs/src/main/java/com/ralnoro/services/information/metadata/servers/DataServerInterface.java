/*
 * Stand-in for the platform's data server view: a database server of the deployment (such as the
 * infrastructure data server) and its connection properties.
 */
package com.ralnoro.services.information.metadata.servers;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.Map;

public interface DataServerInterface
{
    String getName();

    /** SERVER (host), PORT and AUTHDOMAIN (the domain of its logins) of the server's connection. */
    Map<String, String> getServerProperties() throws ServiceException, RemoteException;
}
