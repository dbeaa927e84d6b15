package com.ralnoro.svcs.content.platform.di.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;

import java.util.List;

/**
 * Methods taking an ObjectIdentity look up libraries. create, rename and delete act on a Library
 * object and report failures through the listed checked exceptions.
 */
public interface LibraryService
{

	/**
	 * Gets a Library by given id. The id can be for either library descriptor
	 * or for library itself
	 * @param id
	 */
	public Library getLibraryById(ObjectIdentity id);

	/**
	 * Unlike getLibraryById, the id passed here is expected to identify the descriptor itself.
	 */
	public Library getLibraryDescriptor(ObjectIdentity id);

	public List<Library> getLibraries();

	/**
	 * Gets a Library by given name
	 * @param name
	 */
	public Library getLibraryByName(String name);

	/**
	 * Creates  and returns Library
	 * @param parentFolder folder to create the library in
	 * @param lib on input the library to create
	 * @return internally created library object
	 * @throws ObjectNotFoundException
	 * @throws ObjectExistsException
	 * @throws ValidationException
	 */
	public Library createLibrary (Folder parentFolder, Library lib) throws ObjectNotFoundException,
																		   ObjectExistsException,
																		   ValidationException;

	/**
	 * Updates given library and returns internally updated Library
	 * @param lib Library to update and return
	 * @return Library internally updated Library
	 * @throws ObjectNotFoundException
	 * @throws ObjectModifiedException 
	 */
	public Library updateLibrary (Library lib) throws ObjectNotFoundException,
																		   ObjectModifiedException;

	/**
	 * Renames library
	 * @param lib
	 * @param name
	 * @return renamed library object
	 * @throws ObjectNotFoundException
	 * @throws ObjectExistsException
	 * @throws ValidationException
	 * @throws ObjectModifiedException 
	 */
	public Library renameLibrary (Library lib, String name) throws ObjectNotFoundException,
																		   ObjectModifiedException,
																		   ObjectExistsException,
																		   ValidationException;

	/**
	 * Deletes given Library
	 * @param lib Library to delete
	 * @throws ObjectNotFoundException
	 */
	public void deleteLibrary (Library lib) throws ObjectNotFoundException;

	
	/**
	 * Generates LIBNAME
	 * 
	 * @param library
	 * @param libRef
	 * @param schemaName
	 * @param isPreassigned
	 * @param isDbmsLabname
	 * @param isUseDefaultLogin
	 * @throws MissingCredentialException
	 * @throws ObjectNotFoundException
	 */
	public String generateLibname(  Library library,
			     String libRef,
			     String schemaName,			
	     		 boolean isPreassigned,
	     		 boolean isDbmsLabname,
	     		 boolean isUseDefaultLogin) 
	throws MissingCredentialException,
		   ObjectNotFoundException;

}
