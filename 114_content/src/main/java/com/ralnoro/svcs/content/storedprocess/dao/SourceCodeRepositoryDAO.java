package com.ralnoro.svcs.content.storedprocess.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.storedprocess.client.MalformedObjectException;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Directory;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext;

import java.util.List;

/**
 * Manages the list of directories that are currently specified to be source
 * code repositories for Stored Processes. These are marked by their name and
 * by a property whose value is SPSourceCodeRepository.
 */
public interface SourceCodeRepositoryDAO {

    /**
     * Returns true if the Directory is one that is used as a source code
     * repository by Stored Processes.
     * 
     * @param directory
     */
    public boolean isDirectoryASourceCodeRepository(Directory directory);

    /**
     * Update a Source Code Repository
     * 
     * @param sourceCodeRepository
     */
    public Directory updateSourceCodeRepository(Directory sourceCodeRepository) throws ObjectNotFoundException, ObjectModifiedException,
            MalformedObjectException;

    /**
     * Implementation requires exactly one Server Context and a non-empty path that no other
     * repository of that Server Context already has. It marks the Directory with the repository
     * name and role before creating it.
     */
    public Directory createSourceCodeRepository(Directory sourceCodeRepository) throws ValidationException, MalformedObjectException;

    /**
     * Implementation refuses to delete a Directory that is not marked as a repository or that
     * still holds any file.
     */
    public void deleteSourceCodeRepository(Directory sourceCodeRepository) throws ObjectNotFoundException, MalformedObjectException;

    /**
     * Only marked directories are returned. The implementation returns null when the server
     * context itself cannot be found.
     */
    public List<Directory> getSourceCodeRepositories(ServerContext serverContext);

    /**
     * Returns null if no Source Code Repository exists for the identity. If it
     * exists it must have the correct role and the correct attributes.
     * 
     * @param objectIdentity
     */
    public Directory getSourceCodeRepository(ObjectIdentity objectIdentity) throws MalformedObjectException;

    /**
     * Returns true if there is at least one file in the Source Code Repository.
     * 
     * @param sourceCodeRepository
     */
    public boolean isSourceCodeRepositoryInUse(Directory sourceCodeRepository) throws ObjectNotFoundException;

}
