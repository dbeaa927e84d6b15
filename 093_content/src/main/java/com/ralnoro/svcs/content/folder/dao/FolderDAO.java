package com.ralnoro.svcs.content.folder.dao;

import com.ralnoro.framework.annotation.services.ContentInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContainerNotEmptyException;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.UserFolderType;
import com.ralnoro.svcs.content.framework.client.ValidationException;

@ContentInterface
public interface FolderDAO {
        
    /**
     * Create
     * @param parentId - the object identity of the parent folder
     * @param name - the name of the new folder
     * @param description - the description of the new folder
     * @return - the new folder object
     * @throws ObjectExistsException - if an object already exists in this
     *         parent with this name
     * @throws ObjectNotFoundException - if the parent folder can't be found
     * @throws ValidationException - if the name does not conform to the 
     *         naming policy
     */
    public Folder create(ObjectIdentity parentId, String name, String description)
            throws ObjectExistsException, ObjectNotFoundException, ValidationException;
    
    /**
     * Delete
     * @param id - the id of the folder to delete
     * @throws ObjectNotFoundException - if the folder is not found
     * @throws ContainerNotEmptyException - if the folder contains children
     */
    public void delete(ObjectIdentity id) throws ObjectNotFoundException, ContainerNotEmptyException;
    
    /**
     * Update
     * @param folder - the new folder
     * @return - the new folder
     * @throws ObjectNotFoundException - if the original folder cannot be found
     * @throws ObjectModifiedException - if the folder has been modified 
     *         since the supplied object was retrieved.
     */
    public Folder update(Folder folder) throws ObjectNotFoundException, ObjectModifiedException;
    
    /**
     * Find by id
     * @param id - the ID of the folder to retrieve
     * @return - the folder, or null if it can't be found
     */
    public Folder findById(ObjectIdentity id);
    
    /**
     * Find by path
     * @param path - the path of the folder to find
     * @param objectType - the objectType of the folder to find
     * @return the folder, or null if it can't be found.
     */
    public Folder findByPath(String path, long objectType);

    /**
     * Get user personal folders
     * @param userName - the user name of the user who's folders to return
     * @param folderType - the type of folder
     * @param createIfNecessary - whether to create the home folder, if it doesn't already exist
     */
	public Folder getUserFolder(String userName, UserFolderType folderType,
			boolean createIfNecessary);
	
	/**
	 * Move
	 * @param folder - the folder to move
	 * @param destination - the folder to move the item to
	 * @return - the new folder
     * @throws ObjectNotFoundException - if the original folder cannot be found
     * @throws ObjectExistsException - if the destination folder contains an object with 
     *         the same name as the folder being moved. 
	 */
	public Folder move(Folder folder, Folder destination)
			throws ObjectNotFoundException, ObjectExistsException;
	
	/**
	 * Rename
	 * @param folder - the folder to rename
	 * @param newName - the new name for the folder
	 * @return - the renamed folder
     * @throws ObjectNotFoundException - if the original folder cannot be found
     * @throws ValidationException - if the new name violates the naming policy
	 */
	public Folder rename(Folder folder, String newName)
			throws ObjectNotFoundException, ValidationException;
	

    /**
     * determine if a folder can be renamed
     *
     * @param id - id of the folder to check
     * @return true if that folder can be renamed
     * @throws ObjectNotFoundException - if the original folder cannot be found
     */
    public boolean canRename(ObjectIdentity id) throws ObjectNotFoundException;

    /**
     * determine if a folder can be deleted
     *
     * @param id - id of the folder to check
     * @return true if that folder can be deleted
     * @throws ObjectNotFoundException - if the original folder cannot be found
     */
    public boolean canDelete(ObjectIdentity id) throws ObjectNotFoundException;

    /**
     * method to inspect if a child in a folder exists by the name given.
     *
     * @param id - id of the folder to inspect
     * @param name of the child to look for in the folder
     * @return true if folder has a child with the name given
     * @throws ObjectNotFoundException - if the original folder cannot be found
     */
    public boolean childExists(ObjectIdentity id, String name, long objectType) throws ObjectNotFoundException;

    /**
     * Method to inspect if a folder contains any child members.
     *
     * @param id - id of the folder ot inspect
     * @return true if the folder contains childen
     * @throws ObjectNotFoundException - if the original folder cannot be found
     */
    public boolean hasChildren(ObjectIdentity id)
        throws ObjectNotFoundException;
	
}
