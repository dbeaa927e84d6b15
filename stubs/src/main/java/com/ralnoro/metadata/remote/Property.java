/*
 * Stand-in for the platform's metadata.remote Property (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Property extends Root
{
    /** The object the property belongs to (association AssociatedObject); null detaches it. */
    void setAssociatedObject(Root value) throws MdException, java.rmi.RemoteException;

    /** The role of the property (attribute PropertyRole). */
    String getPropertyRole() throws MdException, java.rmi.RemoteException;

    String getPropertyName() throws RemoteException;

    String getDefaultValue() throws RemoteException;

    void setPropertyName(String value) throws RemoteException;

    void setDefaultValue(String value) throws RemoteException;

    void setSQLType(int value) throws RemoteException;

    /** Non-zero if the property holds a single default value, 0 if it holds nested properties. */
    default int getDefaultValueState() throws RemoteException
    {
        String state = com.ralnoro.metadata.server.MdTypes.record(this).attribute("DefaultValueState");
        if (state != null)
        {
            return Integer.parseInt(state.trim());
        }
        return com.ralnoro.metadata.server.MdTypes.record(this).attribute("DefaultValue") == null ? 0 : 1;
    }

    AssociationList getProperties() throws MdException, RemoteException;

    int getIsUpdateable() throws RemoteException;

    int getIsRequired() throws RemoteException;

    void setIsUpdateable(int value) throws RemoteException;

    /** 2 for a property the console hides. */
    int getIsVisible() throws RemoteException;

    String getDelimiter() throws RemoteException;

    void setDelimiter(String value) throws RemoteException;

    /** The type of the property's values (association OwningType). */
    PropertyType getOwningType() throws MdException, RemoteException;

    Root getUsingPrototype() throws MdException, RemoteException;

    void setUsingPrototype(Root value) throws MdException, RemoteException;

    void setAssociatedPropertySet(PropertySet value) throws MdException, RemoteException;
}
