/*
 * Stand-in for the platform's metadata.remote ServerComponent (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface ServerComponent extends DeployedComponent
{
    AssociationList getUsedByComponents() throws MdException, RemoteException;

}
