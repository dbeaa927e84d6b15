package com.ralnoro.svcs.dm.shared.directoryservice.spi;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;
import com.ralnoro.svcs.dm.shared.spi.IDirectoryService;

import java.util.List;

/**
 * The files of the user's workspace server file system.
 */
public interface IFileDirectoryService extends IDirectoryService {

	/**
	 * @return the files and directories in the path, the most recently changed first
	 */
	public List<ContentFileInfo> getDirectoryFilesSortedByDate(String path);
}
