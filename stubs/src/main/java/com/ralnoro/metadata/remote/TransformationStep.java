/*
 * Stand-in for the platform's metadata.remote TransformationStep: a step of an activity, that runs
 * its transformations (Transformations), and the activities it belongs to (Activities).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface TransformationStep extends PrimaryType
{
    AssociationList getTransformations() throws MdException, RemoteException;

    AssociationList getActivities() throws MdException, RemoteException;
}
