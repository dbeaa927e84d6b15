/*
 * Declares the storage contract for history folders: finding, creating, checking and deleting the
 * folder that belongs to an application context, adding and removing items, reading a folder's
 * contents and child count, and saving changed folder settings. Adding and removing an item both
 * return the folder's resulting contents, so callers need no second read.
 */
package com.ralnoro.svcs.content.history.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.history.client.ApplicationHistoryFolder;
import com.ralnoro.svcs.content.history.client.HistoryFolder;

import java.util.List;

public interface HistoryFolderDAO
{


	// Sub Object management
	List<ContentObjectDescriptor> addHistoryItem(ObjectIdentity historyFolderId, ObjectIdentity objectId) throws ObjectNotFoundException;

	List<ContentObjectDescriptor> removeHistoryItem(ObjectIdentity historyFolderId, ObjectIdentity objectId) throws ObjectNotFoundException;



	// Basics

	ApplicationHistoryFolder findForApplication(String context);

	void deleteForApplication(String context);

	void removeAll(ObjectIdentity id) throws ObjectNotFoundException;

	<T extends HistoryFolder> T update(T history) throws ObjectNotFoundException, ObjectModifiedException;

	List<ContentObjectDescriptor> getContents(ObjectIdentity folderId) throws ObjectNotFoundException;
	
	int getChildCount(ObjectIdentity folderId) throws ObjectNotFoundException;
	
	boolean applicationHistoryExists(String applicationName);
	
	ApplicationHistoryFolder createApplicationHistory(String context, String description, int maxSize) throws ObjectExistsException;

}
