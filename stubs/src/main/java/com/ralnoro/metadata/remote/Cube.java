/*
 * Stand-in for the platform's metadata.remote Cube (see CMetadata): an OLAP cube.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Cube extends Classifier
{
    AssociationList getAggregations() throws MdException, RemoteException;

    AssociationList getAssociatedFiles() throws MdException, RemoteException;

    OLAPSchema getAssociatedOLAPSchema() throws MdException, RemoteException;

    void setAssociatedOLAPSchema(OLAPSchema value) throws MdException, RemoteException;

    AssociationList getAssociatedOLAPSchemas() throws MdException, RemoteException;

    AssociationList getDimensions() throws MdException, RemoteException;

    AssociationList getHierarchies() throws MdException, RemoteException;

    AssociationList getReachThruTables() throws MdException, RemoteException;

    AssociationList getTargetClassifierMaps() throws MdException, RemoteException;

    AssociationList getTargetTransformations() throws MdException, RemoteException;

    String getCubeName() throws RemoteException;

    void setCubeName(String value) throws RemoteException;
}
