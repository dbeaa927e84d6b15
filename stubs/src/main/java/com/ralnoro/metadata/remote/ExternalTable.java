/*
 * Stand-in for the platform's metadata.remote ExternalTable (see CMetadata): an external table (an external file).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface ExternalTable extends PhysicalTable
{
    File getOwningFile() throws MdException, RemoteException;

    void setOwningFile(File value) throws MdException, RemoteException;
}
