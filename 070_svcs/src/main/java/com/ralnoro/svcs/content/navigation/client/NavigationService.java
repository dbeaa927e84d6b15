package com.ralnoro.svcs.content.navigation.client;

import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import java.util.List;

/**
 * Navigation of the content tree: nodes by identity or path, their children (of some object types) and their ancestors.
 */
public interface NavigationService
{
	List<NavigationNode> getChildren(ContainerNode folder) throws ObjectNotFoundException;

	List<NavigationNode> getChildren(ContainerNode folder, ContentFilterCriteria filter) throws ObjectNotFoundException;

	List<NavigationNode> getChildrenOfTypes(ContainerNode folder, String... objectTypes) throws ObjectNotFoundException;

	NavigationNode getObjectByPath(String path, long objectType);

	NavigationNode getObjectById(ObjectIdentity objectIdentity);

	List<ContainerNode> getAncestors(NavigationNode node) throws ObjectNotFoundException;
}
