/*
 * Supplies the top-level navigation nodes for the "Folder" type. It builds a synthetic root
 * container node and asks the injected container navigation service for that node's children,
 * either unfiltered, filtered by criteria or limited to given type names. Each variant logs an
 * ObjectNotFoundException and returns an empty list instead of propagating it.
 */
package com.ralnoro.svcs.content.folder.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.spi.ContainerNavigationSupportService;
import com.ralnoro.svcs.content.navigation.spi.TopLevelContainerNavigationSupportService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Publishable
@Content( objectTypes = { "Folder"})
@PreAuthorize("isAuthenticated()")
public class FolderTopLevelNavigationService implements TopLevelContainerNavigationSupportService {

	private static final Logger log = Logger.getLogger(
			FolderTopLevelNavigationService.class);
	
	// Injected by qualifier through the setter; all three getTopLevelNodes variants delegate to
	// it, so it must be set first.
	private ContainerNavigationSupportService folderNavigationService;
	
	@Autowired
	public void setFolderNavigationService( @Qualifier("FolderContainerNavigationService") ContainerNavigationSupportService folderNavigationService) {
		this.folderNavigationService = folderNavigationService;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public List<NavigationNode> getTopLevelNodes() {
		// The root node is rebuilt on every call, and nothing is cached between calls.
		ContainerNode node = getRootContainerNode();
		try {
			return this.folderNavigationService.getChildren( node );
		} catch (ObjectNotFoundException e) {
			log.error("Getting top level nodes", e);
		}
		// Reached only after a logged ObjectNotFoundException; the list is empty with an initial
		// capacity of 0.
		return new ArrayList<NavigationNode>(0);
	}

	
	// Identifies the root by path "/", type 29 and the ROOT_FOLDER_ID constant, the same values
	// that RootFolderNavigationServiceImpl.getObjectById and getObjectByPath accept as the root.
	private ContainerNode getRootContainerNode() {
		ContentNode contentNode = new ContentNode();
		contentNode.setPath("/");
		contentNode.setObjectType(29L );
		contentNode.setId( RootFolderNavigationServiceImpl.ROOT_FOLDER_ID );
		
		ContainerNode node = new ContainerNode( "/", contentNode, null );
		return node;
	}
	
    /**
     * {@inheritDoc}
     */	
	public List<NavigationNode> getTopLevelNodes(ContentFilterCriteria contentFilterCriteria) {
		ContainerNode node = getRootContainerNode();
		try {
			return this.folderNavigationService.getChildren( node, contentFilterCriteria );
		} catch (ObjectNotFoundException e) {
			log.error("Getting top level nodes", e);
		}
		return new ArrayList<NavigationNode>(0);
	}

    /**
     * {@inheritDoc}
     */	
	public List<NavigationNode> getTopLevelNodes(String... typeNames) {
		ContainerNode node = getRootContainerNode();
		try {
			// typeNames is forwarded unchanged to getChildrenOfTypes.
			return this.folderNavigationService.getChildrenOfTypes( node, typeNames );
		} catch (ObjectNotFoundException e) {
			log.error("Getting top level nodes", e);
		}
		return new ArrayList<NavigationNode>(0);
	}

}
