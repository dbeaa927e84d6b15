/*
 * Stand-in for the platform's metadata.remote JFJob (see CMetadata): a deployed job or a deployed
 * flow of the scheduling library (com.ralnoro.scheduler.api.oma reads and writes the rest of its
 * attributes and associations); a deployed job names the job it runs.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface JFJob extends Root
{
    Job getAssociatedJob() throws MdException, RemoteException;

    void setAssociatedJob(Job job) throws MdException, RemoteException;

    /** The batch servers that run the deployed job. */
    AssociationList getTargetSpecifications() throws MdException, RemoteException;

    /** Writes the object's changes to the server; the stand-in writes each change at once. */
    default void updateMetadataAll() throws MdException, RemoteException
    {
    }
}
