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
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;

public interface PropertySetInterface extends MetadataInterface
{
    default List getSetProperties() throws ServiceException, RemoteException
    {
        return new MdAssociationList(MdTypes.record(this), "SetProperties");
    }

    /** Adds a property (one of the SetProperties) of the name, property name, value and property type. */
    default void addObjectProperty(String name, String propertyName, String defaultValue, String propertyType)
            throws ServiceException, RemoteException
    {
        MdRecord set = MdTypes.record(this);
        MetadataServer server = MetadataServer.get();
        MdRecord property = server.create("Property", set.getRepositoryId(), null, name);
        property.setAttribute("PropertyName", propertyName);
        property.setAttribute("DefaultValue", defaultValue);
        property.setAttribute("PropertyRole", propertyType);
        server.associate(set, "SetProperties", property);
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
