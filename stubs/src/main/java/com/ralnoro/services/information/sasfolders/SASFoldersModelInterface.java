/*
 * Stand-in for the platform's folder model: the folder tree of the metadata server as nodes, found
 * by path or id, whose containers' children meet the model's search filters.
 */
package com.ralnoro.services.information.sasfolders;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.search.SearchFilter;

import java.rmi.RemoteException;

public interface SASFoldersModelInterface
{
    ModelConfiguration getConfiguration();

    void addSearchFilter(SearchFilter filter);

    /** The node at the folder path ("/": the root folder), or null. */
    PublicObjectNodeInterface getObjectByPath(String path) throws ServiceException, RemoteException;

    /** The node of the object with the id (a trailing "/type" is allowed) and, where given, the public type, or null. */
    PublicObjectNodeInterface getObject(String id, String publicType) throws ServiceException, RemoteException;
}
