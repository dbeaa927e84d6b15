package com.ralnoro.svcs.dav.client;

import java.util.Date;

/**
 * Items and folders of the DAV content store, each described by a ContentDTO (folder path and
 * file name, with the content to write or the content read).
 */
public interface DAVContentServiceInterface
{
	void create(ContentDTO dto);

	void update(ContentDTO dto);

	void delete(ContentDTO dto);

	ContentDTO getItem(ContentDTO dto) throws DAVContentException;

	ContentDTO getItemForceRefresh(ContentDTO content) throws DAVContentException;

	ContentDTO getItem(ContentDTO dto, boolean forceRefresh) throws DAVContentException;

	Date getCreationDate(ContentDTO dto) throws DAVContentException;

	void createFolderPath(ContentDTO content);

	void removeAllItems(ContentDTO content, boolean removeFolder) throws DAVContentException;

	long getFolderSize(ContentDTO content) throws DAVContentException;

	boolean contentExists(ContentDTO content);

	boolean folderExists(ContentDTO content);

	void copy(ContentDTO dto, String newItemName) throws DAVContentException;

	String getDavFileServletURL();
}
