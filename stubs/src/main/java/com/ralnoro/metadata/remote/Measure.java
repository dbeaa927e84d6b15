/*
 * Stand-in for the platform's metadata.remote Measure (see CMetadata): a measure of a cube.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Measure extends PrimaryType
{
    AssociationList getTargetFeatureMaps() throws MdException, RemoteException;

    AssociationList getTargetTransformations() throws MdException, RemoteException;
}
