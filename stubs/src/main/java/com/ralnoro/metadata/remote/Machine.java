/*
 * Stand-in for the platform's metadata.remote Machine (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface Machine extends PrimaryType
{
    AssociationList getDeployedComponents() throws MdException, RemoteException;
}
