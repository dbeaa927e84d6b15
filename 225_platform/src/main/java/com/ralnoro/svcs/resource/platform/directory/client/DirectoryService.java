package com.ralnoro.svcs.resource.platform.directory.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Directory;

import java.util.List;

/**
 *
 * Directory Service interface.
 * 
 * 
 */
public interface DirectoryService {	
	/**
	 * Gets a Directory by objectIdentity
	 * 
	 * @param objectIdentity - Object identity of Directory to be returned
	 * @return The Directory matching the supplied identity; null if no match is found.
	 */
	public Directory getDirectoryById(ObjectIdentity objectIdentity);

	/**
	 * Gets all Directories 
	 * 
	 * @return List of Directories
	 */
	public List<Directory> getDirectories();

	/**
	 * Gets a Directory descriptor by objectIdentity. 
	 * Populates only top level fields, not members, subclasses, etc. Useful for
	 * populating objects for selection lists
	 * 
	 * @param objectIdentity - Id of Directory to be returned
	 * @return The Directory matching the supplied object identity; null if no match is found.
	 */
	public Directory getDirectoryDescriptor(ObjectIdentity objectIdentity);

	/**
	 * Creates a Directory given a Directory
	 * 
	 * @param directory - The Directory to be created
	 * @return The original Directory, which now contains updates from the server, including the key
	 * @throws ValidationException - if the name is invalid
	 */
	public Directory createDirectory(Directory directory) throws ValidationException;
	
	/**
	 * Updates a directory given a Directory
	 * 
	 * @param directory - The Directory to be updated
	 * @return The original Directory, which now contains updates from the server
	 * @throws ObjectNotFoundException - if the Directory is not found on the server
	 * @throws ObjectModifiedException -  if the Directory has been modified since obtained
	 */
	public Directory updateDirectory(Directory directory) throws ObjectNotFoundException, ObjectModifiedException;	

	/**
	 * Deletes a Directory whether or not it's in use
	 * 
	 * @param objectIdentity - Object identity of the Directory to be deleted
	 * @throws ObjectNotFoundException - if the Directory is not found on the server
	 */
	public void delete(ObjectIdentity objectIdentity) throws ObjectNotFoundException;
 
}
