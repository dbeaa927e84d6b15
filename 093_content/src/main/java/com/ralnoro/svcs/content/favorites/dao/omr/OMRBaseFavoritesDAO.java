/*
 * Reads and changes the entries of a favorites container held as a metadata object, and turns
 * those entries into content descriptors. Each public method looks up the container by id through
 * the injected metadata template and checks that it is a FavoritesContainer. Each then changes the
 * entry list and calls update() to save it. Most methods finish by building their result with
 * getContents(FavoritesContainer). Every public method except add uses the shared lookup helpers,
 * which also refresh the found object and check the identity's type code against the folder or
 * group subtype. A missing container or object raises ObjectNotFoundException, and failures while
 * changing or saving are logged and rethrown as RuntimeException.
 */
package com.ralnoro.svcs.content.favorites.dao.omr;

import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.favorites.FavoritesContainer;
import com.ralnoro.services.information.metadata.favorites.FavoritesFolder;
import com.ralnoro.services.information.metadata.favorites.FavoritesGroup;
import com.ralnoro.svcs.common.client.dao.omr.MetadataContentUtils;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Subclasses reach the template through the protected field or getMetadataTemplate. The
 * object-type service is private and is used only by getContents to label entries.
 */
public class OMRBaseFavoritesDAO {
	
	private static final Logger log = Logger.getLogger(OMRBaseFavoritesDAO.class);
		
	/**
	 * getContents dereferences this without a null check, so it must be injected before any
	 * non-empty container is listed.
	 */
	private ObjectTypeService objectTypeService;
	
	/**
	 * Injected with the currentUserMetadataTemplate qualifier. Every lookup in this class and its
	 * subclass goes through this one template.
	 */
	protected MetadataTemplate template;
	
	/**
	 * Starts as a default instance and can be replaced through setMetadataUtils. It fills content
	 * nodes and ensures or refreshes metadata objects.
	 */
	private MetadataContentUtils metadataContentUtils = new MetadataContentUtils();
	
	@Autowired
	public void setMetadataTemplate(@Qualifier("currentUserMetadataTemplate") MetadataTemplate template) {
		this.template = template;
	}
	
	@Autowired
	public void setObjectTypeService(ObjectTypeService objectTypeService) {
		this.objectTypeService = objectTypeService;
	}
	
	/**
	 * Not autowired, so the default instance stays unless a caller sets a different one.
	 */
	public void setMetadataUtils(MetadataContentUtils metadataContentUtils) {
		this.metadataContentUtils = metadataContentUtils;
	}
	
	protected MetadataContentUtils getMetadataContentUtils() {
		return this.metadataContentUtils;
	}
	
	protected MetadataTemplate getMetadataTemplate() {
		return this.template;
	}
	
    /**
     * Appends to the end; -1 is the value the three-argument add treats as "no position".
     */
    public List<ContentObjectDescriptor> add(ObjectIdentity favoritesContainer, ObjectIdentity objectId) throws ObjectNotFoundException {
        return add(favoritesContainer, -1, objectId);
    }
    
    /**
     * Finds the container and the object by id, places the object among the container's favorites,
     * saves with update(), and returns the container's entries. It throws ObjectNotFoundException
     * if the container id resolves to nothing or to a non-container, or if the object id resolves
     * to nothing. Any index other than -1 is passed to insertFavorite as is, with no range check
     * here.
     */
    public List<ContentObjectDescriptor> add(ObjectIdentity favoritesContainer, int index, ObjectIdentity objectId) throws ObjectNotFoundException {
        // Get OMR parent.
        MetadataInterface mi = template.searchMetadataObjectById(favoritesContainer.getId());
        // This lookup does not go through the shared helpers, so the container is neither
        // refreshed nor checked against the identity's type code.
        if (mi != null && mi instanceof FavoritesContainer) {
        	FavoritesContainer fav = (FavoritesContainer)mi;
        	// Get object to add to favorites.
        	MetadataInterface miToAdd = template.searchMetadataObjectById(objectId.getId());
        	if (miToAdd == null) {
        		throw new ObjectNotFoundException("Object to add to container not found: " + objectId, objectId.getId());
        	}
            try {
            	// With -1 the object is appended directly, without first removing an existing
            	// entry for it.
            	if (index == -1) {
                    fav.addFavorite(miToAdd);
            	} else {
                    // Remove an existing entry first so it is re-inserted at the given index.
                    if (fav.containsFavorite(miToAdd)) {
                    	fav.removeFavorite(miToAdd);
                    }
                	fav.insertFavorite(miToAdd, index);
            	}
                fav.update();
            } catch (Exception e) {
                log.error("Exception adding favorite to FavoritesFolder in OMR", e);
                throw new RuntimeException("Exception adding favorite to FavoritesFolder in OMR: " + e.getMessage());
            }
            // Lists the entries from the in-memory container just saved, without a second lookup.
            return getContents(fav);
        } else {
            throw new ObjectNotFoundException("Favorites container not found: " + favoritesContainer, favoritesContainer.getId());
        }
    }
    
    /**
     * Uses the lookup that calls refreshMetadata, while remove and removeAll use the one that
     * calls ensureMetadataFresh.
     */
    public List<ContentObjectDescriptor> getContents(ObjectIdentity parent) throws ObjectNotFoundException {
        FavoritesContainer omrContainer = getRequiredRefreshedOmrFavoritesContainer(parent);
        return getContents(omrContainer);
    }
    
    /**
     * Maps each favorite, in the container's order, to a ContentObjectDescriptor wrapping a
     * ContentNode filled from the metadata. Entries whose type name is FavoritesGroup are skipped,
     * so a container holding two groups and three other objects yields three descriptors. A null
     * container gives an empty list.
     */
    protected List<ContentObjectDescriptor> getContents(FavoritesContainer favoritesContainer) {
        if (favoritesContainer == null) {
        	return Collections.emptyList();
        }
    	// Declared outside the try so the error message can name the container. It stays null if
    	// getName itself throws.
    	String name = null;
        try {
        	name = favoritesContainer.getName();
        	List<MetadataInterface> kids = favoritesContainer.getFavorites();
        	List<ContentObjectDescriptor> ret = new ArrayList<ContentObjectDescriptor>(kids.size());
        	for (MetadataInterface miKid : kids) {
        		String typeName = miKid.getType();
        		if ("FavoritesGroup".equals(typeName)) {
        			continue;
        		}
        		// A type name the service does not resolve gives object type -1 with the raw type
        		// name kept, so one unknown entry does not fail the whole listing.
        		ObjectType objectType = this.objectTypeService.getTypeByName(typeName);
        		ContentObjectDescriptor kid = null;
            	kid = new ContentObjectDescriptor();
            	ContentNode cn = new ContentNode();
            	metadataContentUtils.populateContentNodeFromMetadata(cn, miKid);
            	if (objectType == null){
            		cn.setObjectType(-1L);
            		cn.setObjectTypeName(typeName);
            	} else {
                	cn.setObjectType(objectType.getId());
            		cn.setObjectTypeName(objectType.getName());
            	}
            	kid.setContentObject(cn);
        		ret.add(kid);
        	}
        	return ret;
        } catch (Exception e) {
            log.error("Exception getting contents from Favorites Container: " + name, e);
            throw new RuntimeException("Exception getting contents from Favorites Container: " + name + " - "+ e.getMessage());
        }
    }
    
    /**
     * A missing or wrong-type container throws ObjectNotFoundException. An object id that resolves
     * to nothing is ignored, and the current entries are returned without any save.
     */
    public List<ContentObjectDescriptor> remove(ObjectIdentity favoritesContainer, ObjectIdentity objectId) throws ObjectNotFoundException {
	    FavoritesContainer omrContainer = getRequiredOmrFavoritesContainer(favoritesContainer);
        // Get object to remove from favorites.
        MetadataInterface mi = template.searchMetadataObjectById(objectId.getId());
        if (mi != null) {
	        try {
		        omrContainer.removeFavorite(mi);
		        omrContainer.update();
	        } catch (Exception e) {
	            log.error("Exception removing favorite: " + objectId + " from Favorites Container: " + favoritesContainer, e);
	            throw new RuntimeException("Exception removing favorite: " + objectId + " from Favorites Container: " + favoritesContainer + " - "+ e.getMessage());
	        }
        }
        return getContents(omrContainer);
    }
    
    /**
     * Clears every entry and saves. Unlike add and remove, it returns nothing.
     */
    public void removeAll(ObjectIdentity objectIdentity) throws ObjectNotFoundException {
    	FavoritesContainer omrFavContainer = getRequiredOmrFavoritesContainer(objectIdentity);
    	try {
    		omrFavContainer.removeAll();
    		omrFavContainer.update();
    	} catch (Exception e) {
            log.error("Exception removing all favorites from favorites container: " + objectIdentity, e);
            throw new RuntimeException("Exception removing all favorites from favorites container: " + objectIdentity + " - "+ e.getMessage());
    	}
    }
    
    /**
     * Throws ObjectNotFoundException when the id resolves to nothing or to a non-container, or
     * when the identity's type code does not fit the found subtype. ensureMetadataFresh runs
     * before the subtype check.
     */
    protected FavoritesContainer getRequiredOmrFavoritesContainer(ObjectIdentity favoritesContainer) throws ObjectNotFoundException {
    	MetadataInterface mi = searchForFavoritesContainer(favoritesContainer);
    	metadataContentUtils.ensureMetadataFresh(mi);
    	return getFavoritesContainerFromMetadataInterface(favoritesContainer, mi);
    }
    
    /**
     * Makes the same checks as getRequiredOmrFavoritesContainer but calls refreshMetadata instead.
     * In this class only getContents(ObjectIdentity) uses it.
     */
    protected FavoritesContainer getRequiredRefreshedOmrFavoritesContainer(ObjectIdentity favoritesContainer) throws ObjectNotFoundException {
    	MetadataInterface mi = searchForFavoritesContainer(favoritesContainer);
    	metadataContentUtils.refreshMetadata(mi);
    	return getFavoritesContainerFromMetadataInterface(favoritesContainer, mi);
    }
    
	private MetadataInterface searchForFavoritesContainer(
			ObjectIdentity favoritesContainer) throws ObjectNotFoundException {
		// Get OMR parent.
        MetadataInterface mi = template.searchMetadataObjectById(favoritesContainer.getId());
        if (null != mi && mi instanceof FavoritesContainer) {
        	return mi;
        }
        throw new ObjectNotFoundException("Parent favorites container does not exist: " + favoritesContainer.getId(), favoritesContainer.getId());
	}
    
    /**
     * Cross-checks the caller's type code with the found subtype: codes 76 and 104 need a
     * FavoritesFolder, 78 needs a FavoritesGroup, and any other code passes unchecked. For
     * example, an identity with type 78 that resolves to a folder is reported as not found.
     */
    private FavoritesContainer getFavoritesContainerFromMetadataInterface(ObjectIdentity favoritesContainer, MetadataInterface mi) throws ObjectNotFoundException {
        long objectType = favoritesContainer.getObjectType();
        if ((objectType == 76L || objectType == 104L) && !(mi instanceof FavoritesFolder)) {
        	throw new ObjectNotFoundException("Parent favorites container does not exist: " + favoritesContainer.getId(), favoritesContainer.getId());
        } else if (objectType == 78L && !(mi instanceof FavoritesGroup)) {
        	throw new ObjectNotFoundException("Parent favorites container does not exist: " + favoritesContainer.getId(), favoritesContainer.getId());
        }
        // searchForFavoritesContainer returns only FavoritesContainer instances, so this cast
        // matches what was checked there.
        return (FavoritesContainer)mi;
    }

}
