package com.ralnoro.svcs.resource.platform.file.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.resourcebase.client.File;

import java.util.List;

/**
 * File Service interface.
 * 
 * 
 */
public interface FileService {	
	/**
	 * Gets a File by objectIdentity
	 * 
	 * @param objectIdentity - Object identity of File to be returned
	 * @return The File matching the supplied identity; null if no match is found.
	 */
	public File getFileById(ObjectIdentity objectIdentity);

	/**
	 * Gets all Files 
	 * 
	 * @return List of Files
	 */
	public List<File> getFiles();

	/**
	 * Gets a File descriptor by objectIdentity. 
	 * Populates only top level fields, not members, subclasses, etc. Useful for
	 * populating objects for selection lists
	 * 
	 * @param objectIdentity - Id of File to be returned
	 * @return The File matching the supplied object identity; null if no match is found.
	 */
	public File getFileDescriptor(ObjectIdentity objectIdentity);

	/**
	 * Creates a File given a File
	 * 
	 * @param file - The File to be created
	 * @return The original File, which now contains updates from the server, including the key
	 * @throws ValidationException - if the name is invalid
	 */
	public File createFile(File file) throws ValidationException;
	
	/**
	 * Updates a file given a File
	 * 
	 * @param file - The File to be updated
	 * @return The original File, which now contains updates from the server
	 * @throws ObjectNotFoundException - if the File is not found on the server
	 * @throws ObjectModifiedException -  if the File has been modified since obtained
	 */
	public File updateFile(File file) throws ObjectNotFoundException, ObjectModifiedException;	

	/**
	 * Deletes a File whether or not it's in use
	 * 
	 * @param objectIdentity - Object identity of the File to be deleted
	 * @throws ObjectNotFoundException - if the File is not found on the server
	 */
	public void delete(ObjectIdentity objectIdentity) throws ObjectNotFoundException;
}
