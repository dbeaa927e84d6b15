/*
 * Stand-in for the platform's information-service smart object Location (see com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface LocationInterface extends MetadataInterface
{
    String getAddress() throws ServiceException, RemoteException;

    void setAddress(String value) throws ServiceException, RemoteException;

    String getArea() throws ServiceException, RemoteException;

    void setArea(String value) throws ServiceException, RemoteException;

    String getCity() throws ServiceException, RemoteException;

    void setCity(String value) throws ServiceException, RemoteException;

    String getCountry() throws ServiceException, RemoteException;

    void setCountry(String value) throws ServiceException, RemoteException;

    String getLocationType() throws ServiceException, RemoteException;

    void setLocationType(String value) throws ServiceException, RemoteException;

    String getPostalCode() throws ServiceException, RemoteException;

    void setPostalCode(String value) throws ServiceException, RemoteException;

}
