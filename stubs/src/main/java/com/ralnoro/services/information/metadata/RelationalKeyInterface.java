/*
 * Stand-in for the platform's smart object of a key of a table (a unique or foreign key): the table
 * that owns it (metadata-server stand-in com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

public interface RelationalKeyInterface extends MetadataInterface
{
    /** The table that owns the key (its Table). */
    default PhysicalTableInterface getOwningTable() throws ServiceException, RemoteException
    {
        java.util.List<com.ralnoro.metadata.server.MdRecord> tables = com.ralnoro.metadata.server.MdTypes.record(this).association("Table");
        return tables.isEmpty() ? null : (PhysicalTableInterface) com.ralnoro.metadata.server.MdTypes.soi(tables.get(0));
    }
}
