/*
 * Declares the calls on history folders. A folder is found, made, checked for or deleted by an
 * application's name, while the calls on the objects in a folder take a HistoryFolder and may
 * throw ObjectNotFoundException.
 */
package com.ralnoro.svcs.content.history.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import java.util.List;

/**
 * The caller's history folders of applications: made, read, changed, deleted, and the objects in them added, read, counted and removed.
 */
public interface HistoryService
{
	/**
	 * Takes the same arguments as addHistoryItem but returns nothing, while addHistoryItem returns
	 * a list of ContentObjectDescriptor.
	 */
	void addToHistoryFolder(HistoryFolder historyFolder, ObjectIdentity objectIdentity) throws ObjectNotFoundException;

	List<ContentObjectDescriptor> addHistoryItem(HistoryFolder historyFolder, ObjectIdentity objectIdentity) throws ObjectNotFoundException;

	/**
	 * Pairs with removeHistoryItem the same way: this form returns nothing, and the other returns
	 * a list of descriptors.
	 */
	void removeFromHistoryFolder(HistoryFolder historyFolder, ObjectIdentity objectId) throws ObjectNotFoundException;

	List<ContentObjectDescriptor> removeHistoryItem(HistoryFolder historyFolder, ObjectIdentity objectIdentity) throws ObjectNotFoundException;

	/**
	 * Declares no checked exception.
	 */
	ApplicationHistoryFolder getHistoryFolderForApplication(String applicationName);

	<T extends HistoryFolder> T updateHistoryFolder(T historyFolder) throws ObjectNotFoundException, ObjectModifiedException;

	void deleteHistoryFolderForApplication(String applicationName);

	List<ContentObjectDescriptor> getHistoryFolderContents(HistoryFolder historyFolder) throws ObjectNotFoundException;

	void clearHistoryFolderContents(HistoryFolder historyFolder) throws ObjectNotFoundException;

	int getHistoryFolderContentsCount(HistoryFolder historyFolder) throws ObjectNotFoundException;

	boolean historyFolderExistsForApplication(String contextName);

	/**
	 * Throws ObjectExistsException where creating clashes, so historyFolderExistsForApplication
	 * can be asked first.
	 */
	ApplicationHistoryFolder createHistoryFolderForApplication(String contextName, String description, int defaultLimit) throws ObjectExistsException;
}
