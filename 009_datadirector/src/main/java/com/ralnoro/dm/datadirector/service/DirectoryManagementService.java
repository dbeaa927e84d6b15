/*
 * Manages profile directories by delegating to an injected IProfileDirectoryService. It wraps the
 * resulting paths or ContentFileInfo entries in DirectoryInfo objects for callers.
 */
package com.ralnoro.dm.datadirector.service;

import com.ralnoro.dm.datadirector.spi.model.ui.DirectoryInfo;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirectoryInfo;
import com.ralnoro.dm.datadirector.spi.service.IDirectoryManagementService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;
import com.ralnoro.svcs.dm.shared.directoryservice.spi.IProfileDirectoryService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class DirectoryManagementService implements IDirectoryManagementService {
	
	@Autowired
	private IProfileDirectoryService _directorySvc;

	public IDirectoryInfo createDirectory(String parent, String name) {

		// The directory service builds the path from parent and name; that returned path, not the
		// name, seeds the DirectoryInfo.
		String directoryPath = _directorySvc.makeDirectory(parent, name);
		IDirectoryInfo newItem = new DirectoryInfo(directoryPath);
		newItem.setParent(parent);
		return (newItem);

	}

	public List<IDirectoryInfo> getProfileDirectories(String parent) {

		List<ContentFileInfo> directories = _directorySvc.getProfileDirectories(parent);
		List<IDirectoryInfo> rc = null;
		// Returns null, not an empty list, when the service gives null or no entries, so callers
		// must check for null.
		if (directories != null && directories.size() > 0) {
			rc = new ArrayList<IDirectoryInfo>();
			for (ContentFileInfo directory : directories) {
				IDirectoryInfo dirInfo = new DirectoryInfo(directory.getDirectory(), directory.getFileName());
				rc.add(dirInfo);
			}

		}
		return (rc);
	}

}
