/*
 * Stand-in for the platform's metadata.remote Job (see CMetadata): a job (a program) with its role,
 * whether a user defined it, and its source code files; its activities (JobActivities), its source
 * code (SourceCode), its properties and property sets, and the steps that use it as a
 * transformation (Steps).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface Job extends PrimaryType
{
    /** The folders (Tree objects) that hold the job. */
    AssociationList<Tree> getTrees() throws MdException, java.rmi.RemoteException;

    String getTransformRole() throws MdException, RemoteException;

    int getIsUserDefined() throws MdException, RemoteException;

    List getSourceCodes() throws MdException, RemoteException;

    AssociationList getJobActivities() throws MdException, RemoteException;

    Text getSourceCode() throws MdException, RemoteException;

    void setSourceCode(Text sourceCode) throws MdException, RemoteException;

    AssociationList getProperties() throws MdException, RemoteException;

    AssociationList getPropertySets() throws MdException, RemoteException;

    AssociationList getSteps() throws MdException, RemoteException;

    /** The transformations that a bridge job runs. */
    List<Transformation> getTransformationSources() throws MdException, RemoteException;
}
