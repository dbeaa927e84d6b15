package com.ralnoro.svcs.content.favorites.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.favorites.client.FavoritesContainer;
import com.ralnoro.svcs.content.favorites.client.FavoritesFolder;
import com.ralnoro.svcs.content.favorites.client.FavoritesGroup;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.util.List;

/**
 * DAO Object layer that abstracts the operations of a Favorites folder for use with a particular metadata source.  
 */
public interface FavoritesDAO {
	
	/**
	 * Creates a new Favorites folder from a Parent object identity.
	 * 
	 * @param parentIdentity Object to use as parent.
	 * @param name The name of the new folder.
	 * @param description The description for the new folder.
	 * @return A new folder object
	 * 
	 * @throws ObjectNotFoundException
	 * @throws ObjectExistsException
	 */
	FavoritesFolder create(ObjectIdentity parentIdentity, String name, String description)
			throws ObjectNotFoundException, ObjectExistsException;
	/**
	 * Creates a new FavoritesGroup from a Parent object identity.
	 * 
	 * @param parentIdentity Object to use as parent.
	 * @param name The name of the new Group.
	 * @param description The description of the new Group.
	 * @return A new Group object
	 * 
	 * @throws ObjectNotFoundException
	 * @throws ObjectExistsException
	 */
	FavoritesGroup createGroup(ObjectIdentity parentIdentity, String name, String description)
			throws ObjectNotFoundException, ObjectExistsException;	
	/**
	 * Deletes a Favorites Folder or group and all its contents.
	 * 
	 * @param identity The Folder to delete.
	 * @throws ObjectNotFoundException
	 */
	void delete(ObjectIdentity identity)  throws ObjectNotFoundException;	
	/**
	 * Renames a Favorites Folder or group.
	 * @param container The Favorites folder or group to rename
	 * @param newName The new name of the folder or group.
	 * @return  Container with its new name
	 * @throws ObjectNotFoundException
	 * @throws ObjectExistsException
	 */
	FavoritesContainer rename(ObjectIdentity container, String newName)
			throws ObjectNotFoundException, ObjectExistsException;
	
	
	/**
	 * Retrieves the child groups of a favorites folder or group.
	 * 
	 * @param identity Object identity of folder use
	 * 
	 * @return Collection of child favorites groups.
	 * 
	 * @throws ObjectNotFoundException
	 */
	List<FavoritesGroup> getChildFavoritesGroups(ObjectIdentity identity) throws ObjectNotFoundException;

		
	/**
	 * Adds an Object to a favorites Folder or group.
	 * 
	 * @param favoritesIdentity Object identity of  folder use
	 * 
	 * @param objectIdentity Object identity of  object to add to Favorites folder.
	 * 
	 * @return List<ContentObjectDescriptor> a list of the objects folder contents
	 * 
	 * @throws ObjectNotFoundException
	 */	
	List<ContentObjectDescriptor> add(ObjectIdentity favoritesIdentity,
			ObjectIdentity objectIdentity) throws ObjectNotFoundException;	
	/**
	 * Adds an object to a favorites Folder or group at a specified index.
	 * 
	 * @param favoritesIdentity Object identity of  folder use
	 * @param index  The index to place the object
	 * @param objectIdentity  Object identity of  object to add.
	 * 
	 * @return List<ContentObjectDescriptor> a list of the objects folder contents
	 * 
	 * @throws ObjectNotFoundException
	 */		
	List<ContentObjectDescriptor> add(ObjectIdentity favoritesIdentity, int index,
			ObjectIdentity objectIdentity) throws ObjectNotFoundException;
	/**
	 * Removes a single Object from a favorites folder or group.
	 * 
	 * @param favoritesIdentity Favorites folder object identity
	 * @param objectIdentity Object identifier  of  object in favorites folder
	 * 
	 * @return List<ContentObjectDescriptor> a list of the objects folder contents
	 * 
	 * @throws ObjectNotFoundException
	 */	
	List<ContentObjectDescriptor> remove(ObjectIdentity favoritesIdentity,
			ObjectIdentity objectIdentity) throws ObjectNotFoundException;	
	/**
	 * Retrieves the contents of a favorites folder or group.
	 * 
	 * @param identity folder identifier
	 * 
	 * @return List<ContentObjectDescriptor> a list of the objects folder contents
	 * 
	 * @throws ObjectNotFoundException
	 */
	List<ContentObjectDescriptor> getContents(ObjectIdentity identity)
			throws ObjectNotFoundException;

	/**
	 * Updates any property changes in a Favorites folder or group.
	 * 
	 * @param container The favorites Folder or Group to Update
	 * @return The updated folder or group
	 * 
	 * @throws ObjectNotFoundException
	 */	
	FavoritesContainer update(FavoritesContainer container)
			throws ObjectNotFoundException;	

	/**
	 * Retrieves the Root Favorites  Folder for the current User.
	 * 
	 * @return A favorites Folder for the user or null if none exists.
	 */
	FavoritesFolder findUserFavoritesFolder();		

	/**
	 * Retrieves a Favorites Folder or Group by its Object Identifier.
	 * 
	 * @param identity The  Object Identity of the Favorites
	 * @return Either a Folder of Group or null if not found.
	 */
	FavoritesContainer find(ObjectIdentity identity);		
	
	/**
	 * Retrieves a Favorites Folder or Group by its Path and a specific user ID.
	 * 
	 * @param path  The path of the folder or Group to find
	 * @param userId The User ID of the owner
	 * 
	 * @return Either a Folder of Group or null if not found.
	 */
	FavoritesContainer findByPath(String path, long userId);
	/**
	 * Removes all the favorites from a Folder or Group 
	 * @param containerIdentity Object Identity to remove the contents from
	 * @throws ObjectNotFoundException
	 */
	void removeAll(ObjectIdentity containerIdentity) throws ObjectNotFoundException;
	/**
	 * Checks to see if a object exists
	 * 
	 * @param path Path of object to check.
	 * @param userId The User ID of the owner.
	 * 
	 * @return True if the object exists otherwise it returns false.
	 */
	boolean exists(String path, long userId);	
	/**
	 * Checks to see if a object exists
	 *
	 * @param identity Object Identity
	 * 
	 * @return True if the object exists otherwise it returns false.
	 */	
	boolean exists(ObjectIdentity identity);	
	

	
}
