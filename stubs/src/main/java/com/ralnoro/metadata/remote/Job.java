/*
 * Stand-in for the platform's metadata.remote Job: a Job object of the metadata-server stand-in,
 * with its activities (JobActivities), its source code (SourceCode), its properties and property
 * sets, and the steps that use it as a transformation (Steps).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Job extends PrimaryType
{
    AssociationList getJobActivities() throws MdException, RemoteException;

    Text getSourceCode() throws MdException, RemoteException;

    void setSourceCode(Text sourceCode) throws MdException, RemoteException;

    AssociationList getProperties() throws MdException, RemoteException;

    AssociationList getPropertySets() throws MdException, RemoteException;

    AssociationList getSteps() throws MdException, RemoteException;
}
