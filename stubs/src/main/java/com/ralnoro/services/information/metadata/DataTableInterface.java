/*
 * Stand-in for the platform's smart object of a table of data (metadata type DataTable and its
 * subtypes): its columns and roles (metadata-server stand-in com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface DataTableInterface extends MetadataInterface
{
    /** The table's columns (its Columns). */
    List getColumns() throws ServiceException, RemoteException;

    default void addColumn(ColumnInterface column) throws ServiceException, RemoteException
    {
        MetadataServer.get().associate(MdTypes.record(this), "Columns", MdTypes.record(column));
    }

    default void removeColumn(ColumnInterface column) throws ServiceException, RemoteException
    {
        MetadataServer.get().dissociate(MdTypes.record(this), "Columns", MdTypes.record(column));
    }

    /** The roles of the table (its Roles). */
    List getRoles() throws ServiceException, RemoteException;

    default void addRole(DataTableRoleInterface role) throws ServiceException, RemoteException
    {
        MetadataServer.get().associate(MdTypes.record(this), "Roles", MdTypes.record(role));
    }

    /** The maps (stored processes, information maps) that read the table (its TargetClassifierMaps). */
    List getTargetClassifierMaps() throws ServiceException, RemoteException;
}
