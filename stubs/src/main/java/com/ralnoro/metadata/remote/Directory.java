/*
 * Stand-in for the platform's metadata.remote Directory (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface Directory extends DeployedDataPackage
{
    AssociationList getFiles() throws MdException, RemoteException;

    String getDirectoryName() throws RemoteException;

    void setDirectoryName(String value) throws RemoteException;

    void setParent(Directory parent) throws MdException, RemoteException;

    boolean getIsRelative() throws RemoteException;

    void setIsRelative(boolean value) throws RemoteException;

    String getDirectoryRole() throws RemoteException;

    void setDirectoryRole(String value) throws RemoteException;

    /** The packages (libraries) that use the directory. */
    AssociationList getUsedByPackages() throws MdException, RemoteException;
}
