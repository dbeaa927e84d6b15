package com.ralnoro.svcs.content.storedprocess.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Directory;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext;

import java.util.List;

/**
 * Client contract for stored processes and source code repositories. TYPE_STOREDPROCESS is the
 * object type every StoredProcess sets in its constructor. MalformedObjectException and
 * TransportException are unchecked, so listing them in throws documents them without forcing
 * callers to catch them. getStoredProcessDescriptor returns an object holding only the ID. It
 * suits delete and other key-only calls but must not be passed to an update. updateStoredProcess
 * and updateSourceCodeRepository can fail with ObjectModifiedException when the object changed
 * since it was read, so callers should reread and retry with a fresh descriptor.
 * getStoredProcessByPath takes the full path including the name. getAllStoredProcesses returns
 * every stored process in one list, so its size grows with the content. getSourceCodeRepositories
 * filters by the given server context. deleteStoredProcess and deleteSourceCodeRepository need a
 * descriptor whose ID is set, or they report ObjectNotFoundException.
 */
public interface StoredProcessService
{
    /** Identifier for the object type for stored processes. */
    public static final long TYPE_STOREDPROCESS = 0x34;

   
    /**
     * Creates a stored process in a target folder.
     * @param targetFolder the ID of the folder to place the new object into
     * @param storedProcess the descriptor of the object to create
     * @return the complete description of the stored process created
     * @throws ObjectNotFoundException Thrown if the target folder could not be found
     * @throws ObjectExistsException object with the given name already exists in the target folder
     * @throws ValidationException Thrown if there is a problem with the descriptor
     * @throws TransportException A problem occurred in communicating with the server
     */
    public StoredProcess createStoredProcess(ObjectIdentity targetFolder, StoredProcess storedProcess)
        throws ObjectNotFoundException, ObjectExistsException, ValidationException, TransportException,
        MalformedObjectException;


   /**
    * Updates a stored process with a new descriptor.
    * @param storedProcess a description of the object to update
    * @return an updated descriptor of the stored process
    * @throws ObjectNotFoundException Thrown when the object could not be found
    * @throws ObjectModifiedException Thrown when the object has been modified by another process since
    *         it was read
    * @throws TransportException A problem occurred in communicating with the server
    */
   public StoredProcess updateStoredProcess(StoredProcess storedProcess)
       throws ObjectNotFoundException, ObjectModifiedException, TransportException, MalformedObjectException;

   /**
    * Gets a full description for a stored process from its ID.
    * @param id an object for identifying the stored process
    * @return the complete definition of the stored process
    */
   public StoredProcess getStoredProcessById(ObjectIdentity id) throws MalformedObjectException;
   
   /**
    * Creates a "descriptor" object with the specified ID. No other properties are populated, and the
    * returned object should not be directly passed to an update method. The descriptor is useful for
    * calling methods which require the keys of an object to be set to valid values.
    * @param id a valid identity for a stored process
    * @return an object with only the ID populated
    * @throws IllegalArgumentException if the identity is not usable
    */
   public StoredProcess getStoredProcessDescriptor(ObjectIdentity id) throws IllegalArgumentException,
         MalformedObjectException;

   /**
    * Deletes an object given a descriptor. The ID in the descriptor must be valid.
    * @param participant the descriptor
    * @throws ObjectNotFoundException Thrown if the object does not exist or has no ID
    */
   public void deleteStoredProcess(StoredProcess participant)
      throws ObjectNotFoundException;

   /**
    * Gets a stored process descriptor from its path (including the name).
    * @param path the path of the stored process (eg. /My Folder/Reports/Monthly)
    * @return descriptor for the stored process
    */
   public StoredProcess getStoredProcessByPath(String path);

   /**
    * Gets a list of descriptors of all stored process objects. Note that the volume of results could become
    * excessive.
    * @return the list of stored processes found
    */
   public List<StoredProcess> getAllStoredProcesses();


   /**
    * Returns the full source code of a stored process.
    * @param id the stored process
    * @return the SAS code to execute
    * @throws ObjectNotFoundException Thrown if the specified stored process does not exist
    * @throws TransportException A problem occurred in communicating with the server
    */
   public String getSourceCode(StoredProcess id) throws ObjectNotFoundException, TransportException, MalformedObjectException;

   /**
    * Creates a source code repository.
    * @param repository The source code repository to create
    * @return the response from the server
    * @throws ValidationException Thrown if there is a problem with the repository
    */
   public Directory createSourceCodeRepository(Directory repository) throws ValidationException, MalformedObjectException;

   /** Updates a source code repository.
    * @param repository the source code repository to modify
    * @return the response from the server
    * @throws ObjectNotFoundException Thrown if the object does not exist or has no ID
    * @throws ObjectModifiedException Thrown if the object has been modified since it was read
    */
   public Directory updateSourceCodeRepository(Directory repository) throws ObjectNotFoundException,
                                        ObjectModifiedException, MalformedObjectException;

   /**
    * Deletes a source code repository identified by the ID.
    * @param id the repository to delete
    * @throws ObjectNotFoundException  the object was not found
    */
   public void deleteSourceCodeRepository(Directory id) throws ObjectNotFoundException, MalformedObjectException;

   /**
    * Returns a list of source code repositories in a context.
    * @param context the server context used to filter the list of repositories
    * @return the list of source code repositories objects
    */
   public List<Directory> getSourceCodeRepositories(ServerContext context);

   /**
    * Returns true if the source code repository is being used by any stored processes
    * @param repo the repository to test
    * @return true if one or more stored processes are using the repository
    * @throws ObjectNotFoundException Thrown if the specified repository does not exist
    */
   public boolean isSourceCodeRepositoryInUse (Directory repo) throws ObjectNotFoundException;
   
   /**
    * Gets a source code repository from its ID.
    * @param id an object for identifying the repository
    * @return the source code repository
    */
   public Directory getSourceCodeRepositoryById(ObjectIdentity id)
      throws MalformedObjectException;
}
