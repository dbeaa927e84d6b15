/*
 * Copies a folder into the JCR store during a copy operation by creating an empty folder of the
 * same name under the target parent and copying its ACLs. It does not copy the folder's contents.
 * The parent is resolved from the node's target path through the injected JCR folder DAO. The
 * result is recorded on the node as SUCCESS or FAILED and handed back wrapped in a CopyResult.
 */
package com.ralnoro.svcs.content.folder.dao.jcr;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.folder.dao.FolderDAO;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.client.NodeProcessingState;
import com.ralnoro.svcs.content.lifecycle.dao.jcr.BaseJCRCopyDAO;
import com.ralnoro.svcs.content.lifecycle.spi.CopyResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
@Content(objectTypes="JcrFolder")
public class JcrFolderCopyDAO extends BaseJCRCopyDAO {
    
    /**
     * JCR folder DAO used both to find the parent folder by path and to create the copy.
     */
    private FolderDAO folderDAO;    
    
    /**
     * Set the FolderDAO
     * @param dao - the FolderDAO
     */
    @Autowired
    public void setFolderDAO(@Qualifier("jcrFolderDAO") final FolderDAO dao) {
        this.folderDAO = dao;
    }

    public CopyResult copyObject(final CopyNode node, final CopyOperation copyOperation) throws ContentException {
        CopyResult result = new CopyResult();
        String fullTargetPath = node.getTargetPath();

        String parentPath = "";
        String targetPath = "";
        // The target path must contain a "/"; otherwise lastIndexOf gives -1 and substring throws.
        int index = fullTargetPath.lastIndexOf("/");
        // Everything before the last slash is the parent, e.g. "/a/b/c" gives parent "/a/b", and
        // the new folder there takes node.getName().
        parentPath = fullTargetPath.substring(0, index);
        targetPath = fullTargetPath.substring(0, index) + "/" + node.getName();
        
        try {
            // The lookup is made with type 79, the type JcrFolderDAO passes to its base
            // constructor, so that DAO answers it and does not return null because of a type
            // mismatch.
            Folder parent = folderDAO.findByPath(parentPath, 79L);
            if (parent == null) {
                // This plain ContentException is not one of the caught types below, so a missing
                // parent leaves the method instead of marking the node FAILED.
                throw new ContentException("Parent folder not found at " + parentPath);
            }
            ObjectIdentity parentId = new ObjectIdentity(parent);
            Folder newFolder = folderDAO.create(parentId, node.getName(), node.getContentObject().getDescription());
            // ACLs are copied only after the create succeeds, so a failed create leaves no ACL
            // work behind.
            copyAcls(newFolder, node.getContentObject());
            node.setProcessingState(NodeProcessingState.SUCCESS);
        } catch (ObjectExistsException ex) {
            // Name clash, missing parent or invalid name are recorded on the node rather than
            // thrown, letting the copy operation carry on with other nodes.
            node.setProcessingState(NodeProcessingState.FAILED);
        } catch (ObjectNotFoundException ex) {
            node.setProcessingState(NodeProcessingState.FAILED);
        } catch (ValidationException ex) {
            node.setProcessingState(NodeProcessingState.FAILED);
        } 
        
        result.setCopyNode(node);
        return result;
    }
    

}
