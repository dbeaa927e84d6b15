/*
 * Serves navigation for a single virtual root folder. The root is recognized by path "/" or by the
 * id ROOT_FOLDER_ID, each combined with type 29, and is returned as a freshly built ContainerNode.
 * Children of any container are collected by looking up, for each top-level container type name,
 * the matching top-level navigation service and concatenating the nodes it returns. The list of
 * top-level types is computed once, when ObjectTypeService is injected. A failure in one service
 * is logged and skipped, so the other services still contribute.
 */
package com.ralnoro.svcs.content.folder.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.cluster.httpinvoker.content.DiscoveredServicesInterface;
import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.spi.ContainerNavigationSupportService;
import com.ralnoro.svcs.content.navigation.spi.NodeNavigationService;
import com.ralnoro.svcs.content.navigation.spi.TopLevelContainerNavigationSupportService;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Publishable
@Content( objectTypes = { "RootFolder" })
@PreAuthorize("isAuthenticated()")
public class RootFolderNavigationServiceImpl implements ContainerNavigationSupportService, NodeNavigationService  {

	private static final Logger log = Logger.getLogger(
			RootFolderNavigationServiceImpl.class);
	
	// Shared with FolderTopLevelNavigationService, which puts this id on its root node so that
	// lookups by that id are answered here.
	public final static String ROOT_FOLDER_ID = "ROOT_FOLDER_ID";
	
	// A registry keyed by type name; getChildren and getChildrenOfTypes fetch one service per
	// top-level type from it.
	private DiscoveredServicesInterface<TopLevelContainerNavigationSupportService> services;
	
	// Names of the types flagged as top-level containers, kept in getAllTypes order; that order
	// fixes the order of the collected children. It is null until setObjectTypeService runs.
	private List<String> topLevelTypes;
	
	/**
	 * @param services the services to set
	 */
	@Autowired
	public void setServices( @Qualifier("topLevelNavigationSupportServices") DiscoveredServicesInterface<TopLevelContainerNavigationSupportService> services) {
		this.services = services;
	}
	
	@Autowired
	public void setObjectTypeService( ObjectTypeService objectTypeService ) {
		// A snapshot taken at injection; types that ObjectTypeService reports later are not seen
		// here.
		List<ObjectType> allTypes = objectTypeService.getAllTypes();
		this.topLevelTypes = new ArrayList<String>();
		for( ObjectType type : allTypes ) {
			if( type.isTopLevelContainer() ) {
				this.topLevelTypes.add( type.getName() );
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public NavigationNode getObjectByPath(String path, long objectType) {
		// Both conditions must hold, so path "/" with type 28 yields null.
		if( "/".equals(path) && 29L == objectType ) {
			return getRootNavNode();
		}		
		return null;
	}

	// Fills fixed values with empty creator, modifier and name, so every root node built here is
	// identical.
	private void populateRootFolderContentNode(ContentNode folder) {
		folder.setPath( "/" );

		folder.setCreatedBy("");
		folder.setModifiedBy("");
		folder.setId( ROOT_FOLDER_ID );
		folder.setName("");
		folder.setObjectType(29L );
		
		folder.setObjectTypeName( "RootFolder" );
	}
	
	// A new node is built on each call, so changes a caller makes do not reach other callers.
	private NavigationNode getRootNavNode() {
		ContainerNode ret = new ContainerNode();
		ContentNode node = new ContentNode();
		ret.setContentObject(node);
		ret.setNavigationPath("/");
		populateRootFolderContentNode(node);
		return ret;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public NavigationNode getObjectById(ObjectIdentity objectIdentity) {
		// The id is compared first, so a null id simply fails the match; objectIdentity itself
		// must be non-null.
		if( ROOT_FOLDER_ID.equals(objectIdentity.getId()) && 29L == objectIdentity.getObjectType() ) {
			return getRootNavNode();		
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */	
	public List<NavigationNode> getChildren(ContainerNode containerNode) throws ObjectNotFoundException {
		// A null type array means "no type restriction" to getChildrenOfTypes.
		return getChildrenOfTypes(containerNode, (String[]) null);
	}

    /**
     * {@inheritDoc}
     */	
	public List<NavigationNode> getChildren(ContainerNode containerNode, ContentFilterCriteria filter ) throws ObjectNotFoundException {
		List<NavigationNode> ret = new ArrayList<NavigationNode>();
		// containerNode is not consulted; for example, if topLevelTypes is ["Folder"], only the
		// "Folder" service is asked and its nodes are appended.
		for( String typeName : topLevelTypes ) {
			TopLevelContainerNavigationSupportService service = services.getService(typeName);
			// A type with no registered service is skipped without logging.
			if( service != null ) {
				try {
					List<NavigationNode> nodes = service.getTopLevelNodes(filter);				

					if( nodes != null ) {
						ret.addAll(nodes);
					}
				} catch( Exception e ) {
					log.error("Getting top level children for type: " + typeName, e);
				}
			}
		}
		return ret;
	}
	
	/**
	 * {@inheritDoc}
	 */	
	public List<NavigationNode> getChildrenOfTypes(ContainerNode containerNode, String... objectTypes ) throws ObjectNotFoundException {
		List<NavigationNode> ret = new ArrayList<NavigationNode>();
		for( String typeName : topLevelTypes ) {
			TopLevelContainerNavigationSupportService service = services.getService(typeName);
			if( service != null ) {
				try {
					// A null array calls the unrestricted getTopLevelNodes; otherwise the type
					// names are forwarded.
					List<NavigationNode> nodes = objectTypes == null ? service.getTopLevelNodes() : service.getTopLevelNodes( objectTypes );
					if( nodes != null ) {
						ret.addAll(nodes);
					}
				} catch( Exception e ) {
					log.error("Getting top level children for type: " + typeName, e);
				}
			}
		}
		return ret;
	}
}
