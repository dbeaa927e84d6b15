/*
 * Stand-in for the platform's factory of folder models.
 */
package com.ralnoro.services.information.sasfolders;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;

import java.rmi.RemoteException;

/**
 * Each call hands out a new SASFoldersModel.
 */
public final class FolderModelFactory
{
    private FolderModelFactory()
    {
    }

    public static SASFoldersModelInterface createSASFoldersModel(ServerInterface server) throws ServiceException, RemoteException
    {
        return new SASFoldersModel(server);
    }
}
