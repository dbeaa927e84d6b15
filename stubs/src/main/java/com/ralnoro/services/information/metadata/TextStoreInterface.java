/*
 * Stand-in for the platform's information-service smart object TextStore (see com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface TextStoreInterface extends MetadataInterface
{
    String getStoredText() throws ServiceException, RemoteException;

    void setStoredText(String value) throws ServiceException, RemoteException;

}
