package com.ralnoro.svcs.dm.shared.directoryservice.spi;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;
import com.ralnoro.svcs.dm.shared.spi.IDirectoryService;

import java.util.List;

/**
 * The directory of profile jobs and reports on the user's workspace server file system.
 */
public interface IProfileDirectoryService extends IDirectoryService {

	public void renameFile(String oldPath, String newPath);

	/**
	 * @return the directories under the root path (the profile root when null) that hold profile jobs
	 */
	public List<ContentFileInfo> getProfileDirectories(String rootPath);

	/**
	 * @return the directory that holds the user's profile jobs
	 */
	public String getProfileRootDirectory();
}
