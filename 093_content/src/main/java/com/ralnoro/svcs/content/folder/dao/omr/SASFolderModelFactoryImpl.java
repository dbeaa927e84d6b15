/*
 * Implements the folders model factory by delegating straight to the static FolderModelFactory
 * method, with no handling of its own. Exceptions from that call pass through unchanged.
 */
package com.ralnoro.svcs.content.folder.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.sasfolders.FolderModelFactory;
import com.ralnoro.services.information.sasfolders.SASFoldersModelInterface;

import java.rmi.RemoteException;

public class SASFolderModelFactoryImpl implements SASFolderModelFactory
{
	@Override
    public SASFoldersModelInterface createSASFoldersModel(ServerInterface server)
	throws ServiceException, RemoteException
	{
		return FolderModelFactory.createSASFoldersModel(server);
	}
}
