/*
 * Declares one factory method that builds a folders model for a given server, passing service and
 * remote failures to the caller.
 */
package com.ralnoro.svcs.content.folder.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.sasfolders.SASFoldersModelInterface;

import java.rmi.RemoteException;

public interface SASFolderModelFactory 
{
    SASFoldersModelInterface createSASFoldersModel(ServerInterface server)
    throws ServiceException, RemoteException;
}
