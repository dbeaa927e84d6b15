/*
 * Stand-in for the platform's smart object of a group of content subscribers: its members.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface ContentSubscriberGroupInterface extends MetadataInterface
{
    List getMembers() throws ServiceException, RemoteException;
}
