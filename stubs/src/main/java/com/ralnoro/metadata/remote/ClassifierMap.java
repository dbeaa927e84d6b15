/*
 * Stand-in for the platform's metadata.remote ClassifierMap (see CMetadata): a map of classifiers (a stored process, an information map, a job step),
 * a kind of Transformation.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface ClassifierMap extends Transformation
{
    AssociationList getClassifierSources() throws MdException, RemoteException;

    AssociationList getClassifierTargets() throws MdException, RemoteException;

    AssociationList getSteps() throws MdException, RemoteException;
}
