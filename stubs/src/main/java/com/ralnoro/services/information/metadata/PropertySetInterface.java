/*
 * Stand-in for the platform's smart object of a PropertySet (metadata-server stand-in,
 * com.ralnoro.metadata.server.MetadataServer): its properties, the live SetProperties
 * association.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdAssociationList;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface PropertySetInterface extends MetadataInterface
{
    default List getSetProperties() throws ServiceException, RemoteException
    {
        return new MdAssociationList(MdTypes.record(this), "SetProperties");
    }

    /** The property sets within this one. */
    default List getPropertySets() throws ServiceException, RemoteException
    {
        return new MdAssociationList(MdTypes.record(this), "PropertySets");
    }

    /** The objects that this property set configures. */
    default List getImplementors() throws ServiceException, RemoteException
    {
        return new MdAssociationList(MdTypes.record(this), "Implementors");
    }
}
