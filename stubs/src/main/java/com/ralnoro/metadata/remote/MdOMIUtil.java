/*
 * Stand-in for the platform's metadata.remote MdOMIUtil: the view of OMIUtil that a factory hands out
 * (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface MdOMIUtil
{
    List getMetadataObjectsSubset(MdObjectStore store, String repositoryId, String type, int flags, String options)
            throws MdException, RemoteException;

    List getMetadataObjects(MdObjectStore store, String input, String templates, int flags)
            throws MdException, RemoteException;

    String getReposIdFromMetadataObject(CMetadata object) throws RemoteException;
}
