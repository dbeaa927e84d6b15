package com.ralnoro.svcs.content.platform.di.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;

import java.util.List;

/**
 * Single-library lookups return null when nothing matches, while getLibraries returns an empty
 * list, so only single results need a null check. A name change goes through renameLibrary, which
 * declares ObjectExistsException for a name already used in the folder and ValidationException for
 * an invalid one. updateLibrary and renameLibrary declare ObjectModifiedException for out-of-date
 * metadata, so a caller holding an old copy needs a fresh one, for example from getLibraryById,
 * before retrying. generateLibname needs userId and authDomain only when the library requires
 * credentials. MissingCredentialException reports when the given ones are not enough.
 */
public interface LibraryService
{
    
    /**
     * Get the full contents of the library with the given identity.
     * 
     * @param identity the library's identity
     * @return the full Library, or null when not found
     */
    Library getLibraryById(ObjectIdentity identity);
    
    /**
     * Get a descriptor of the library with the given identity.
     * 
     * @param identity the library's identity
     * @return the descriptor for the Library, or null when not found
     */
    Library getLibraryDescriptor(ObjectIdentity identity);
    
    /**
     * Retrieve a list of all libraries in the metadata
     * 
     * @return the list of all Libraries, or an empty list when not found
     */
    List<Library> getLibraries();
    
    /**
     * Get the library with the given name.
     * 
     * @param libraryName the name of the library
     * @return the MetaData for the Library, or null when not found
     */
    Library getLibraryByName(String libraryName);
    
    /**
     * Get the descriptor of the library with the given name in the given path.
     * 
     * @param libraryName library name.
     * @param libraryPath full library path.
     * @return the metadata for the Library. Null if not found.
     */
    Library getLibrary(String libraryName, String libraryPath);
    
    /**
     * Create a new library metadata object.
     * 
     * @param parent the folder that will contain the library
     * @param library the library to be created
     * @return the created library
     * @throws ObjectNotFoundException if there is an issue with a sub object
     * @throws ObjectExistsException if a library of the same name exists in the parent folder
     * @throws ValidationException if there is a problem with the library values
     */
    Library createLibrary(Folder parent, Library library)
    throws ObjectNotFoundException, ObjectExistsException, ValidationException;
    
    /**
     * Updates a library's metadata. Does not permit changing a library's name.
     * 
     * @param library the library to change
     * @return the updated library
     * @throws ObjectNotFoundException if a sub object is not found
     * @throws ObjectModifiedException if the library metadata is out of date
     */
    Library updateLibrary(Library library)
    throws ObjectNotFoundException, ObjectModifiedException;
    
    /**
     * Renames a library.
     * 
     * @param library the library to rename
     * @param name the new name of the library
     * @return the renamed library
     * @throws ObjectNotFoundException if a sub object is not found
     * @throws ObjectModifiedException if the library metadata is out of date
     * @throws ObjectExistsException if the name is already used by a library in the same folder
     * @throws ValidationException if the new name is invalid
     */
    Library renameLibrary(Library library, String name)
    throws ObjectNotFoundException, ObjectModifiedException, ObjectExistsException, ValidationException;
    
    /**
     * Delete a Library from the metadata repository.
     * 
     * @param library the library to delete
     * @throws ObjectNotFoundException if a sub object is not found
     */
    void deleteLibrary(Library library)
    throws ObjectNotFoundException;
    
    /**
     * Generate the libname statement for a library. Credential parameters are only needed when the library
     * requires credentials.
     * 
     * @param library the library to generate the statement for
     * @param userId the user ID, none if credentials are not needed
     * @param authDomain the authentication domain of the user
     * @param usePredefined whether to use a predefined login of the given authentication domain
     * @param predefinedLogin whether a predefined login is used instead of the given user ID
     * @param libraryScope whether the library reference has global scope
     * @return the generated libname statement
     * @throws MissingCredentialException if the given credentials are not sufficient
     * @throws ObjectNotFoundException if a sub object is not found
     */
    String generateLibname(Library library, String userId, String authDomain, boolean usePredefined,
            boolean predefinedLogin, boolean libraryScope)
            throws MissingCredentialException, ObjectNotFoundException;
    
}
