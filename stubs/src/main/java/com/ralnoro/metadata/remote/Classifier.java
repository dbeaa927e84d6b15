/*
 * Stand-in for the platform's metadata.remote Classifier (see CMetadata): a classifier (the base of tables, cubes and dimensions).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Classifier extends PrimaryType
{
    AssociationList getCustomAssociations() throws MdException, RemoteException;
}
