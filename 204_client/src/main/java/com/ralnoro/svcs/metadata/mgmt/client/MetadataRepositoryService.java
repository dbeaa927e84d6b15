package com.ralnoro.svcs.metadata.mgmt.client;

import com.ralnoro.codepolicy.SASScope;

import java.util.List;

/**
 * Provides health operations to manage metadata repositories. 
 * 
 */
public interface MetadataRepositoryService {


    /**
     * Returns the repositoryManager that contains the metadata server's 
     * foundation repository and all of its secondary repositories.
     * 
     * @return The repository manager for this metadata server.
     */
    RepositoryMgr getRepositoryManager() throws RepositoryDoesNotExistException;


    /**
     * Returns the foundation repository.
     * 
     * @return The foundation repository.
     */
    Repository getFoundationRepository();


    /**
     * Returns the repository identified by the identifier.
     * 
     * @param identifier The identifier of the repository.
     * @return The repository identified by the supplied identifier.
     */
    Repository getRepositoryByIdentifier(String identifier) throws RepositoryDoesNotExistException;


    /**
     * Returns the repository identified by the name.
     * 
     * @param name The name of the desired repository.
     * @return The repository retrieved from the specified location.
     */
    Repository getRepositoryByName(String name) throws RepositoryDoesNotExistException;


    /**
     * Returns a list of all the repositories.
     * 
     * @return A list of all the repositories.
     */
    List<Repository> getRepositories();


    /**
     * Returns a view of all the repositories. For a list of all repositories,
     * use getRepositories.
     * 
     * @return The tree root to the repository hierarchy.
     */
    @SASScope RepositoryViewNode getRepositoryView();


    /**
     * Updates the repository.
     * 
     * @param repository The repository to be updated.
     */
    Repository updateRepository(Repository repository) throws RepositoryDoesNotExistException, RepositoryException;


    /**
     * Creates a repository.
     * 
     * @param repository The repository to be created.
     */
    RepositoryCreationResult createRepository(Repository repository) throws RepositoryException, RepositoryExistsException;


    /**
     * Deletes the identified repository and its storage. 
     * If the storage is an XML repository, all the snapshots will be deleted in
     * addition to each of the .sas7bdat files.
     * 
     * @param repository The repository to be deleted.
     */ 
    void deleteRepository(Repository repository) throws RepositoryException;


    /**
     * Registers the repository in the metadata server. Foundation repositories
     * may not be registered.
     * 
     * @param repository The repository to be registered.
     */
    Repository registerRepository(Repository repository) throws RepositoryException, RepositoryExistsException;

 
    /**
     * Unregisters the repository in the metadata server. If deleteRepository is
     * not called, the resources in the directory are left in-tact for a later
     * registration with the appropriate options. Foundation repositories may
     * not be unregistered.
     * 
     * @param repository The repository to be unregistered.
     */
    void unregisterRepository(Repository repository) throws RepositoryException;


    /** 
     * Ports all repositories in the order they appear in the repository manager.
     * The order in which to update the repository is:
     *  - foundation 
     *  - app control 
     *  - user repository
     *  - application repositories 
     * 
     * @return The upgrade results.
     */
    UpgradeResult portAllRepositories();

   
    /**
     * Upgrades all repositories in the order they appear in the repository manager.
     *  
     * @return The upgrade results.
     */
    UpgradeResult upgradeAllRepositories();

 
    /** 
     * Removes all the persisted objects in the repository cache.
     */
    void clearRepositoryCache();
    
  
    /**
     * Validates the uniqueness of a repository name. An exception is thrown
     * if the name is in use or is otherwise invalid.
     * 
     * @param name The name of the repository.
     * @param checkExisting Flag indicating whether the existing name should be considered
     * invalid. If true, then the name is invalid if it is the same as
     * another repository.
     */
    void validateRepositoryName(String name, boolean checkExisting) throws RepositoryException, RepositoryExistsException;
 

     /**
     * Determines whether backpointers are up to date and if a repository needs 
     * to be upgraded.
     * 
     * @param repository The repository to be checked.
     */
    boolean isRepositoryUpgradeRequired(Repository repository);
    
    
    /**
     * Returns a boolean indicating whether the specified repository contains objects that
     * have been checked-out. Only user repositories can contain user based checkouts.
     * 
     * If the metadata server has been stopped then the method should still execute. The 
     * repository manager must be registered for servers that are not currently running.
     * 
     * @param repository The repository to check for checkouts.
     * @return True if the repository contains user based checkouts.
     * @throws RepositoryException If an error occurs while accessing the repository.
     */
    boolean containsCheckedOutObjects(ProjectRepository repository) throws RepositoryException;
}
