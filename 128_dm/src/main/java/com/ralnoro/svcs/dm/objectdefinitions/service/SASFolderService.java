/*
 * Serves folder browsing and folder management over a content navigation tree, turning navigation
 * nodes into content file info records. Most path lookups pick a type code through getFolderType,
 * which compares the path with the root and with the MyFolder path, whose name is cached after the
 * first read. Records are built in createContentFileInfo, which also asks the object factory for a
 * resource path, relative to a precomputed parent path when one is given. Create, delete and
 * rename resolve the node and the folder, check a metadata permission against the repository
 * reached through the local user session, and then wrap service failures in the folder exception
 * with an error code and arguments.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.common.client.ObjectIdentityUtils;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.folder.client.FolderService;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ExtendedContentNode;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.UserFolderType;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions.SASFolderException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASFolderService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

@Publishable
public class SASFolderService implements ISASFolderService<SASContentFileInfo> {

    @Autowired
    private NavigationService navigationService;

    @Autowired
    private FolderService folderService;

    @Autowired
    private ObjectTypeService objectTypeService;

    @Autowired
    private UserSessionFactory userSessionFactory;

    @Autowired
    private IObjectFactoryManager objectFactory;

    @Log
    private Logger logger;
    
    /**
     * Cached MyFolder name, set only on a successful getMyFolderName call and never cleared, so a
     * later change of the name on the server is not seen by this instance.
     */
    private String myFolderName;
    
    /**
     * The root and the separator are the same "/", so splitting "/x" at its last separator leaves
     * an empty prefix, which callers map back to the root.
     */
    private static final String ROOT_FOLDER = "/";
    private static final String FOLDER_SEPARATOR = "/";
    
    private static final String PUBLIC_TYPE_KEY = "PublicType";

    private static final String WRITE_MEMBER_METADATA_PERMISSION = "WriteMemberMetadata";
    private static final String WRITE_METADATA_PERMISSION = "WriteMetadata";
    /**
     * Metadata id that hasMetadataPermission treats as the repository root, checking a searched
     * software component instead of fetching the object by id.
     */
    private static final String ROOT_FOLDER_ID = "ROOT_FOLDER_ID";

    /**
     * Lists the user's home folder contents with type code 85, the code getFolderType gives the
     * MyFolder path, passed directly instead of derived from the home path.
     */
    public List<SASContentFileInfo> listUserRootContents(String... types) {
        logger.info("Listing folders in user root");
        
        Folder userHome = folderService.getUserFolder(UserFolderType.HOME_FOLDER, true);
        String userHomePath = userHome.getPath();

        return listFolderContents(userHomePath, 85, types);
    }

    /**
     * Public entry that derives the type code from the path itself: 29 for "/", 85 for the
     * MyFolder path and 28 for anything else.
     */
    public List<SASContentFileInfo> listFolderContents(String path, String... types) {
        return listFolderContents(path, getFolderType(path), types);
    }

    /**
     * Resolves the path with the given type code and returns the node's children as records; a
     * missing node throws NOT_FOUND, while a node that exists but is not a container yields an
     * empty list rather than an error.
     */
    private List<SASContentFileInfo> listFolderContents(String path, long folderType, String... types) {
        logger.info("Listing types {} in path {}.", types, path);
        List<SASContentFileInfo> files = new ArrayList<>();
        NavigationNode subjectNode = navigationService.getObjectByPath(path, folderType);
        if(subjectNode == null) {
            logger.error("Could not find subject {}", path);
            throw new SASFolderException(String.format("Requested folder %s not found.", path), null, "NOT_FOUND", new String[]{path});
        }

        if(null != subjectNode && subjectNode instanceof ContainerNode) {
            logger.debug("Found subject folder {}", subjectNode.getNavigationPath());
            List<SASContentFileInfo> children = getChildren((ContainerNode)subjectNode, types);
            files.addAll(children);
        }

        return files;
    }

    /**
     * Create a resource path for the existing container, computing without looking up by path.
     */
    private IResourcePath getResourcePathFromNode(NavigationNode node) {
        // Builds a whole record with no parent only to keep its resource path, so the unset
        // directory on that record does not matter here.
        SASContentFileInfo info = createContentFileInfo(node, null);
        return info.getResourcePath();
    }

    /**
     * Converts each child node to a record, computing the parent's resource path once so that
     * every child is resolved relative to it instead of being looked up one by one.
     */
    private List<SASContentFileInfo> getChildren(ContainerNode subjectNode, String... types) {
        logger.debug("Finding children of folder: {}", subjectNode.getNavigationPath());
        List<SASContentFileInfo> children = new ArrayList<>();
        List<NavigationNode> childNodes;
        try {
            // An empty type array is turned into null, so calling with no type arguments and
            // calling with a null array reach the navigation service the same way.
            childNodes = navigationService.getChildrenOfTypes(subjectNode, types != null && types.length == 0 ? null : types);
        } catch (ObjectNotFoundException e) {
            logger.error("Could not find subject {}", subjectNode.getNavigationPath());
            throw new SASFolderException(String.format("Requested folder %s not found.", subjectNode.getNavigationPath()), e, "NOT_FOUND", new String[]{subjectNode.getNavigationPath()});
        }

        // A null child list counts as no children and gives an empty result.
        if(null != childNodes) {
            logger.debug("Found {} children for folder {}", childNodes.size(), subjectNode.getNavigationPath());
            IResourcePath parentPath = getResourcePathFromNode(subjectNode);
            for(NavigationNode childNode: childNodes) {
                logger.debug("Processing child {}.", childNode.getNavigationPath());
                SASContentFileInfo subject = createContentFileInfo(childNode, subjectNode, parentPath);
                children.add(subject);
            }
        }
        logger.debug("Returning {} children for {}", children.size(), subjectNode.getNavigationPath());
        return children;
    }

    @Override
    public SASContentFileInfo getParent(String childPath) {
        logger.debug("Finding parent of path {}.", childPath);
        // Takes everything before the last separator as the parent: "/a/b/c" gives "/a/b", and
        // "/c" gives an empty string that becomes "/". A path with no separator makes lastIndexOf
        // return -1, so substring throws.
        String parentPath = childPath.substring(0, childPath.lastIndexOf(FOLDER_SEPARATOR));
        parentPath = parentPath.isEmpty() ? ROOT_FOLDER : parentPath;
        NavigationNode parent = navigationService.getObjectByPath(parentPath, getFolderType(parentPath));

        if(parent == null) {
            logger.debug("Failed to find parent folder {} of requested object path {}", parentPath, childPath);
            throw new SASFolderException(String.format("Failed to find parent folder %s of folder %s", parentPath, childPath), null, "PARENT_NOT_FOUND", new String[]{parentPath});
        }

        // The grandparent is fetched only to fill the returned record's directory; a parent with
        // no parent id leaves the directory unset.
        NavigationNode parentOfParent = parent.getParentId() != null ? navigationService.getObjectById(parent.getParentId()) : null;
        return createContentFileInfo(parent, parentOfParent);
    }

    public String makeFolder(String fullPath) {
        logger.info("Creating folder {}", fullPath);
        // Splits on the last separator: "/a/b/new" gives parent "/a/b" and name "new"; "/new"
        // gives delimiter 0, so the parent becomes the root; a path with no separator is rejected
        // as CREATE_INVALID before any lookup.
        int lastDelim = fullPath.lastIndexOf(FOLDER_SEPARATOR);
        if(lastDelim < 0) {
            throw new SASFolderException(fullPath, null, "CREATE_INVALID", new String[]{fullPath});
        }

        String parentPath = fullPath.substring(0, lastDelim);
        if(lastDelim == 0) {
            parentPath = ROOT_FOLDER;
        }
        // A trailing separator, as in "/a/b/", leaves an empty name that is still passed on to
        // createFolder.
        String folderToCreate = fullPath.substring(lastDelim+1);

        logger.debug("Split requested folder into parent path {} and new folder name {}.", parentPath, folderToCreate);

        NavigationNode parentNavNode = navigationService.getObjectByPath(parentPath, getFolderType(parentPath));
        Folder parentFolder = folderService.getFolderById(ObjectIdentityUtils.createObjectIdentity(parentNavNode));
        if(parentFolder == null) {
            logger.error("Could not find parent folder {} when creating folder {}", parentPath, fullPath);
            throw new SASFolderException("Could not find parent node when creating folder", null, "CREATE_PARENT_NOT_FOUND", new String[]{parentPath});
        }
        logger.debug("Found parent folder {}", parentFolder);
        // Creating a child needs WriteMemberMetadata on the parent, whereas delete and rename
        // check WriteMetadata on the folder itself.
        if(!hasMetadataPermission(parentFolder.getId(), WRITE_MEMBER_METADATA_PERMISSION)) {
            throw new SASFolderException("User does not have permission to create the folder.", null, "NOT_AUTHORIZED");
        }

        try {
            Folder folder = folderService.createFolder(parentFolder, folderToCreate, "");

            logger.debug("Successfully created folder {}.", folder);
            // The returned path is read back from the navigation service by the new folder's
            // identity rather than built from the input, so it reflects the name the service
            // stored.
            ObjectIdentity id = ObjectIdentityUtils.createObjectIdentity(folder);
            return navigationService.getObjectById(id).getNavigationPath();
        } catch (ObjectNotFoundException e) {
            logger.error("Encountered error creating folder: object not found.");
            throw new SASFolderException("Requested object not found.", e, "CREATE_PARENT_NOT_FOUND", new String[]{parentPath});
        } catch (ObjectExistsException e) {
            logger.error("Encountered error creating folder: An object by that name already exists.");
            throw new SASFolderException("An object by that name already exists.", e, "CREATE_ALREADY_EXISTS", new String[]{folderToCreate, parentPath});
        } catch (ValidationException e) {
            logger.error("Encountered error creating folder: validation exception.");
            throw new SASFolderException("Requested folder was not valid.", e, "CREATE_INVALID", new String[]{fullPath});
        } catch (RuntimeException e) {
            logger.error("Encountered error creating folder: {}", e);
            throw new SASFolderException("Error creating folder.", e, "CREATE_FAILURE");
        }
    }

    public void deleteFolder(String fullPath) {
        logger.info("Deleting folder {}.", fullPath);
        // Resolves path to node and node to folder, checks WriteMetadata, then asks
        // canDeleteFolder before deleting; a missing folder and a refused delete both end as
        // CANNOT_DELETE, so callers cannot tell them apart.
        NavigationNode folderNavNode = navigationService.getObjectByPath(fullPath, getFolderType(fullPath));
        if(folderNavNode == null) {
            throw new SASFolderException("Unable to delete folder.", null, "CANNOT_DELETE", new String[]{fullPath});
        }
        Folder folder = folderService.getFolderById(ObjectIdentityUtils.createObjectIdentity(folderNavNode));
        if(folder == null) {
            throw new SASFolderException("Unable to delete folder.", null, "CANNOT_DELETE", new String[]{fullPath});
        }
        if(!hasMetadataPermission(folder.getId(), WRITE_METADATA_PERMISSION)) {
            throw new SASFolderException("User does not have permission to perform the requested action.", null, "NOT_AUTHORIZED");
        }
        try {
           if(!folderService.canDeleteFolder(folder)) {
               logger.warn("Unable to delete folder {}.", fullPath);
               throw new SASFolderException("Unable to delete folder.", null, "CANNOT_DELETE", new String[]{fullPath});
           }
           folderService.deleteFolder(folder);
           logger.debug("Successfully deleted folder {}.", fullPath);
        } catch (ObjectNotFoundException e) {
            logger.warn("Could not find folder {} when attempting to delete it.", fullPath);
            throw new SASFolderException("Unable to delete folder.", null, "CANNOT_DELETE", new String[]{fullPath});
        }
    }

    public String renameFolder(String fullPath, String newName) {
        logger.info("Renaming folder {} with name {}.", fullPath, newName);
        // Uses the fixed code 28 instead of getFolderType, so the root or MyFolder path is looked
        // up with the ordinary-folder code here.
        NavigationNode folderNode = navigationService.getObjectByPath(fullPath, 28);
        if(folderNode == null) {
            throw new SASFolderException("Could not find folder to rename.", null, "RENAME_NOT_FOUND", new String[]{fullPath});
        }
        Folder folder = folderService.getFolderById(ObjectIdentityUtils.createObjectIdentity(folderNode));
        logger.debug("Found folder {} for path {}.", folder, fullPath);
        // The parent is looked up only to confirm it exists; it is not passed to the rename.
        Folder parent = folderService.getFolderById(folderNode.getParentId());
        logger.debug("Found parent folder {} for folder {}.", parent, fullPath);

        if(folder == null) {
            throw new SASFolderException("Could not find folder to rename.", null, "RENAME_NOT_FOUND", new String[]{fullPath});
        }
        if(parent == null) {
            throw new SASFolderException("Could not find parent of folder to rename.", null, "RENAME_PARENT_NOT_FOUND", new String[]{fullPath});
        }
        if(!hasMetadataPermission(folder.getId(), WRITE_METADATA_PERMISSION)) {
            throw new SASFolderException("User does not have permission to perform the requested action.", null, "NOT_AUTHORIZED");
        }

        try {
            folderService.renameFolder(folder, newName);
            logger.debug("Successfully renamed folder {} to {}.", fullPath, newName);
        } catch (ObjectNotFoundException e) {
            logger.error("Error renaming folder {}: not found.", fullPath);
            throw new SASFolderException("Folder was not found.", e, "RENAME_NOT_FOUND", new String[]{fullPath});
        } catch (ValidationException e) {
            logger.error("Error renaming folder {} to {}: validation error.", fullPath, newName);
            throw new SASFolderException("Validation error renaming folder.", e, "RENAME_INVALID", new String[]{fullPath});
        }
        // The new path is read back by identity after the rename, since the input path no longer
        // names the folder.
        ObjectIdentity id = ObjectIdentityUtils.createObjectIdentity(folder);
        String newPath = navigationService.getObjectById(id).getNavigationPath();
        logger.debug("New folder is {}", newPath);
        return newPath;
    }

    @Override
    public SASContentFileInfo getRootFolder() {
        logger.info("Retrieving root folder.");
        // Looks up "/" with 29, the code getFolderType returns for the root, and returns null
        // rather than throwing when nothing is found.
        NavigationNode root = navigationService.getObjectByPath(ROOT_FOLDER, 29);
        if(null != root) {
            return createContentFileInfo(root, null);
        }
        return null;
    }

    @Override
    public SASContentFileInfo getUserRoot() {
        logger.info("Retrieving user root.");

        Folder userHome = folderService.getUserFolder(UserFolderType.HOME_FOLDER, true);
        String userHomePath = userHome.getPath();
        logger.debug("Using {} as user home path.", userHomePath);

        // Only a null home path is turned into CANNOT_GET_USER_FOLDER; the path has already been
        // read from the folder at this point.
        if (null == userHomePath) {
            throw new SASFolderException("Failed to find or create user home folder.", null, "CANNOT_GET_USER_FOLDER");
        }

        // Resolved with code 28 here, while listUserRootContents resolves the same home path with
        // 85.
        NavigationNode userRoot = navigationService.getObjectByPath(userHomePath, 28);
        logger.debug("Found {} as user root.", userRoot);

        // The parent is fetched only when the user root was found; a missing root leads to a null
        // return rather than an exception.
        NavigationNode parent = userRoot != null ? navigationService.getObjectById(userRoot.getParentId()) : null;
        logger.debug("Found {} as parent of user root.", parent);

        if(null != userRoot) {
            return createContentFileInfo(userRoot, parent);
        }
        return null;
    }

    /**
     * Given an object ID, return info for the object
     *
     * @param id       ID of object in Metadata
     * @return info for the requested object
     */
    @Override
    public SASContentFileInfo getObjectById(String id) {
        logger.info("Retrieving object with id {}.", id);
        // Maps a metadata id to a navigation node in three steps: browse the repository object to
        // read its public type name, turn that name into an object type, then look up the node by
        // an identity built from the type id and the raw id.
        BrowseMetadataInterface res = getMetadataObjectById(id);
        if (res != null) {
            String typeName = (String) res.get(PUBLIC_TYPE_KEY);
            ObjectType type = objectTypeService.getTypeByName(typeName);

            if(type == null) {
                throw new SASFolderException("Object type not found for requested object.", null, "OBJECT_TYPE_NOT_FOUND", new String[]{typeName});
            }

            long typeId = type.getId();
            ObjectIdentity objId = new ObjectIdentity(typeId, id);
            NavigationNode navigationNode = navigationService.getObjectById(objId);

            //navigationNode may be null
            if(navigationNode != null) {
                NavigationNode parent = navigationService.getObjectById(navigationNode.getParentId());
                return createContentFileInfo(navigationNode, parent);
            }
        }

        // Reached both when the repository returns no object and when no navigation node exists
        // for the identity, so both cases share METADATA_NOT_FOUND.
        throw new SASFolderException("Unable to retrieve object.", null, "METADATA_NOT_FOUND", new String[]{id});
    }

    /**
     * Return all metadata objects matching the path and type supplied.
     *
     * @param type names of the object types to match; null or none matches any type.
     * @return info for the matching objects
     */
    @Override
    public List<SASContentFileInfo> getObjectsByPath(String path, String... type) {
        logger.info("Retrieving object by path {} and type {}.", path, type);
        // The root has no parent to search in, so "/" returns a one-element list holding the root
        // record, which is null if the root lookup failed; the type filter is not applied to it.
        if (path != null && path.equals(ROOT_FOLDER)) {
            List<SASContentFileInfo> result = new ArrayList<>();
            result.add(getRootFolder());
            return result;
        }

        // A null path skips the root check above and throws NullPointerException here on
        // startsWith.
        if (!path.startsWith(ROOT_FOLDER)) {
            throw new SASFolderException("Requested path must begin with the root folder", null, "INVALID_PATH", new String[]{path});
        }

        // Example: "/a/b" gives parent "/a", and "/b" gives an empty prefix that becomes "/".
        int separatorIndex = path.lastIndexOf(FOLDER_SEPARATOR);
        String parentPath = path.substring(0, separatorIndex);
        parentPath = parentPath.isEmpty() ? ROOT_FOLDER : parentPath;
        List<SASContentFileInfo> results = new ArrayList<>();

        // The cast assumes the parent lookup returns a container; any other node class makes it
        // throw ClassCastException before the null check is reached.
        ContainerNode parent = (ContainerNode)navigationService.getObjectByPath(parentPath, getFolderType(parentPath));
        if(parent == null) {
            logger.debug("Failed to find parent folder {} of requested object path {}", parentPath, path);
            throw new SASFolderException("Failed to find parent folder of requested path", null, "PARENT_NOT_FOUND", new String[]{parentPath});
        }

        try {
            IResourcePath parentResourcePath = getResourcePathFromNode(parent);
            List<NavigationNode> children = navigationService.getChildren(parent);
            // Every child whose navigation path equals the requested path and whose type passes
            // isDesiredType is returned, which is why the result is a list rather than one record.
            for (NavigationNode child : children) {
                if (child.getNavigationPath().equals(path) && isDesiredType(child.getObjectType(), type)) {
                    results.add(createContentFileInfo(child, parent, parentResourcePath));
                }
            }

        } catch(ObjectNotFoundException nfe) {
            logger.debug("Error searching for children of {}.", parent);
            throw new SASFolderException("Failed to find objects in path.", nfe, "PARENT_NOT_FOUND", new String[]{parentPath});
        }

        return results;
    }
    
    /**
     * Reads the MyFolder name from the user's authentication server once and caches it; each
     * getFolderType call with a non-null path goes through here, so the first path lookup may
     * trigger this server call.
     */
    public String getMyFolderName() {
        if (myFolderName != null) {
            return myFolderName;
        }

        try {
            UserContextInterface uc = userSessionFactory.getLocalUser();
            ServerInterface server = uc.getAuthServer();
            FolderInterface myFolder = server.getHomeFolder(null, com.ralnoro.services.information.UserFolderType.MYFOLDER, null, true);
            myFolderName = myFolder.getName();
            return myFolderName;
        } catch (Exception e) {
            logger.error("Exception getting MyFolder name", e);
            throw new SASFolderException("Exception getting MyFolder name", e, "CANNOT_GET_USER_FOLDER");
        }
    }
    
    public String getMyFolderPath() {
        // Prefixes the cached name with the root: a name X gives "/X".
        return ROOT_FOLDER + getMyFolderName();
    }

    public String getMyFolderExpandedPath() {
        // Returns the content object's own path rather than the navigation path, and only when the
        // content object is an extended content node; any other kind throws
        // CANNOT_GET_USER_FOLDER.
        NavigationNode node = navigationService.getObjectByPath(getMyFolderPath(), 85);

        ContentComponent contentObject = node.getContentObject();
        if((Object)contentObject instanceof ExtendedContentNode) {
            ExtendedContentNode extended = (ExtendedContentNode)(Object)contentObject;
            return extended.getPath();
        } else {
            throw new SASFolderException("Unable to access full path for home folder.", null, "CANNOT_GET_USER_FOLDER");
        }
    }
    
    @Override
    public SASContentFileInfo getMyFolder() {
        // Unlike getRootFolder and getUserRoot, a missing node here throws instead of returning
        // null.
        NavigationNode node = navigationService.getObjectByPath(getMyFolderPath(), 85);
        if (node == null) {
            throw new SASFolderException("Failed to find user folder", null, "CANNOT_GET_USER_FOLDER");
        }

        NavigationNode parent = navigationService.getObjectById(node.getParentId());

        return createContentFileInfo(node, parent);
    }

    private SASContentFileInfo createContentFileInfo(NavigationNode navigationNode, NavigationNode parent) {
        // Leaves the parent resource path null, so the object factory resolves the resource path
        // on its own.
        return createContentFileInfo(navigationNode, parent, null);
    }

    /**
     * Create a ContentFileInfo from the provided navigation node.
     * @param navigationNode node for which we wish to create content file info.
     * @param parent parent for which we wish to create content file info, may be null.
     * @param parentResourcePath pre-computed resource path for the parent. If null, will lookup.
     * @return info for the requested navigation node.
     */
    private SASContentFileInfo createContentFileInfo(NavigationNode navigationNode, NavigationNode parent, IResourcePath parentResourcePath) {
        SASContentFileInfo info = new SASContentFileInfo();

        // Directory status comes from the node's class: only container nodes count, and
        // hasChildren below copies the same flag without inspecting any children.
        info.setIsDirectory(navigationNode instanceof ContainerNode);

        if (parent != null) {
            info.setDirectory(parent.getNavigationPath());
        }
        
        info.setPath(navigationNode.getNavigationPath());

        ContentComponent contentObject = navigationNode.getContentObject();
        // Extended content nodes supply their own full path and type name; other nodes fall back
        // to the navigation path and a type lookup by id, so fullName can hold different path
        // forms depending on the node class.
        if((Object)contentObject instanceof ExtendedContentNode) {
            ExtendedContentNode extended = (ExtendedContentNode)(Object)contentObject;
            info.setName(contentObject.getName());
            info.setFullName(extended.getPath());
            info.setType(extended.getObjectTypeName());
        } else {
            info.setName(contentObject.getName());
            info.setFullName(navigationNode.getNavigationPath());
            info.setType(objectTypeService.getTypeById(navigationNode.getObjectType()).getName());
        }
        info.setDescription(contentObject.getDescription());

        info.setHasChildren(info.getIsDirectory()); //should at some point determine if the child has children

        // Dates are copied into Calendars in the default time zone and locale; a null date leaves
        // its field unset.
        if(contentObject.getModifiedDate() != null) {
            Calendar modification = Calendar.getInstance();
            modification.setTime(contentObject.getModifiedDate());
            info.setModificationTime(modification);
        }

        if(contentObject.getCreationDate() != null) {
            Calendar creation = Calendar.getInstance();
            creation.setTime(contentObject.getCreationDate());
            info.setCreationTime(creation);
        }

        info.setCreatedBy(contentObject.getCreatedBy());
        info.setModifiedBy(contentObject.getModifiedBy());
        info.setId(contentObject.getId());

        // A node with no parent id leaves both the parent id and the parent type unset.
        if(navigationNode.getParentId() != null) {
            info.setParentId(navigationNode.getParentId().getId());
            info.setParentType(objectTypeService.getTypeById(navigationNode.getParentId().getObjectType()).getName());
        }
        // Passes the record's object type and the record itself to the factory; with a precomputed
        // parent resource path the three-argument form is used, otherwise the two-argument form.
        info.setResourcePath(parentResourcePath != null ? objectFactory.getResourcePath(parentResourcePath, info.getObjectType(), info)
                                                        : objectFactory.getResourcePath(info.getObjectType(), info));

        return info;
    }

    private RepositoryInterface getRepository() throws ServiceException, RemoteException {
        // Reaches the foundation repository through the local user session's authentication server
        // on every call; nothing is cached.
        UserContextInterface uc = userSessionFactory.getLocalUser();
        RepositoryInterface repos = uc.getAuthServer().getFoundationRepository();
        return repos;
    }

    private long getFolderType(String folderPath) {
        // Chooses the lookup type code: 85 for the MyFolder path, 29 for "/", 28 for anything else
        // including null. The MyFolder comparison comes first, so it triggers the cached name
        // read.
        if (folderPath != null && folderPath.equals(getMyFolderPath())) {
            return 85;
        } else if (folderPath != null && folderPath.equals(ROOT_FOLDER)) {
            return 29;
        }
        return 28;
    }

    private boolean isDesiredType(long typeId, String[] types) {
        // A null or empty name list accepts every type; otherwise the id is resolved to a type
        // once and compared with each name, skipping null entries.
        if (types == null || types.length == 0) return true;

        ObjectType type = objectTypeService.getTypeById(typeId);
        for(String filterType: types) {
            if (filterType != null && filterType.equals(type.getName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * For the repository root id it checks WriteMetadata on the searched component whatever
     * permission was asked for; any other id fetches the full metadata object by its entity key
     * and checks the requested permission. Repository and remote failures become NOT_AUTHORIZED
     * with the cause, so callers see an error rather than a false result.
     */
    private boolean hasMetadataPermission(String metadataId, final String permission){

        try{
            boolean result = false;
            if (metadataId.equals(ROOT_FOLDER_ID)){

                //For the repository root, check write permission on the "BIP Service" component;
                //if it cannot be checked, the permission is assumed.
                boolean checked = false;
                RepositoryInterface repository = getRepository();
                if (repository instanceof OMIRepositoryInterface){
                    OMIRepositoryInterface repos = (OMIRepositoryInterface)repository;
                    MetadataInterface bipRoot = getBipRoot(repos);
                    if (null != bipRoot){
                        result = bipRoot.isAuthorized(WRITE_METADATA_PERMISSION);
                        checked = true;
                    }
                }
                if (!checked){
                    logger.debug("Skipped checking permission to create repository root folders.");
                    return true;
                }
            }
            else{
                // Check the desired permission on the metadata object itself.
                BrowseMetadataInterface browseObject = getMetadataObjectById(metadataId);
                // The browse result only supplies the entity key; the full object fetched with it
                // is what answers isAuthorized.
                MetadataInterface mi = getRepository().fetch(browseObject.getISEntityKey());
                result = mi.isAuthorized(permission);
            }

            if (result) {
                logger.debug("User has {} permission on object {}.", permission, metadataId);
            }else{
                logger.debug("User does not have {} permission on object {}.", permission, metadataId);
            }
            
            return result;
        }catch(ServiceException e){
            logger.error("Error checking metadata permission.");
            throw new SASFolderException("Error checking metadata permission.", e, "NOT_AUTHORIZED");
        }catch(RemoteException e){
            logger.error("Error checking metadata permission.");
            throw new SASFolderException("Error checking metadata permission.", e, "NOT_AUTHORIZED");
        }

    }

    private MetadataInterface getBipRoot(OMIRepositoryInterface ri) throws ServiceException,  RemoteException {
        // Searches with a filter on class identifier and name, then scans the results for a
        // metadata object whose entity is a software component with the matching name; the last
        // match wins, and no match returns null, which makes the caller skip the check and allow.
        MetadataInterface _bipRoot = null;
        if (_bipRoot == null) {
            //Search for the "BIP Service" software component
            ri.getDefaultRepositoryId();
            Filter filter = new Filter();
            FilterComponent fc = new FilterComponent("ClassIdentifier", 0, "E5F27790-2149-11D6-8828-AA0004006D06");
            fc.addComponent(new FilterComponent("Name", 0, "BIP Service"));
            fc.setAggregation(0);
            filter.setFilterComponent(fc);
            String type = "SoftwareComponent";
            int flags = 396;
            List rootComponents = ri.search(filter);
            Iterator rootIt = rootComponents.iterator();
            while (rootIt.hasNext()) {
                Object rootObject = rootIt.next();
                if (null != rootObject && (rootObject instanceof MetadataInterface)) {
                    MetadataInterface mi = (MetadataInterface) rootObject;
                    Object reposEntity = mi.getRepositoryEntity();
                    if (reposEntity instanceof SoftwareComponent) {
                        SoftwareComponent sc = (SoftwareComponent) reposEntity;
                        if (sc.getName().equals("BIP Service")) {
                            _bipRoot = mi;
                        }
                    }
                }
            }
        }
        return _bipRoot;
    }

    private BrowseMetadataInterface getMetadataObjectById(String id) {
        try {
            RepositoryInterface server = getRepository();
            // Any exception from the session, the repository or the fetch becomes
            // METADATA_NOT_FOUND with the id, so a lookup error and a missing object look the same
            // to callers.
            return server.browseFetch(id, null);
        } catch (Exception e) {
            logger.error("Error searching for id.");
            throw new SASFolderException("Error searching for metadata id.", e, "METADATA_NOT_FOUND", new String[]{id});
        }
    }
}
