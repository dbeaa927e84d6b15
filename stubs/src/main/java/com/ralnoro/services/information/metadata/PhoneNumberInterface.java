/*
 * Stand-in for the platform's information-service smart object PhoneNumber (see com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface PhoneNumberInterface extends MetadataInterface
{
    String getNumber() throws ServiceException, RemoteException;

    void setNumber(String value) throws ServiceException, RemoteException;

    String getPhoneType() throws ServiceException, RemoteException;

    void setPhoneType(String value) throws ServiceException, RemoteException;

}
