/*
 * Stand-in for the platform's metadata.remote Aggregation (see CMetadata): an aggregation of a cube.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Aggregation extends PrimaryType
{
    AssociationList getLevels() throws MdException, RemoteException;

    int getNway() throws RemoteException;
}
