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

    RelationalSchema getTablePackage() throws MdException, RemoteException;

    void setTablePackage(RelationalSchema value) throws MdException, RemoteException;
}
