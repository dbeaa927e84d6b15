/*
 * Stand-in for the platform's metadata.remote Level (see CMetadata): a level of a dimension.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Level extends PrimaryType
{
    AssociationList getTargetFeatureMaps() throws MdException, RemoteException;

    AssociationList getTargetTransformations() throws MdException, RemoteException;
}
