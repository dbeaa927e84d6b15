/*
 * Stand-in for the platform's information-service smart object Email (see com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface EmailInterface extends MetadataInterface
{
    String getAddress() throws ServiceException, RemoteException;

    void setAddress(String value) throws ServiceException, RemoteException;

    String getEmailType() throws ServiceException, RemoteException;

    void setEmailType(String value) throws ServiceException, RemoteException;

}
