/*
 * Stand-in for the platform's metadata.remote ClassifierMap (see CMetadata): a map of classifiers (a stored process, an information map, a job step).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface ClassifierMap extends PrimaryType
{
    AssociationList getClassifierSources() throws MdException, RemoteException;

    AssociationList getClassifierTargets() throws MdException, RemoteException;

    AssociationList getSteps() throws MdException, RemoteException;

    AssociationList getTransformationSources() throws MdException, RemoteException;

    String getTransformRole() throws RemoteException;

    void setTransformRole(String value) throws RemoteException;
}
