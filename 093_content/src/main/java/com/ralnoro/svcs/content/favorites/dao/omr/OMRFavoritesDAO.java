/*
 * Implements FavoritesDAO over the metadata template, adding to the base class the creation,
 * lookup, renaming, updating and deletion of favorites folders and groups. create, createGroup,
 * rename and update first find the required parent or container. create, createGroup and rename
 * also check for a same-named sibling. Each then changes the metadata object through
 * FavoritesFactory or its setters, calls update() followed by refresh(), and maps the result to a
 * client FavoritesFolder or FavoritesGroup through the matching SmartObjectMapper. The type code
 * on an ObjectIdentity picks the mapper and the type name: 76 for folders and 78 for groups.
 * Repository failures are logged and rethrown as RuntimeException.
 */
package com.ralnoro.svcs.content.favorites.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.favorites.FavoritesContainer;
import com.ralnoro.services.information.metadata.favorites.FavoritesFactory;
import com.ralnoro.svcs.common.client.ObjectIdentityUtils;
import com.ralnoro.svcs.common.client.dao.omr.SmartObjectMapper;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.favorites.client.FavoritesFolder;
import com.ralnoro.svcs.content.favorites.client.FavoritesGroup;
import com.ralnoro.svcs.content.favorites.dao.FavoritesDAO;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

/**
 * Registered as a Spring repository; the parent's autowired setters supply the template and the
 * object-type service.
 */
@Repository
public class OMRFavoritesDAO extends OMRBaseFavoritesDAO implements FavoritesDAO {
	
	/**
	 * Shadows the parent's private logger, so errors from this class are logged under this class's
	 * name.
	 */
	static final Logger log = Logger.getLogger(OMRFavoritesDAO.class);
	
	/**
	 * Default mappers, replaceable through the setters below. Every client folder or group this
	 * class returns passes through one of them.
	 */
	private SmartObjectMapper<FavoritesFolder> favoritesFolderMapper = new FavoritesFolderMapper();
	private SmartObjectMapper<FavoritesGroup> favoritesGroupMapper = new FavoritesGroupMapper();
	
	public void setFavoritesFolderMapper(
			SmartObjectMapper<FavoritesFolder> favoritesFolderMapper) {
		this.favoritesFolderMapper = favoritesFolderMapper;
	}
	
	public void setFavoritesGroupMapper(SmartObjectMapper<FavoritesGroup> favoritesGroupMapper) {
		this.favoritesGroupMapper = favoritesGroupMapper;
	}
	
	/**
	 * The parent is an ordinary metadata folder looked up with searchRequiredFolderById, not a
	 * favorites container. If a FavoritesFolder with the same name already sits under that parent,
	 * ObjectExistsException is thrown. Otherwise the folder is created with the description,
	 * saved, and refreshed so the mapped result reflects the stored object.
	 */
	@Override
	public FavoritesFolder create(ObjectIdentity parent, String name, String description)
			throws ObjectNotFoundException, ObjectExistsException {
        // Get required parent.
        FolderInterface parentFolder = template.searchRequiredFolderById(parent.getId());
		try {
            // Create metadata object and its content object
        	if (parentFolder.hasDuplicate(name, "FavoritesFolder")) {
        		throw new ObjectExistsException("Favorites folder already exists at parent: " + parent, parent.getId());
        	}
	        FavoritesFactory factory = FavoritesFactory.getInstance(template.getSessionContext());
				com.ralnoro.services.information.metadata.favorites.FavoritesFolder favFolder = factory.createFavoritesFolder(name, parentFolder);
				favFolder.setDescription(description);
				favFolder.update();
				// Refresh the new favorites folder.
				favFolder.refresh();
				return favoritesFolderMapper.mapSmartObject(favFolder);
		} catch (RemoteException e) {
			log.error("Exception adding FavoritesFolder to OMR", e);
			throw new RuntimeException("Exception adding FavoritesFolder to OMR: " + e.getMessage());
		} catch (ServiceException e) {
			log.error("Exception adding FavoritesFolder to OMR", e);
			throw new RuntimeException("Exception adding FavoritesFolder to OMR: " + e.getMessage());
		}
	}
	
	/**
	 * Unlike create, the parent must be a favorites container that passes the shared lookup
	 * checks. The duplicate check looks only at groups already under that parent.
	 */
	@Override 
	public FavoritesGroup createGroup(ObjectIdentity parent, String name, String description) throws ObjectNotFoundException, ObjectExistsException {
        // Get required parent.
		FavoritesContainer omrParent = getRequiredOmrFavoritesContainer(parent);
		try {
			if (omrParent.hasDuplicateFavoritesGroup(name)) {
				throw new ObjectExistsException("Favorites group already exists at parent: " + parent, parent.getId());
			}
			FavoritesFactory factory = FavoritesFactory.getInstance(template.getSessionContext());
			com.ralnoro.services.information.metadata.favorites.FavoritesGroup newGroup = factory.createFavoritesGroup(name, omrParent);
			newGroup.setDescription(description);
			newGroup.update();
			// Refresh the new favorites group.
			newGroup.refresh();
			return favoritesGroupMapper.mapSmartObject(newGroup);
		} catch (RemoteException e) {
			log.error("Exception adding FavoritesGroup to OMR", e);
			throw new RuntimeException("Exception adding FavoritesGroup to OMR: " + e.getMessage());
		} catch (ServiceException e) {
			log.error("Exception adding FavoritesGroup to OMR", e);
			throw new RuntimeException("Exception adding FavoritesGroup to OMR: " + e.getMessage());
		}
	}
	
	/**
	 * Type code 76 reads the object through the folder mapper and 78 through the group mapper. Any
	 * other code, including 104, which the shared lookup accepts for folders, returns null without
	 * a lookup.
	 */
	@Override
	public com.ralnoro.svcs.content.favorites.client.FavoritesContainer find(ObjectIdentity id) {
		if (id.getObjectType() == 76L) {
			return (com.ralnoro.svcs.content.favorites.client.FavoritesContainer)template.searchMetadataObjectById(id.getId(), favoritesFolderMapper);
		} else if (id.getObjectType() == 78L) {
			return (com.ralnoro.svcs.content.favorites.client.FavoritesContainer)template.searchMetadataObjectById(id.getId(), favoritesGroupMapper);
		}
		return null;
	}

	@Override
	public com.ralnoro.svcs.content.favorites.client.FavoritesContainer findByPath(String path, long objectType) {
		if (objectType == 76L) {
			return (com.ralnoro.svcs.content.favorites.client.FavoritesContainer)template.getMetadataObjectByPath(path, favoritesFolderMapper);
		} else if (objectType == 78L) {
			return (com.ralnoro.svcs.content.favorites.client.FavoritesContainer)template.getMetadataObjectByPath(path, favoritesGroupMapper);
		}
		return null;
	}

	/**
	 * Maps the folder that FavoritesFactory.getUserFavorites returns for the template's session
	 * context. Any failure, including one in mapping, becomes RuntimeException.
	 */
	@Override
	public FavoritesFolder findUserFavoritesFolder() {
        try {
	        FavoritesFactory factory = FavoritesFactory.getInstance(template.getSessionContext());
			com.ralnoro.services.information.metadata.favorites.FavoritesFolder userFolder = factory.getUserFavorites();
			return favoritesFolderMapper.mapSmartObject(userFolder);
		} catch (Exception e) {
			log.error("Exception getting User Favorites Folder from OMR", e);
			throw new RuntimeException("Exception getting User Favorites Folder from OMR: " + e.getMessage());
		}
	}

	@Override
	public List<FavoritesGroup> getChildFavoritesGroups(ObjectIdentity parent) throws ObjectNotFoundException {
		FavoritesContainer omrContainer = getRequiredOmrFavoritesContainer(parent);
		List<FavoritesGroup> ret = null;
		try {
			List<com.ralnoro.services.information.metadata.favorites.FavoritesGroup> omrGroups = omrContainer.getFavoritesGroups();
			ret = new ArrayList<FavoritesGroup>(omrGroups.size());
			for (com.ralnoro.services.information.metadata.favorites.FavoritesGroup omrGroup : omrGroups) {
				ret.add(favoritesGroupMapper.mapSmartObject(omrGroup));
			}
		} catch (Exception e) {
            log.error("Exception getting Favorites Groups from OMR", e);
            throw new RuntimeException("Exception getting Favorites Groups from OMR: " + e.getMessage());
		} 
		return ret;
	}

	@Override
	public void delete(ObjectIdentity favoritesContainer) throws ObjectNotFoundException {
		FavoritesContainer omrFavContainer = getRequiredOmrFavoritesContainer(favoritesContainer);
    	try {
    		omrFavContainer.delete();
    	} catch (Exception e) {
            log.error("Exception deleting favorites container: " + favoritesContainer, e);
            throw new RuntimeException("Exception deleting favorites container: " + favoritesContainer + " - "+ e.getMessage());
    	}
	}

	@Override
	public com.ralnoro.svcs.content.favorites.client.FavoritesContainer update(com.ralnoro.svcs.content.favorites.client.FavoritesContainer favoritesContainer) throws ObjectNotFoundException {
		FavoritesContainer omrFavContainer = getRequiredOmrFavoritesContainer(ObjectIdentityUtils.createObjectIdentity(favoritesContainer));
		getMetadataContentUtils().updateContentNode(favoritesContainer, omrFavContainer);
    	try {
    		omrFavContainer.update();
    		omrFavContainer.refresh();
    	} catch (Exception e) {
            log.error("Exception updating favorites container: " + favoritesContainer, e);
            throw new RuntimeException("Exception renaming favorites container: " + favoritesContainer + " - "+ e.getMessage());
    	}
    	return getFavoritesContainerFromOmrFavoritesContainer(omrFavContainer);
	}

	/**
	 * Anything that is not a metadata FavoritesFolder is cast to a metadata FavoritesGroup, so
	 * only those two subtypes are expected here.
	 */
	com.ralnoro.svcs.content.favorites.client.FavoritesContainer getFavoritesContainerFromOmrFavoritesContainer(FavoritesContainer omrFavContainer) {
		if (omrFavContainer instanceof com.ralnoro.services.information.metadata.favorites.FavoritesFolder) {
			return favoritesFolderMapper.mapSmartObject((com.ralnoro.services.information.metadata.favorites.FavoritesFolder)omrFavContainer);
		} else {
			return favoritesGroupMapper.mapSmartObject((com.ralnoro.services.information.metadata.favorites.FavoritesGroup)omrFavContainer);
		}
	}

	@Override
	public com.ralnoro.svcs.content.favorites.client.FavoritesContainer rename(ObjectIdentity favoritesContainer, String newName) throws ObjectNotFoundException, ObjectExistsException {
		FavoritesContainer omrFavContainer = getRequiredOmrFavoritesContainer(favoritesContainer);
    	try {
    		// Set the new name on the metadata object
        	if (omrFavContainer instanceof com.ralnoro.services.information.metadata.favorites.FavoritesFolder) {
        		com.ralnoro.services.information.metadata.favorites.FavoritesFolder favFolder = (com.ralnoro.services.information.metadata.favorites.FavoritesFolder)omrFavContainer;
        		FolderInterface parentFolder = favFolder.getParent();
            	if (parentFolder.hasDuplicate(newName, "FavoritesFolder")) {
            		throw new ObjectExistsException("Favorites folder already exists at parent: " + parentFolder, favoritesContainer.getId());
            	}
        	} else {
        		com.ralnoro.services.information.metadata.favorites.FavoritesGroup favGroup = (com.ralnoro.services.information.metadata.favorites.FavoritesGroup)omrFavContainer;
        		FavoritesContainer parent = favGroup.getFavoritesContainer();
            	if (parent.hasDuplicateFavoritesGroup(newName)) {
            		throw new ObjectExistsException("Favorites container already exists at parent: " + newName, favoritesContainer.getId());
            	}
        	}
        	// Reached only when no clash was found. update() saves the new name and refresh()
        	// reloads the object before it is mapped.
        	omrFavContainer.setName(newName);
    		omrFavContainer.update();
    		omrFavContainer.refresh();
    	} catch (RemoteException e) {
            log.error("Exception renaming favorites container: " + favoritesContainer, e);
            throw new RuntimeException("Exception renaming favorites container: " + favoritesContainer + " - "+ e.getMessage());
    	} catch (ServiceException e) {
            log.error("Exception renaming favorites container: " + favoritesContainer, e);
            throw new RuntimeException("Exception renaming favorites container: " + favoritesContainer + " - "+ e.getMessage());
		}
		return getFavoritesContainerFromOmrFavoritesContainer(omrFavContainer);
	}
	
	@Override
	public boolean exists(String path, long objectType) {
		String objectTypeName = null;
		if (objectType == 76L) {
			objectTypeName = "FavoritesFolder";
		} else if (objectType == 78L) {
			objectTypeName = "FavoritesGroup";
		} else {
			return false;
		}
		return template.existsByPath(path, objectTypeName);
	}
	
	@Override
	public boolean exists(ObjectIdentity objectId) {
		long objectType = objectId.getObjectType();
		String objectTypeName = null;
		if (objectType == 76L) {
			objectTypeName = "FavoritesFolder";
		} else if (objectType == 78L) {
			objectTypeName = "FavoritesGroup";
		} else {
			return false;
		}
		return template.existsById(objectId.getId(), objectTypeName);
	}
}
