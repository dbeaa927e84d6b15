/*
 * Stand-in for the platform's metadata.remote TransformationActivity: an activity of a job, made
 * of steps (Steps), and the jobs it belongs to (Jobs).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface TransformationActivity extends PrimaryType
{
    AssociationList getSteps() throws MdException, RemoteException;

    AssociationList getJobs() throws MdException, RemoteException;
}
