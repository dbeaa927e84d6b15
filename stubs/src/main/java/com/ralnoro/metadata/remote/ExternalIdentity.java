/*
 * Stand-in for the platform's metadata.remote ExternalIdentity (see CMetadata): an identity an object has in another system.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface ExternalIdentity extends Root
{
    String getIdentifier() throws RemoteException;

    void setIdentifier(String value) throws RemoteException;
}
