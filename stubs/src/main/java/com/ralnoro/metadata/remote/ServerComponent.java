/*
 * Stand-in for the platform's metadata.remote ServerComponent (see CMetadata): a server
 * definition and the connections that reach it.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface ServerComponent extends SoftwareComponent
{
    List getSourceConnections() throws MdException, RemoteException;

    String getClassIdentifier() throws MdException, RemoteException;

    int getMajor() throws MdException, RemoteException;

    int getMinor() throws MdException, RemoteException;
}
