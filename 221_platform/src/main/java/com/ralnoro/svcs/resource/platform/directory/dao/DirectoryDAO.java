/*
 * Reads and writes Directory objects stored as repository metadata, on top of a mapping base class
 * that supplies generic object creation and lookup. Directories are built either from browse
 * results fetched with TEMPLATE or from full metadata interfaces. In both paths a descriptor build
 * skips references. A full build resolves the parent as a descriptor, and resolves files and
 * servers through the injected file, server and server-data services. updateComponent writes the
 * parent, deployed components and files back to the repository and then reloads the directory, and
 * the three services must be injected before any full build runs.
 */
package com.ralnoro.svcs.resource.platform.directory.dao;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.DirectoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.common.client.dao.omr.mapping.AbstractOMRMappingDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.resource.platform.directory.mapping.DirectoryMapping;
import com.ralnoro.svcs.resource.platform.file.client.FileService;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Directory;
import com.ralnoro.svcs.resource.platform.resourcebase.client.File;
import com.ralnoro.svcs.resource.platform.server.client.ServerService;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerDataService;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class DirectoryDAO extends AbstractOMRMappingDAO<Directory>
{

    private ServerService serverService;
    private ServerDataService serverDataService;
    private FileService fileService;

    public DirectoryDAO()
    {
        super(new DirectoryMapping());
    }

    @Autowired
    public void setServerService( ServerService serverService)
    {
        this.serverService = serverService;
    }

    @Autowired
    public void setServerDataService( ServerDataService serverDataService)
    {
        this.serverDataService = serverDataService;
    }

    @Autowired
    public void setFileService( FileService fileService)
    {
        this.fileService = fileService;
    }

    /**
     * This asks the repository to include these associations in each browse result.
     * populateRefsBrowse reads the Parent, Files and DeployedComponents entries, so dropping one
     * here leaves the matching reference empty.
     */
    private static final String TEMPLATE = "<Templates>"
            + "    <Directory>"
            + "        <DeployedComponents/>"
            + "        <Files/>"
            + "        <Parent/>"
            + "        <Properties/>"
            + "    </Directory>"
            + "</Templates>";

    @Override
    protected String getTemplate()
    {
        return TEMPLATE;
    }

    public List<Directory> findAll()
    {
        List<Directory> result = new ArrayList<>();

        // Set up the Filter
        Filter filter = new Filter();
        filter.setType("Directory");
        // With the template set, each browse item carries its associations, but findAll builds
        // descriptors and so does not resolve them.
        filter.setOMRTemplate(TEMPLATE); // Set up the template

        // Submit the browse
        try
        {
            // The search runs against the current user's authentication server. Service and remote
            // failures are rethrown unchecked with their cause.
            UserContextInterface user = getUserContext();
            ServerInterface server = user.getAuthServer();
            List<BrowseMetadata> directoryList = server.browseSearch(filter);
            for (BrowseMetadata nextDirectory : directoryList)
            {
                Directory directory = makeDirectoryBrowse(nextDirectory, true);
                result.add(directory);
            }
            return result;
        }
        catch (ServiceException ex)
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }
        catch (RemoteException ex)
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }



    }

    @Override
    public Directory findById( ObjectIdentity identity)
    {
        // An unknown id gives a null browse result, which is returned as null rather than raised
        // as an error.
        BrowseMetadata bm = getBrowseMetadataById(identity.getId(), TEMPLATE);

        if (bm == null)
        {
            return null;
        }
        // This is a full build with references resolved, whereas getDescriptorById builds the same
        // object as a descriptor.
        return makeDirectoryBrowse(bm, false);
    }

    public Directory getDescriptorById( ObjectIdentity objectIdentity)
    {
        BrowseMetadata bm = getBrowseMetadataById(objectIdentity.getId(), TEMPLATE);

        if (bm == null)
        {
            return null;
        }
        return makeDirectoryBrowse(bm, true);
    }

    public Directory makeDirectoryBrowse( BrowseMetadata bm, boolean doDescriptor)
    {
        Directory directory = (Directory) makeObjectBrowse(bm);
        // A descriptor skips reference resolution. Parents are always built as descriptors, so
        // resolution stops one level up instead of walking the whole parent chain.
        if (!doDescriptor)
        {
            populateRefsBrowse(directory, bm);
        }
        // This is set after populateRefsBrowse, which sets the flag to false itself, so the value
        // passed in is the one that remains.
        directory.setDescriptor(doDescriptor);

        return directory;

    }

    /**
     * Metadata counterpart of makeDirectoryBrowse, following the same descriptor rule.
     */
    public Directory makeDirectoryMetadata( MetadataInterface mi, boolean doDescriptor)
    {
        Directory directory = (Directory) makeObject(mi);
        if (!doDescriptor)
        {
            populateRefs(directory, mi);
        }
        directory.setDescriptor(doDescriptor);

        return directory;

    }

    /*
     * Additional Updating
     */
    @Override
    protected ContentComponent updateComponent( ContentComponent contentObject,
                                                Root metaContext)
    {
        // The base class saves the mapped attributes first. Its returned component is replaced at
        // the end by a fresh read.
        ContentComponent result = super.updateComponent(contentObject, metaContext);
        Directory directory = (Directory) contentObject;
        try
        {
            UserContextInterface user = getMetadataTemplate().getUserContext();
            ServerInterface server = user.getAuthServer();
  
            // Set the parent
            ((com.ralnoro.metadata.remote.Directory) metaContext).setPublicType("");
            com.ralnoro.metadata.remote.Directory rootDirectory = (com.ralnoro.metadata.remote.Directory) metaContext;
            // The parent is changed only when a target is given. A missing reference leaves the
            // stored parent as it is, so this step can never clear it.
            Reference<Directory> parentRef = directory.getParent();
            if (parentRef != null && parentRef.getTarget() != null)
            {
                Directory parent = parentRef.getTarget();
                String parentKey = parent.getId();
                // The parent is fetched by id from the authentication server, so it is the
                // repository entity that gets linked, not the client object.
                MetadataInterface parentDir =  server.fetch(parentKey);             
                com.ralnoro.metadata.remote.Directory rootParent = (com.ralnoro.metadata.remote.Directory)parentDir.getRepositoryEntity();
                rootDirectory.setParent(rootParent);
            }

            // Set servers
            ReferenceList<SoftwareResourceBase> serverRefs = directory.getServerData();
            // Deployed components are rebuilt from the server data references; getServers is not
            // read by this update.
            List<String> contentIdList = new ArrayList<>();
            if( serverRefs.getTargetList() != null )
            {
                for( SoftwareResourceBase nextServer:serverRefs.getTargetList() )
                {
                    contentIdList.add(nextServer.getId());
                }
            }
            AssociationList deployedComponents = rootDirectory.getDeployedComponents();
            // The association is cleared and then refilled, so afterwards it matches the id list
            // exactly, and a null target list clears every deployed component. Each fetched entity
            // must be a DeployedComponent, or the cast fails.
            deployedComponents.clear();
            for( String nextId:contentIdList )
            {
                MetadataInterface mi =  server.fetch(nextId);
                DeployedComponent dc = (DeployedComponent)mi.getRepositoryEntity();
                deployedComponents.add(dc);
            }



            // Set files
            ReferenceList<File> fileRefs = directory.getFiles();
            List<String> fileList = new ArrayList<>();
            if (fileRefs.getTargetList() != null)
            {
                for (File nextFile : fileRefs.getTargetList())
                {
                    fileList.add(nextFile.getId());
                }
            }
            AssociationList files = rootDirectory.getFiles();
            // Files follow the same clear-and-refill rule. For example, ids [f1, f2] replace
            // whatever files were linked before with exactly those two.
            files.clear();
            for (String nextId : fileList)
            {
                MetadataInterface mi = server.fetch(nextId);
                com.ralnoro.metadata.remote.File fc = (com.ralnoro.metadata.remote.File) mi.getRepositoryEntity();
                files.add(fc);
            }
            // Both rebuilt associations and the parent change are written out by this one call.
            rootDirectory.updateMetadataAll();
        }
        catch (ServiceException ex)
        {
            // The rethrown exception keeps only the message; the original cause is not attached.
            throw new RuntimeException(ex.getMessage());
        }
        catch (MdException ex)
        {
            throw new RuntimeException(ex.getMessage());
        }
        catch (RemoteException ex)
        {
            throw new RuntimeException(ex.getMessage());
        }

        // The directory is reloaded by its identity, so the caller gets the state as read back
        // after the update.
        result = (ContentComponent) findComponentById(new ObjectIdentity(contentObject));
        return result;
    }

    @Override
    protected ContentComponent makeComponentBrowse( BrowseMetadata bmi)
    {
        ContentComponent result = super.makeComponentBrowse(bmi);
        // Both construction paths stamp the same object type number and name, so a Directory
        // component looks the same whether it was built from browse data or from a full object.
        result.setObjectType(51L);
        result.setObjectTypeName("Directory");
        return result;
    }

    @Override
    protected ContentComponent makeComponent( Root root)
    {
        ContentComponent result = super.makeComponent(root);
        result.setObjectType(51L);
        result.setObjectTypeName("Directory");
        return result;
    }

    public void populateRefsBrowse( Directory directory, BrowseMetadata bmi)
    {
        // Each reference is marked populated even when its browse entry is missing or empty, so
        // callers see a loaded but empty reference rather than an unloaded one.
        directory.setDescriptor(false);

        // Populate the parent directory
        List<BrowseMetadata> parentBrowseList = (List<BrowseMetadata>) bmi.get("Parent");
        directory.getParent().setPopulated(true);
        if (parentBrowseList != null && parentBrowseList.size() > 0)
        {
            BrowseMetadata parentBrowse = parentBrowseList.get(0);
            // Only the first Parent entry is used. It is built as a descriptor, which stops
            // recursion up the parent chain.
            Directory parent = makeDirectoryBrowse(parentBrowse, true);
            directory.getParent().setTarget(parent);
        }

        // Populate the Files list
        List<BrowseMetadata> fileBrowseList = (List<BrowseMetadata>) bmi.get("Files");
        ArrayList<File> fileRefList = new ArrayList<>();
        directory.getFiles().setPopulated(true);
        if (fileBrowseList != null && fileBrowseList.size() > 0)
        {
            for (BrowseMetadata nextBrowseFile : fileBrowseList)
            {
                // A file identity joins the repository id and the native type with a slash under
                // type number 83; for example, R1 and T give R1/T. Each identity is resolved to a
                // descriptor through the file service.
                ObjectIdentity fileIdentity = new ObjectIdentity(83L, nextBrowseFile.getReposId() + "/" + nextBrowseFile.getNativeType());
                File aFile = fileService.getFileDescriptor(fileIdentity);
                fileRefList.add(aFile);
            }
            // The target list is set only when files exist, so with none the existing target list
            // is left untouched.
            directory.getFiles().setTargetList(fileRefList);
        }

        // Populate the deployed server  
        List<BrowseMetadata> serverBrowseList = (List<BrowseMetadata>) bmi.get("DeployedComponents");
        // The same DeployedComponents entries are resolved twice, both under type number 93. The
        // first pass goes through the server service into servers, the second through the
        // server-data service into server data.
        directory.getServers().setPopulated(true);
        ArrayList<SoftwareResourceBase> serverRefList = new ArrayList<>();
        if (serverBrowseList != null && serverBrowseList.size() > 0)
        {
            for (BrowseMetadata nextBrowseServer : serverBrowseList)
            {
                ObjectIdentity serverIdentity = new ObjectIdentity(93L, nextBrowseServer.getReposId() + "/" + nextBrowseServer.getNativeType());
                SoftwareResourceBase aServer = serverService.getServerDescriptor(serverIdentity);
                serverRefList.add(aServer);
            }
            directory.getServers().setTargetList(serverRefList);
        }

        directory.getServerData().setPopulated(true);
        ArrayList<SoftwareResourceBase> serverDataRefList = new ArrayList<>();
        if (serverBrowseList != null && serverBrowseList.size() > 0)
        {
            for (BrowseMetadata nextBrowseServer : serverBrowseList)
            {
                ObjectIdentity serverIdentity = new ObjectIdentity(93L, nextBrowseServer.getReposId() + "/" + nextBrowseServer.getNativeType());
                SoftwareResourceBase aServer = serverDataService.getServerDescriptor(serverIdentity);
                serverDataRefList.add(aServer);
            }
            directory.getServerData().setTargetList(serverDataRefList);
        }

    }

    public void populateRefs( Directory directory, MetadataInterface mi)
    {
        directory.setDescriptor(false);
        try
        {
            // mi must be a DirectoryInterface. Any failure in this block, including that cast, is
            // rethrown unchecked with its cause.
            DirectoryInterface smartDir = (DirectoryInterface) mi;
            // Set the parent
            DirectoryInterface parent = smartDir.getParentDirectory();
            if (parent != null)
            {
                Directory parentDirectory = makeDirectoryMetadata(parent, true);
                directory.setParent(new Reference<>(parentDirectory));
            }

            // Set files 
            List<MetadataInterface> fileList = smartDir.getFiles();
            // Unlike the browse path, new reference lists are always installed here. An empty file
            // list therefore yields an empty target list instead of keeping the old one.
            ReferenceList<File> fileRef = new ReferenceList<>();
            ArrayList<File> fileRefList = new ArrayList<>();
            fileRef.setTargetList(fileRefList);
            for (MetadataInterface nextFile : fileList)
            {
                // Here the identity uses the object's repository key directly rather than joining
                // its id and native type.
                ObjectIdentity objectIdentity = new ObjectIdentity(83L, nextFile.getReposKey());
                File aFile = fileService.getFileDescriptor(objectIdentity);
                fileRefList.add(aFile);

            }
            directory.setFiles(fileRef);
            
            // Set server
            List<MetadataInterface> serverList = smartDir.getServers();
            ReferenceList<SoftwareResourceBase> serverRef = new ReferenceList<>();
            ArrayList<SoftwareResourceBase> serverRefList = new ArrayList<>();
            serverRef.setTargetList(serverRefList);
            for (MetadataInterface nextServer : serverList)
            {
                ObjectIdentity objectIdentity = new ObjectIdentity(93L, nextServer.getReposKey());
                // The server service result is cast to SoftwareResourceBase, as in the browse
                // path.
                SoftwareResourceBase aServer = serverService.getServerDescriptor(objectIdentity);
                serverRefList.add(aServer);

            }
            directory.setServers(serverRef);
            
            // Set server data
            ReferenceList<SoftwareResourceBase> serverDataRef = new ReferenceList<>();
            ArrayList<SoftwareResourceBase> serverDataRefList = new ArrayList<>();
            serverDataRef.setTargetList(serverDataRefList);
            // The server list is walked a second time for server data, mirroring the browse path.
            for (MetadataInterface nextServer : serverList)
            {
                ObjectIdentity objectIdentity = new ObjectIdentity(93L, nextServer.getReposKey());
                SoftwareResourceBase aServer = serverDataService.getServerDescriptor(objectIdentity);
                serverDataRefList.add(aServer);

            }
            directory.setServerData(serverDataRef);
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }
}
