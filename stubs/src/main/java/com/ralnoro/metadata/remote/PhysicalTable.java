/*
 * Stand-in for the platform's metadata.remote PhysicalTable (see CMetadata): a physical table.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface PhysicalTable extends DataTable
{
    String getSASTableName() throws RemoteException;

    void setSASTableName(String value) throws RemoteException;

    String getTableName() throws RemoteException;

    void setTableName(String value) throws RemoteException;

    DeployedDataPackage getTablePackage() throws MdException, RemoteException;

    void setTablePackage(DeployedDataPackage value) throws MdException, RemoteException;
}
