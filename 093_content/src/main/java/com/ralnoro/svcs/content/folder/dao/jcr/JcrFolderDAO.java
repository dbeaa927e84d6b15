/*
 * Stores folders as JCR nodes, reusing the generic content-node base for create, find and delete,
 * and adding folder-specific checks on top. Spring Security annotations guard each method:
 * write-type calls need permission on the target before they run, while the find methods check
 * read permission on the object they return. Each method that takes an identity or a destination
 * compares its object type with 79, the type given to the base constructor, and rejects or returns
 * null for other types. The repository is reached through template callbacks that run in a JCR
 * session, and JCR exceptions surfacing from them are turned into the service's own exceptions.
 */
package com.ralnoro.svcs.content.folder.dao.jcr;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.svcs.authorization.acl.client.CreateAccessControl;
import com.ralnoro.svcs.common.client.dao.jcr.JcrContentNodeDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrCallback;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.folder.dao.FolderDAO;
import com.ralnoro.svcs.content.framework.client.ContainerNotEmptyException;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.UserFolderType;
import com.ralnoro.svcs.content.framework.client.ValidationException;

import java.io.IOException;
import java.util.List;

import javax.jcr.ItemExistsException;
import javax.jcr.ItemNotFoundException;
import javax.jcr.Node;
import javax.jcr.NodeIterator;
import javax.jcr.RepositoryException;
import javax.jcr.Session;

import org.apache.jackrabbit.util.SpecialNameChars;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.security.access.prepost.PostAuthorize;
import org.springframework.security.access.prepost.PostFilter;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Repository;

@Repository
@Content(objectTypes = "JcrFolder")
public class JcrFolderDAO extends JcrContentNodeDAO<Folder> implements FolderDAO {

    public JcrFolderDAO() {
        // Registers type 79, type name "JcrFolder" and node type "nt:folder" with the base; create
        // may switch the node type.
        super(Folder.class, 79L, "JcrFolder", "nt:folder");
    }

    @Override
    @PreAuthorize("hasPermission(#parentId, 'create')")
    @CreateAccessControl(parentId = "#parentId.id", parentType = "#parentId.objectType", objectId = "returnObject.id", objectType = "returnObject.objectType")
    public Folder create(final ObjectIdentity parentId, final String name, final String description)
            throws ObjectExistsException, ObjectNotFoundException, ValidationException {
        // on a content server we need to use nt:davcollection, not nt:folder
        getTemplate().execute(new JcrCallback<Object>() {
            public Object doInJcr(Session session) throws IOException, RepositoryException {
                if (isContentServer(session)) {
                    setJcrTypeName("nt:davcollection");
                }
                return null;
            }
        });
        Folder folder = new Folder();
        folder.setName(name);
        folder.setDescription(description);
        // Only name and description are set here; the base create fills in the rest and throws the
        // declared exceptions.
        return super.create(parentId, folder);
    }

    @Override
    public boolean canRename(final ObjectIdentity id) throws ObjectNotFoundException {
        // Every JCR folder can be renamed and deleted as far as these checks go; permission is
        // enforced elsewhere.
        return true;
    }

    @Override
    public boolean canDelete(final ObjectIdentity id) throws ObjectNotFoundException {
        return true;
    }

    @PreAuthorize("hasPermission(#id, 'read')")
    public boolean childExists(final ObjectIdentity id, final String name, final long objectType)
            throws ObjectNotFoundException {

        return getTemplate().execute(new JcrCallback<Boolean>() {

            public Boolean doInJcr(Session session) throws IOException, RepositoryException {
                // The root identity used by RootFolderDAO has no JCR node of its own, so it maps
                // to the session's root node.
                Node parent = isRootFolder(id) ? session.getRootNode()
                        : getNodeByObjectIdentity(id, session);
                // Names are encoded the same way for hasNode and getNodes so that names with
                // special characters are found.
                if (parent.hasNode(SpecialNameChars.encode(name))) {
                    NodeIterator iter = parent.getNodes(SpecialNameChars.encode(name));
                    // the JCR allows to have nodes with the same name under the
                    // same parent node.
                    // however in a filesystem we only want a single object with
                    // a folder type. So, compare the objectType
                    // and return true only if found match.
                    while (iter.hasNext()) {
                        Node kid = iter.nextNode();
                        // A sibling with the same name but a different or missing sas:objectType
                        // does not count, so a folder and a file may share a name.
                        if (kid.hasProperty("sas:objectType") && kid.getProperty("sas:objectType").getLong() == objectType) {
                            return true;
                        }
                    }
                }
                return false;
            }
            
            private boolean isRootFolder(ObjectIdentity id) {
                // Matches the same id and type that RootFolderDAO accepts as the root.
                return "ROOT_FOLDER_ID".equals(id.getId()) && 29L == id.getObjectType();
            }
        });
    }

    @PreAuthorize("hasPermission(#id, 'read')")
    public boolean hasChildren(final ObjectIdentity id) throws ObjectNotFoundException {
        return getTemplate().execute(new JcrCallback<Boolean>() {
            public Boolean doInJcr(Session session) throws IOException, RepositoryException {
                // Unlike childExists this does not special-case the root identity.
                Node node = getNodeByObjectIdentity(id, session);
                return node.hasNodes();
            }
        });
    }

    public Folder getUserFolder(String userName, UserFolderType folderType, boolean createIfNecessary) {
        return null;
    }

    @Override
    @PreAuthorize("hasPermission(#destination, 'create') and hasPermission(#folder, 'write')")
    public Folder move(final Folder folder, final Folder destination) throws ObjectNotFoundException, ObjectExistsException {
        try {
            // A destination of any other object type is reported as not found before any JCR
            // access.
            if (79L != destination.getObjectType()) {
                throw new ObjectNotFoundException("Destination Folder not found: "
                        + destination.getId(), destination.getId());
            }
            Folder ret = getTemplate().execute(new JcrCallback<Folder>() {

                public Folder doInJcr(Session session) throws IOException, RepositoryException {
                    Node node = getNodeByUUID(folder.getId(), session);
                    // Nodes are looked up by UUID; an absent node becomes ItemNotFoundException so
                    // the catch below can turn it into ObjectNotFoundException.
                    if (null == node) {
                        throw new ItemNotFoundException(folder.getId());
                    }
                    Node destinationNode = getNodeByUUID(destination.getId(), session);
                    if (null == destinationNode) {
                        throw new ItemNotFoundException(destination.getId());
                    }
                    // The node keeps its name under the new parent, e.g. "/a/b" moved into "/c"
                    // becomes "/c/b".
                    session.move(node.getPath(), destinationNode.getPath() + "/" + node.getName());
                    session.save();
                    // The node is fetched again after save so the returned folder reflects its new
                    // path.
                    node = getNodeByUUID(folder.getId(), session);
                    Folder ret = getNewContentObject();
                    populateContentObjectFromJCRNode(ret, node);
                    return ret;
                }
            });

            return ret;
        } catch (DataRetrievalFailureException e) {
            Throwable cause = e.getCause();
            // Only a missing item is translated; other retrieval failures are rethrown unchanged.
            if (cause instanceof ItemNotFoundException) {
                throw new ObjectNotFoundException("Folder not found: " + cause.getMessage(), cause.getMessage());
            } else {
                throw e;
            }
        } catch (DataIntegrityViolationException e) {
            Throwable cause = e.getCause();
            // A name clash at the destination becomes ObjectExistsException carrying the moved
            // folder's id.
            if (cause instanceof ItemExistsException) {
                throw new ObjectExistsException(cause.getMessage(), folder.getId());
            } else {
                throw e;
            }
        }
    }

    @Override
    protected void mapJcrNodeToContentObject(Node node, Folder contentObject) {
        // nothing to do here, base class does it all
    }

    @Override
    protected void mapContentObjectToJcrNode(Folder contentObject, Node node) {
        // nothing to do here, base class does it all

    }

    @PreAuthorize("hasPermission(#id, 'delete')")
    public void delete(ObjectIdentity id) throws ObjectNotFoundException, ContainerNotEmptyException {
        // Non-folder identities are refused as not found before the container delete is attempted.
        if (79L != id.getObjectType()) {
            throw new ObjectNotFoundException("Folder not found: " + id.getId(), id.getId());
        }
        getSASJcrTemplate().deleteContainerById(id, false);
    }

    @Override
    @PostAuthorize("hasPermission(returnObject, 'read')")
    public Folder findByPath(final String path, final long objectType) {
        // Requests for another object type return null rather than searching.
        if (objectType != getObjectType()) {
            return null;
        }
        return super.findByPath(path);
    }

    @Override
    @PostAuthorize("hasPermission(returnObject, 'read')")
    public Folder findByPath(final String path, final String versionName) {
        return super.findByPath(path, versionName);
    }

    @Override
    @PostAuthorize("hasPermission(returnObject, 'read')")
    public Folder findById(ObjectIdentity id) {
        // Like findByPath, an identity of another type gives null instead of a lookup.
        if (id.getObjectType() != getObjectType()) {
            return null;
        }
        return super.findById(id.getId());
    }

    @Override
    @PostAuthorize("hasPermission(returnObject, 'read')")
    public Folder findDescriptorById(String id) {
        return super.findDescriptorById(id);
    }

    @Override
    @PostFilter("hasPermission(filterObject, 'read')")
    public List<Folder> findAll() {
        return super.findAll();
    }

    @Override
    @PostAuthorize("hasPermission(returnObject, 'read')")
    public Folder findById(String id, String versionName) {
        return super.findById(id, versionName);
    }

}
