/*
 * Stand-in for the platform's metadata.remote SASLibrary (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface SASLibrary extends RelationalSchema
{
    String getLibref() throws RemoteException;

    void setLibref(String value) throws RemoteException;

    String getEngine() throws RemoteException;

    void setEngine(String value) throws RemoteException;

    /** The packages the library uses (directories, schemas); the flag (read again from the server) is not needed here. */
    default AssociationList getUsingPackages(boolean fromServer) throws MdException, RemoteException
    {
        return getUsingPackages();
    }

    AssociationList getUsingPackages() throws MdException, RemoteException;

    default AssociationList getTables(boolean fromServer) throws MdException, RemoteException
    {
        return getTables();
    }

    SASClientConnection getLibraryConnection() throws MdException, RemoteException;

    void setLibraryConnection(SASClientConnection connection) throws MdException, RemoteException;

    Login getDefaultLogin() throws MdException, RemoteException;
}
