/*
 * Stand-in for the platform's metadata.remote SASLibrary (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface SASLibrary extends DeployedDataPackage
{
    String getLibref() throws RemoteException;

    void setLibref(String value) throws RemoteException;
}
