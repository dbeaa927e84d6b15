/*
 * Lists the folders visible to the current local user: the root folder's direct children, each
 * assembled with its full sorted subtree, followed by the user's home folder as the last entry.
 * Remote and service failures are rethrown as IllegalStateException.
 */
package com.ralnoro.svcs.content.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.RootFolderInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.content.assembly.FolderAssembler;
import com.ralnoro.svcs.content.client.VirtualFileSystemInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Publishable
public class VirtualFileSystem implements VirtualFileSystemInterface {
	private UserSessionFactory userSessionFactory;

	/**
	 * Spring injects the factory here; getFolders needs it set first, because getUserContext
	 * dereferences it.
	 */
	@Autowired
	public void setUserSessionFactory(UserSessionFactory userSessionFactory) {
		this.userSessionFactory = userSessionFactory;
	}

	public List getFolders() {
		List list = new ArrayList();
		UserContextInterface userContext = getUserContext();

		try {
			ServerInterface server = userContext.getAuthServer();
			RootFolderInterface rootFolder = server.getRootFolder();
			List subfolders = rootFolder.getSubfolders();
			FolderAssembler assembler = new FolderAssembler();

			// Top-level entries keep the order the root folder returns them in; only nested levels
			// are sorted by name.
			for (Object next : subfolders) {
				list.add(assembler.getMinimal(next));
			}
			// Appended after the loop, so the home folder is always the last entry.
			list.add(assembler.getMinimal(server.getHomeFolder(null, null, null)));
		} catch (RemoteException e) {
			throw new IllegalStateException("Unable to retrieve folders due to communication error.", e);
		} catch (ServiceException e) {
			throw new IllegalStateException("Unable to retrieve folders due to error.", e);
		}

		return list;
	}

	private UserContextInterface getUserContext() {
		return userSessionFactory.getLocalUser();
	}

}
