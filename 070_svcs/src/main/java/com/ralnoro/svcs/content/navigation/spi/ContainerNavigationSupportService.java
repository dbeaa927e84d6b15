/*
 * Declares three ways to list a container node's children: all of them, those that pass a content
 * filter, or those of named object types. Each may throw ObjectNotFoundException.
 */
package com.ralnoro.svcs.content.navigation.spi;

import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import java.util.List;

/**
 * The children of the containers of its types in the navigation tree.
 */
public interface ContainerNavigationSupportService
{
	List<NavigationNode> getChildren(ContainerNode containerNode) throws ObjectNotFoundException;

	List<NavigationNode> getChildren(ContainerNode containerNode, ContentFilterCriteria filter) throws ObjectNotFoundException;

	/**
	 * Object types are given as strings here, while NavigationNode reports its own type as a long.
	 */
	List<NavigationNode> getChildrenOfTypes(ContainerNode containerNode, String... objectTypes) throws ObjectNotFoundException;
}
