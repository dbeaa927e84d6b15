/*
 * After the base OMR copy step, fills the copied favorites container with its source's favorites.
 * Source and target are each looked up by id in the metadata template. A missing source, a missing
 * target or a failure while copying becomes a ContentException with a localized message. The copy
 * walks the source tree, adding each favorite to the target and descending only into source groups
 * that have a same-named group in the target. No groups are created. Only the top-level target
 * container has update called, once, after the walk finishes.
 */
package com.ralnoro.svcs.content.favorites.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.favorites.FavoritesContainer;
import com.ralnoro.services.information.metadata.favorites.FavoritesGroup;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRCopyDAO;
import com.ralnoro.svcs.content.lifecycle.spi.CopyResult;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Populates any favorites folders content
 * 
 */
@Repository
public class FavoritesCopyDAO extends BaseOMRCopyDAO {
	
    @Override
	protected void postCopyProcess(CopyNode node,CopyOperation operation, CopyResult result) throws ContentException {
		
		// The base post-copy work runs first, and any exception it throws stops the method before
		// favorites are touched.
		super.postCopyProcess(node, operation, result);
		
		String msg;
		
		//Get the original Favorites Folder for the current content object
		FavoritesContainer originalFavoritesFolder = getFavoritesContainer(node.getId());
				
		if (originalFavoritesFolder == null) {
			// A missing source is reported by its path when the copied object is a ContentNode,
			// and otherwise by the node's name.
			String origPath=null;
			if (node.getContentObject() instanceof ContentNode){
				origPath = ((ContentNode)node.getContentObject()).getPath();
			}else{
				origPath = node.getName();
			}
			msg = Message.format(RB.getStringResource("FavoritesCopyDAO.SourceFolderNotFound.fmt.txt",
					operation.getLocale()), origPath);
			throw new ContentException(msg);
		}
		
		//Gets the favorites folder of the target content ID
		FavoritesContainer newFavoritesFolder = getFavoritesContainer(node.getTargetId());
		
		if (newFavoritesFolder == null) {
			// A missing target is reported using the node's string form, not a path.
			msg = Message.format(RB.getStringResource("FavoritesCopyDAO.TargetFolderNotFound.fmt.txt",
				operation.getLocale()), node.toString());
		throw new ContentException(msg);
		}
		
		try{
			copyFavorites(originalFavoritesFolder, newFavoritesFolder);
			newFavoritesFolder.update();
		}catch (Exception e) {
			// Any exception from copying or updating is replaced by a ContentException whose
			// message names the node.
			msg = Message.format(RB.getStringResource("FavoritesCopyDAO.FavoritesNotCopied.fmt.txt",
					operation.getLocale()), node.toString());
			throw new ContentException(msg);
		}
		
	}

	private void copyFavorites(FavoritesContainer originalFavoritesContainer, FavoritesContainer newFavoritesContainer)
			throws ServiceException, RemoteException {
		List<MetadataInterface> originalFavorites;
		originalFavorites = originalFavoritesContainer.getFavorites();
		// Null or empty favorites lists are skipped rather than treated as errors. The same
		// applies to the groups list below.
		if (originalFavorites != null && !originalFavorites.isEmpty()) {
			for (MetadataInterface originalFavorite : originalFavorites) {
				newFavoritesContainer.addFavorite(originalFavorite);
			}
		}
		List<FavoritesGroup> originalGroups = originalFavoritesContainer.getFavoritesGroups();
		if (originalGroups != null && !originalGroups.isEmpty()) {
			for (FavoritesGroup originalGroup : originalGroups) {
				// Groups are matched by name ignoring case. For example, a source group named
				// Reports fills a target group named REPORTS.
				FavoritesGroup newGroup = getTargetGroupByName(newFavoritesContainer, originalGroup.getName());
				if (newGroup == null) {
					//no matching group in the target, so this group is skipped
				} else {
					copyFavorites(originalGroup, newGroup);
				}
			}
		}
	}
	
	private FavoritesGroup getTargetGroupByName(FavoritesContainer targetContainer, String groupName)
			throws ServiceException, RemoteException {
		if (targetContainer != null) {
			List<FavoritesGroup> groups = targetContainer.getFavoritesGroups();
			for (FavoritesGroup group : groups) {
				if (groupName.equalsIgnoreCase(group.getName())) {
					//if it exists, then return it.
					return group;
				}
			}			
		}
		return null;
	}

	private FavoritesContainer getFavoritesContainer(String id) {
		// Returns null both when nothing is found and when the object found is not a favorites
		// container. Callers therefore report both cases as not found.
		MetadataInterface mi = metadataTemplate.searchMetadataObjectById(id);
		if (mi instanceof FavoritesContainer) {
			return (FavoritesContainer)mi;
		}	
		return null;
	}
	
}
