/*
 * Stand-in for the platform's metadata.remote Hierarchy (see CMetadata): a hierarchy of a dimension.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Hierarchy extends PrimaryType
{
    AssociationList getLevels() throws MdException, RemoteException;
}
