/*
 * Stand-in for the platform's information-service smart object Person (see com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface PersonInterface extends IdentityInterface
{
    String getTitle() throws ServiceException, RemoteException;

    void setTitle(String title) throws ServiceException, RemoteException;

    default List getEmails() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("EmailAddresses"));
    }

    default List getPhoneNumbers() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("PhoneNumbers"));
    }

    default List getLocations() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("Locations"));
    }

    default void addEmail(EmailInterface value) throws ServiceException, RemoteException
    {
        MetadataServer.get().associate(MdTypes.record(this), "EmailAddresses", MdTypes.record(value));
    }

    default void removeEmail(EmailInterface value) throws ServiceException, RemoteException
    {
        MetadataServer.get().dissociate(MdTypes.record(this), "EmailAddresses", MdTypes.record(value));
    }

    default void addPhoneNumber(PhoneNumberInterface value) throws ServiceException, RemoteException
    {
        MetadataServer.get().associate(MdTypes.record(this), "PhoneNumbers", MdTypes.record(value));
    }

    default void removePhoneNumber(PhoneNumberInterface value) throws ServiceException, RemoteException
    {
        MetadataServer.get().dissociate(MdTypes.record(this), "PhoneNumbers", MdTypes.record(value));
    }

    default void addLocation(LocationInterface value) throws ServiceException, RemoteException
    {
        MetadataServer.get().associate(MdTypes.record(this), "Locations", MdTypes.record(value));
    }

    default void removeLocation(LocationInterface value) throws ServiceException, RemoteException
    {
        MetadataServer.get().dissociate(MdTypes.record(this), "Locations", MdTypes.record(value));
    }

}
