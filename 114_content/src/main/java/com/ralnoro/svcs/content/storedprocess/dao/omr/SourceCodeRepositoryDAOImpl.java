package com.ralnoro.svcs.content.storedprocess.dao.omr;

import com.ralnoro.svcs.common.client.ObjectIdentityUtils;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.storedprocess.client.MalformedObjectException;
import com.ralnoro.svcs.content.storedprocess.dao.SourceCodeRepositoryDAO;
import com.ralnoro.svcs.resource.platform.directory.client.DirectoryService;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Directory;
import com.ralnoro.svcs.resource.platform.resourcebase.client.File;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerDataService;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Implementation of SourceCodeRepositoryDAO.
 */
@Repository
public class SourceCodeRepositoryDAOImpl implements SourceCodeRepositoryDAO
{
    @Autowired
    private ServerDataService _serverDataService;

    @Autowired
    private DirectoryService _directoryService;

    /**
     * The same string is both the required Directory name and the property key whose value must be
     * PROPERTY_ROLE. The connection mapping's search also matches on this name.
     */
    static String DIR_AND_PROPERTY_NAME = "SP Source Directory"; //$NON-NLS-1$

    /* The property value which marks a directory as a source code repository. */
    static String PROPERTY_ROLE = "SPSourceCodeRepository"; //$NON-NLS-1$

    public SourceCodeRepositoryDAOImpl()
    {
    }

    /**
     * Returns true if the Directory is one that is used as a source code
     * repository by Stored Processes.
     * 
     * @param dir
     */
    @Override
    public boolean isDirectoryASourceCodeRepository(Directory dir)
    {
        // Both checks are exact and case-sensitive. A property value that is not a String never
        // qualifies.
        String name = dir.getName();
        if (name == null)
            return false;
        if (!name.equals(DIR_AND_PROPERTY_NAME))
            return false;
        Properties properties = dir.getProperties();
        if (properties == null)
            return false;
        Object value = properties.get(DIR_AND_PROPERTY_NAME);
        if (value instanceof String)
        {
            String propVal = (String) value;
            if (propVal.equals(PROPERTY_ROLE))
                return true;
        }
        return false;

    }

    /**
     * Test to see if the Directory is a Source Code Repository for Stored
     * Processes. If it is not, then set its properties to associate it with
     * Stored Processes.
     * 
     * @param dir
     */
    private void makeDirectoryASourceCodeRepository(Directory dir)
    {
        // An already marked Directory is left untouched.
        if (isDirectoryASourceCodeRepository(dir))
            return;

        // The rename happens before the property checks, so if an exception is thrown below, the
        // passed Directory keeps the new name.
        dir.setName(DIR_AND_PROPERTY_NAME);

        Properties properties = dir.getProperties();
        if (properties == null)
            properties = new Properties();

        Object value = properties.get(DIR_AND_PROPERTY_NAME);

        if (value instanceof String)
        {
            // The role is already present, so only the name needed changing.
            if (value.equals(PROPERTY_ROLE))
                return;
            // An existing different value under this key is never overwritten.
            throw new RuntimeException(value + " is not a valid property value for " + DIR_AND_PROPERTY_NAME);
        }
        else if (value != null)
        {
            throw new RuntimeException(value + " is not a valid property value for " + DIR_AND_PROPERTY_NAME);
        }

        properties.put(DIR_AND_PROPERTY_NAME, PROPERTY_ROLE);
        // Needed when the Properties object was newly created above, since otherwise the Directory
        // would not hold it.
        dir.setProperties(properties);

    }

    /**
     * Get all Source Code Repositories of the given server context. They are
     * found among the data packages of the server context returned by
     * getServerById().
     * 
     * @param serverContextIn
     * @return Source Code Repositories for the server, or null if the server
     *         context is not found.
     */
    @Override
    public List<Directory> getSourceCodeRepositories(ServerContext serverContextIn)
    {
        // The server context is re-fetched by identity, so its data packages come from the service
        // rather than from the caller's copy.
        ServerContext sc = (ServerContext) (Object) _serverDataService.getServerById(ObjectIdentityUtils.createObjectIdentity(serverContextIn));
        if (sc == null)
            return null;

        ArrayList<Directory> list = new ArrayList<Directory>();

        ReferenceList<ContentComponent> dpRef = sc.getDataPackages();
        // A missing or empty data package list gives an empty result. Null is returned only when
        // the server context is not found.
        if ((dpRef != null) && (dpRef.getTargetList() != null) && (((ArrayList<ContentComponent>) dpRef.getTargetList()).size() > 0))
        {
            for (ContentComponent cc : (ArrayList<ContentComponent>) dpRef.getTargetList())
            {
                // Only data packages of this object type are looked up as Directories.
                if (cc.getObjectType() == 51L)
                {
                    Directory directory = _directoryService.getDirectoryById(new ObjectIdentity(cc));
                    if (isDirectoryASourceCodeRepository(directory))
                        list.add(directory);
                }
            }
        }

        return list;
    }

    /**
     * Make sure that the Source Code Repository has assigned to it one and only one
     * Server Context.
     * 
     * @param sourceCodeRepository
     * @return the ServerContext associated with this Source Code Repository.
     * @throws MalformedObjectException
     */
    private ServerContext validateServerContext(Directory sourceCodeRepository) throws MalformedObjectException
    {
        ReferenceList<SoftwareResourceBase> serversRefList = sourceCodeRepository.getServerData();
        ArrayList<SoftwareResourceBase> servers = (ArrayList<SoftwareResourceBase>) serversRefList.getTargetList();
        // A missing server list counts as having no Server Context.
        if (servers == null)
            throw new MalformedObjectException(RB.getStringResource("SCRDAOI.NoServerContext.ex.txt")); //$NON-NLS-1$

        ServerContext serverContext = null;
        for (SoftwareResourceBase server : servers)
        {
            // Entries that are not Server Contexts are skipped. Exactly one Server Context must be
            // present.
            if ((Object) server instanceof ServerContext)
            {
                if (serverContext != null)
                    throw new MalformedObjectException(RB.getStringResource("SCRDAOI.MultipleServerContexts.ex.txt")); //$NON-NLS-1$
                serverContext = (ServerContext) (Object) server;
            }
        }
        if (serverContext == null)
            throw new MalformedObjectException(RB.getStringResource("SCRDAOI.NoServerContext.ex.txt")); //$NON-NLS-1$

        return serverContext;

    }

    /**
     * Create the a Source Code Repository, represented by this Directory, in the
     * specified Server Context.
     * 
     * @param sourceCodeRepository
     * @return the created Directory which represents this Source Code Repostory.
     */
    @Override
    public Directory createSourceCodeRepository(Directory sourceCodeRepository) throws ValidationException, MalformedObjectException
    {
        // Validated first because the duplicate-path check is scoped to this server context.
        ServerContext serverContext = validateServerContext(sourceCodeRepository);

        String path = sourceCodeRepository.getDirectoryPath();
        if ((path == null) || (path.length() == 0))
            throw new MalformedObjectException(RB.getStringResource("SCRDAOI.NoPath.ex.txt")); //$NON-NLS-1$

        // make sure that no other source code repository for this server has
        // this path.
        List<Directory> list = getSourceCodeRepositories(serverContext);
        // Paths are compared exactly, so "/sp/src" and "/sp/src/" count as different.
        for (Directory dir : list)
        {
            if (dir.getDirectoryPath().equals(path))
                throw new MalformedObjectException(Message.format(RB.getResources(), "SCRDAOI.DupPath.ex.fmt.txt", path)); //$NON-NLS-1$
        }
        // Marking happens only after validation passes, so a rejected request leaves the Directory
        // unrenamed.
        makeDirectoryASourceCodeRepository(sourceCodeRepository);
        return _directoryService.createDirectory(sourceCodeRepository);
    }

    /**
     * Delete a Source Code Repository. Before doing so, check to be sure that it is empty.
     * 
     * @param sourceCodeRepository
     * @throws MalformedObjectException
     * @throws ObjectNotFoundException
     */
    @Override
    public void deleteSourceCodeRepository(Directory sourceCodeRepository) throws ObjectNotFoundException, MalformedObjectException
    {
        // fetch the stored Directory so that its files can be checked
        Directory scrFromDirectoryService = _directoryService.getDirectoryById(ObjectIdentityUtils.createObjectIdentity(sourceCodeRepository));

        if (scrFromDirectoryService == null)
            throw new ObjectNotFoundException(Message.format(RB.getResources(), "SCRDAOI.NoDir.ex.fmt.txt", sourceCodeRepository.getId()), sourceCodeRepository.getId()); //$NON-NLS-1$

        // A Directory that is not marked as a repository is never deleted through this DAO.
        validateSCR(scrFromDirectoryService);

        // Any file, checked on the stored copy, blocks deletion. The exception thrown is
        // unchecked.
        if (doIsSourceCodeRepositoryInUse(scrFromDirectoryService))
            throw new RuntimeException(RB.getStringResource("SCRDAOI.SCRInUse.ex.txt")); //$NON-NLS-1$

        this._directoryService.delete(ObjectIdentityUtils.createObjectIdentity(scrFromDirectoryService));

    }

    /**
     * Update the Path and Description of a Source Code Repository
     * 
     * @param sourceCodeRepository - a representation of a Directory used as a
     *        Source Code Repository to Stored Processes.
     */
    @Override
    public Directory updateSourceCodeRepository(Directory sourceCodeRepository) throws ObjectNotFoundException, ObjectModifiedException, MalformedObjectException
    {
        Directory scrFromDirectoryService = _directoryService.getDirectoryById(ObjectIdentityUtils.createObjectIdentity(sourceCodeRepository));

        if (scrFromDirectoryService == null)
            throw new ObjectNotFoundException(Message.format(RB.getResources(), "SCRDAOI.NoDir.ex.fmt.txt", sourceCodeRepository.getId()), //$NON-NLS-1$
                    sourceCodeRepository.getId());

        validateSCR(scrFromDirectoryService);

        // The server context is taken from the stored copy, so changing server data in the request
        // cannot move the repository.
        ServerContext serverContext = validateServerContext(scrFromDirectoryService);

        String path = sourceCodeRepository.getDirectoryPath();
        if ((path == null) || (path.length() == 0))
            throw new MalformedObjectException(RB.getStringResource("SCRDAOI.NoPath.ex.txt")); //$NON-NLS-1$

        // make sure that no other source code repository for this server has
        // this path, excepting this one.
        List<Directory> list = getSourceCodeRepositories(serverContext);
        for (Directory dir : list)
        {
            // The repository's own entry is skipped by id, so saving an unchanged path succeeds.
            if (dir.getDirectoryPath().equals(path) && (!dir.getId().equals(scrFromDirectoryService.getId())))
                throw new MalformedObjectException(Message.format(RB.getResources(), "SCRDAOI.DupPath.ex.fmt.txt", path)); //$NON-NLS-1$
        }

        // Only the path and description are copied. The name, properties and server data keep
        // their stored values, so an update cannot remove the repository marking.
        scrFromDirectoryService.setDirectoryPath(path);
        scrFromDirectoryService.setDescription(sourceCodeRepository.getDescription());
        return _directoryService.updateDirectory(scrFromDirectoryService);
    }

    /**
     * Returns null if no Source Code Repository exists for the identity. If it
     * exists it must have the correct role.
     * 
     * @param objectIdentity
     * @return the Directory which is the Source Code Repository
     */
    @Override
    public Directory getSourceCodeRepository(ObjectIdentity objectIdentity) throws MalformedObjectException
    {
        Directory scrFromDirectoryService = _directoryService.getDirectoryById(objectIdentity);
        if (scrFromDirectoryService == null)
            return null;
        // A Directory that exists but is not marked raises an exception instead of returning null.
        validateSCR(scrFromDirectoryService);
        return scrFromDirectoryService;
    }

    /**
     * Returns true if the Directory specified as a Source Code Repository has at least
     * one file in it.
     * 
     * @param sourceCodeRepository
     * @return true if the Source Code Repository has a file in it.
     */
    @Override
    public boolean isSourceCodeRepositoryInUse(Directory sourceCodeRepository) throws ObjectNotFoundException
    {
        Directory dir = _directoryService.getDirectoryById(ObjectIdentityUtils.createObjectIdentity(sourceCodeRepository));
        if (dir == null)
            throw new ObjectNotFoundException(Message.format(RB.getResources(), "SCRDAOI.NoDir.ex.fmt.txt", sourceCodeRepository.getId()), //$NON-NLS-1$
                    sourceCodeRepository.getId());

        // The file list is read from the freshly fetched Directory, not from the caller's copy.
        return doIsSourceCodeRepositoryInUse(dir);

    }

    private boolean doIsSourceCodeRepositoryInUse(Directory fullDto) throws ObjectNotFoundException
    {
        validateSCR(fullDto);
        ReferenceList<File> fileRefList = fullDto.getFiles();
        ArrayList<File> files = (ArrayList<File>) fileRefList.getTargetList();
        // A missing file list counts as empty.
        if (files == null)
            return false;
        return (files.size() > 0);
    }

    /**
     * Checks that the Directory is also a Source Code Repository.
     * 
     * @param sourceCodeRepository
     * @exception MalformedObjectException if the Directory is not a Source Code Repository
     */
    private void validateSCR(Directory sourceCodeRepository) throws MalformedObjectException
    {
        if (!isDirectoryASourceCodeRepository(sourceCodeRepository))
            throw new MalformedObjectException(Message.format(RB.getResources(), "SCRDAOI.DirNotSCR.ex.fmt.txt", sourceCodeRepository.getId())); //$NON-NLS-1$

    }

}
