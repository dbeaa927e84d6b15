/*
 * Handles the secured data folder type by reusing OmrFolderDAO and tightening two operations.
 * delete accepts only type code 167. move checks the destination before delegating to the parent
 * move. A destination qualifies if its public type is "Folder.SecuredData", or if it is a tree
 * whose type and name are both "System". Anything else fails with RuntimeException before any
 * change is made.
 */
package com.ralnoro.svcs.content.folder.dao.omr;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.folder.dao.FolderDAO;

import org.springframework.stereotype.Repository;

@Repository
@Content(objectTypes={"Folder.SecuredData"})
public class SecuredFolderDAO extends OmrFolderDAO implements FolderDAO
{
	public SecuredFolderDAO() {}

	@Override
	public void delete(ObjectIdentity id)
	throws com.ralnoro.svcs.content.framework.client.ObjectNotFoundException, 
		com.ralnoro.svcs.content.framework.client.ContainerNotEmptyException
	{
		// Mirrors the parent delete with type code 167 in place of 28, then shares
		// deleteOmrFolder, so the emptiness and repository-root checks still apply.
		if(167L != id.getObjectType())
			throw new com.ralnoro.svcs.content.framework.client.ObjectNotFoundException(
							 "Type isn't deleteable: " + id.getObjectType(), id.getId());
		FolderInterface omrFolder = 
    		getMetadataTemplate().searchRequiredFolderById(id.getId());
		deleteOmrFolder(omrFolder);    	
	}


	@Override
	public Folder move(Folder folder, Folder destination)
	throws com.ralnoro.svcs.content.framework.client.ObjectNotFoundException
	{
		FolderInterface parentOmrFolder = getMetadataTemplate().searchRequiredFolderById(destination.getId());
		if(!isValidParent(parentOmrFolder)) 
			throw new RuntimeException("Destination folder is invalid for secured data folder.");

		return super.move(folder, destination);
	}

	
    // Any failure here is rethrown as RuntimeException carrying only the message, including an
    // entity that is not a Tree or a null type or name.
    private boolean isValidParent(FolderInterface parentOmrFolder) 
    {
    	// valid parents are secured data folders and the System tree named "System"
    	try {
    		Tree tree = (Tree) parentOmrFolder.getRepositoryEntity();
    		String publicType = tree.getPublicType();
    		if(publicType.equals("Folder.SecuredData"))
    			return true;
    		
    		String treeType = tree.getTreeType();
    		if(treeType.equals("System")) {
    			String treeName = tree.getName();
    			if(treeName.equals("System"))
    				return true;
    		}
    		return false;
    	} catch(Exception ex) {
    		throw new RuntimeException(ex.getMessage());
    	}
    }
}
