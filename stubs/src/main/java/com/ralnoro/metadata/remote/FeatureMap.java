/*
 * Stand-in for the platform's metadata.remote FeatureMap (see CMetadata): a map of features (columns) to features.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface FeatureMap extends PrimaryType
{
    AssociationList getFeatureSources() throws MdException, RemoteException;

    AssociationList getFeatureTargets() throws MdException, RemoteException;

    AssociationList getTransformationSources() throws MdException, RemoteException;
}
