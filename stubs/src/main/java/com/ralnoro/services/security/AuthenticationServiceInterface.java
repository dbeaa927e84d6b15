/*
 * Stand-in for the platform's authentication service: the name of its login configuration.
 */
package com.ralnoro.services.security;

import java.rmi.RemoteException;

public interface AuthenticationServiceInterface
{
    /** The application name of the JAAS login configuration the service logs users on with. */
    String getLoginConfigAppName() throws RemoteException;
}
