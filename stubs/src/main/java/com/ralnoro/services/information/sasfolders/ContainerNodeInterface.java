/*
 * Stand-in for the platform's container node of a folder model: a node that holds others, its
 * children being those that meet the model's search filters.
 */
package com.ralnoro.services.information.sasfolders;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface ContainerNodeInterface extends PublicObjectNodeInterface
{
    List<PublicObjectNodeInterface> getChildren() throws ServiceException, RemoteException;
}
