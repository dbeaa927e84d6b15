/*
 * Stand-in for the platform's smart object of a directive (a metadata object of the
 * metadata-server stand-in, com.ralnoro.metadata.server.MetadataServer): the members that 139's
 * directive persistence reads.
 */
package com.ralnoro.services.information.metadata.etl;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.rmi.RemoteException;

public interface DirectiveInterface extends MetadataInterface
{
    /** The id of the stored directive (attribute GUID). */
    default String getGUID() throws ServiceException, RemoteException
    {
        return MdTypes.record(this).attribute("GUID");
    }

    /** Who made the directive (attribute CreatedBy), or null. */
    default String getCreatedBy() throws ServiceException, RemoteException
    {
        return MdTypes.record(this).attribute("CreatedBy");
    }

    /** When the directive was made (attribute MetadataCreated, in milliseconds), or null. */
    default java.util.Date getCreateDate() throws ServiceException, RemoteException
    {
        String created = MdTypes.record(this).attribute("MetadataCreated");
        return created == null ? null : new java.util.Date(Long.parseLong(created));
    }

    /** Who changed the directive last (attribute ModifiedBy), or null. */
    default String getModifiedBy() throws ServiceException, RemoteException
    {
        return MdTypes.record(this).attribute("ModifiedBy");
    }
}
