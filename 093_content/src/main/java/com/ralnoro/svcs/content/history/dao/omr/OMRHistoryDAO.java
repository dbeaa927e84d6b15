/*
 * Implements the history-folder contract on the favorites support of the metadata server, reusing
 * the favorites base DAO for container lookup and content listing. An application's history folder
 * comes from the favorites factory by application name, and every folder returned by find, update
 * and create goes through the mapper, which can be replaced through its setter. Adding or removing
 * an item edits the container, saves it with update, and returns its contents reversed. Server
 * failures are logged and rethrown as RuntimeException with the cause's message appended.
 */
package com.ralnoro.svcs.content.history.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.UserFolderType;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.favorites.FavoritesContainer;
import com.ralnoro.services.information.metadata.favorites.FavoritesFactory;
import com.ralnoro.services.information.metadata.favorites.FavoritesFolder;
import com.ralnoro.svcs.common.client.ObjectIdentityUtils;
import com.ralnoro.svcs.common.client.dao.omr.SmartObjectMapper;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.favorites.dao.omr.OMRBaseFavoritesDAO;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.history.client.ApplicationHistoryFolder;
import com.ralnoro.svcs.content.history.client.HistoryFolder;
import com.ralnoro.svcs.content.history.dao.HistoryFolderDAO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository
public class OMRHistoryDAO extends OMRBaseFavoritesDAO implements HistoryFolderDAO
{

	private final static Logger log = Logger.getLogger(OMRHistoryDAO.class);

	/**
	 * Converts server favorites folders into client history folders; defaults to
	 * ApplicationHistoryFolderMapper.
	 */
	private SmartObjectMapper<ApplicationHistoryFolder> applicationHistoryMapper = new ApplicationHistoryFolderMapper();

	public void setApplicationHistoryFolderMapper(SmartObjectMapper<ApplicationHistoryFolder> mapper) {
		this.applicationHistoryMapper = mapper;
	}

	/**
	 * Asks the favorites factory bound to the current session for the application's history
	 * folder. createApplicationHistory calls this only after confirming that no History folder
	 * exists, and then configures the folder it gets back.
	 */
	private FavoritesFolder getRequiredFavoritesFolderForApplication(String applicationName) {
		try {
			FavoritesFactory factory = FavoritesFactory.getInstance(this.getMetadataTemplate().getSessionContext());
			return factory.getApplicationHistory(applicationName);
		} catch (ServiceException e) {
			log.error("Getting properties off favorites folder",e);
			throw new RuntimeException("Exception getting properties from underlying favorites folder: " + e.getMessage());
		} catch (RemoteException e) {
			log.error("Getting properties off favorites folder",e);
			throw new RuntimeException("Exception getting properties from underlying favorites folder: " + e.getMessage());
		}
	}

	@Override
	public List<ContentObjectDescriptor> removeHistoryItem(ObjectIdentity folderId, ObjectIdentity objectId) throws ObjectNotFoundException {
		// Uses the refreshed container so the removal applies to the server's current list.
		FavoritesContainer fav = this.getRequiredRefreshedOmrFavoritesContainer(folderId);

		if (fav == null) {
			throw new ObjectNotFoundException("History Folder not found: " + folderId, folderId.getId());
		}
		MetadataInterface mi = template.searchMetadataObjectById(objectId.getId());
		// An object id that matches no metadata object is ignored rather than reported, and the
		// current contents are still returned.
		if (mi != null) {
			try { 
				fav.removeFavorite(mi);
				fav.update();
			} catch (Exception e) {
				log.error("Exception removing object: " + objectId + " from HistoryFolder: " + folderId , e);
				throw new RuntimeException("Exception removing object: " + objectId + " from HistoryFolder: " + folderId + " - " + e.getMessage());		
			}
		}
		return getHistoryContents(fav);
	}



	@Override
	public List<ContentObjectDescriptor> addHistoryItem(ObjectIdentity favoritesContainer, ObjectIdentity objectId)
			throws ObjectNotFoundException {
		FavoritesContainer fav = this.getRequiredRefreshedOmrFavoritesContainer(favoritesContainer);
		if (fav == null) {
			throw new ObjectNotFoundException("History Folder not found: " + favoritesContainer, favoritesContainer.getId());
		}
		// Unlike removal, a missing object here is an error, because there is nothing to record.
		MetadataInterface miToAdd = template.searchMetadataObjectById(objectId.getId());
		if (miToAdd == null) {
			throw new ObjectNotFoundException("Object to add to container not found: " + objectId, objectId.getId());
		}
		try { 
			// An entry that is already present is removed before it is re-added, so the folder
			// keeps a single entry for it, at the position the add gives it.
			if (fav.getFavoriteIndex(miToAdd) != -1) {
				fav.removeFavorite(miToAdd);
			}
			fav.addFavorite(miToAdd);
			fav.update();
		} catch (Exception e) {
			log.error("Exception adding object to HistoryFolder in OMR",e);
			throw new RuntimeException("Exception adding object to HistoryFolder in OMR: " + e.getMessage());
		}
		return getHistoryContents(fav);	
	}


	@Override
	public ApplicationHistoryFolder findForApplication(String applicationName) {
		return applicationHistoryMapper.mapSmartObject(this.getRequiredFavoritesFolderForApplication(applicationName));
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends HistoryFolder> T update(T historyFolder)
			throws ObjectNotFoundException, ObjectModifiedException {

		// Only application history folders have a mapper here, so other subtypes are rejected
		// before any server call.
		if (!(historyFolder instanceof ApplicationHistoryFolder)) {
			throw new IllegalArgumentException("Only ApplicationHistoryFolders are supported at this time.");
		}

		FavoritesFolder favFolder = (FavoritesFolder)this.getRequiredOmrFavoritesContainer(ObjectIdentityUtils.createObjectIdentity(historyFolder));

		// Common fields are copied onto the server folder first; capacity and trimming follow, and
		// all of it is saved by the single update below.
		this.getMetadataContentUtils().updateContentObject(historyFolder,favFolder);
		try { 
			favFolder.setMaxCapacity(historyFolder.getMaxSize());
			// trim the folder if need be; -1 means unlimited size
			if (historyFolder.getMaxSize() != -1 && favFolder.getChildCount() > historyFolder.getMaxSize()) {
				// Runs only when a size limit is set and the folder holds more than that limit.
				@SuppressWarnings("rawtypes")
				List favs = favFolder.getChildren();
				// Removes the first (size minus max) children and keeps the last max. For example,
				// 12 children with a max of 10 removes indices 0 and 1. The entries are collected
				// before any removal so that removing does not shift the list while it is being
				// indexed.
				ArrayList<MetadataInterface> favsToRemove = new ArrayList<MetadataInterface>(favs.size() - historyFolder.getMaxSize());
				for (int i = 0; i < favs.size() - historyFolder.getMaxSize(); i++) {
					favsToRemove.add((MetadataInterface)favs.get(i));
				}
				for (MetadataInterface mi : favsToRemove) {
					favFolder.removeFavorite(mi);
				}
			}
			// Saves the changes, then refresh reloads the folder so the mapped result reflects the
			// stored state.
			favFolder.update();
			favFolder.refresh();
		} catch (Exception e) {
			log.error("Exception updating history folder: " + historyFolder.getName(), e);
			throw new RuntimeException("Exception updating history folder: " + historyFolder.getName() + " - " + e.getMessage());		
		}

		// The cast holds because only ApplicationHistoryFolder inputs get past the check at the
		// top.
		return (T)applicationHistoryMapper.mapSmartObject(favFolder);
	}

	@Override
	public void deleteForApplication(String applicationName) {
		// The folder is looked up by application name rather than by id, and any delete failure
		// surfaces unchecked.
		FavoritesFolder favFolder = this.getRequiredFavoritesFolderForApplication(applicationName);
		try {
			favFolder.delete();
		} catch (Exception e) {
			log.error("Exception deleting history folder: " + applicationName, e);
			throw new RuntimeException("Exception deleting history folder: " + applicationName + " - " + e.getMessage());
		}
	}

	@Override
	public List<ContentObjectDescriptor> getContents(ObjectIdentity folderId)
			throws ObjectNotFoundException {
		// Reversed so that client callers see the same order that the add and remove methods
		// return.
		List<ContentObjectDescriptor> contents = super.getContents(folderId);
		Collections.reverse(contents);
		return contents;
	}

	/**
	 * Same reversed listing as getContents, but for a container that is already loaded, which
	 * avoids a second lookup after an edit.
	 */
	private List<ContentObjectDescriptor> getHistoryContents(FavoritesContainer fav) {
		List<ContentObjectDescriptor> contents = super.getContents(fav);
		Collections.reverse(contents);
		return contents;	
	}

	@Override
	public int getChildCount(ObjectIdentity historyFolder) 	throws ObjectNotFoundException {
		// A refreshed lookup keeps the count current; the cast assumes the container is a
		// favorites folder.
		FavoritesFolder favFolder = (FavoritesFolder)this.getRequiredRefreshedOmrFavoritesContainer(historyFolder);
		try {
			return favFolder.getFavoriteCount();
		} catch (Exception e) {
			log.error("Exception getting child count of history folder: " + historyFolder, e);		
			throw new RuntimeException("Exception getting child count on history folder: " + historyFolder + " - " + e.getMessage());		
		}

	}

	@Override
	public boolean applicationHistoryExists(String applicationName) {
		try {
			// Walks from the server's application-data home folder to the subfolder named after
			// the application, then asks it via hasDuplicate about an entry named History of type
			// FavoritesFolder. A missing home folder or subfolder returns false instead of
			// throwing.
			ServerInterface server = this.getMetadataTemplate().getServer();
			FolderInterface appDataFolder = server.getHomeFolder(null, UserFolderType.APPFOLDER, null);
			if (appDataFolder == null) {
				return false;
			}
			FolderInterface appFolder = appDataFolder.getSubfolder(applicationName);
			if (appFolder == null) {
				return false;
			}
			return appFolder.hasDuplicate("History","FavoritesFolder");
		} catch (Exception e) {
			log.error("Exception testing existence of history folder: " + applicationName, e);
			throw new RuntimeException("Exception testing existence of history folder: " + applicationName + " - " + e.getMessage());		
		}

	}

	@Override
	public ApplicationHistoryFolder createApplicationHistory(String context, String description, int maxSize)
			throws ObjectExistsException {

		// check for existence

		if (this.applicationHistoryExists(context)) {
			// The existence check makes a second create for the same context fail with
			// ObjectExistsException instead of reconfiguring the folder that is already there.
			throw new ObjectExistsException("Application History Folder already exists for context: " + context, context);
		}

		// create

		FavoritesFolder favFolder = this.getRequiredFavoritesFolderForApplication(context);

		// Description and capacity are saved with one update; unlike update, this path trims no
		// existing entries.
		try {
			favFolder.setDescription(description);
			favFolder.setMaxCapacity(maxSize);
			favFolder.update();
		} catch (Exception e) {
			log.error("Exception creating history folder for : " + context, e);
			throw new RuntimeException("Exception creating history folder for: " + context + " - " + e.getMessage());					
		}
		
		// The folder is mapped without a refresh, so the result carries the values just set.
		return this.applicationHistoryMapper.mapSmartObject(favFolder);
	}

}
