package com.ralnoro.svcs.content.navigation.spi;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;

/**
 * Finds the places of content objects of its types in the navigation tree, by path or identity.
 */
public interface NodeNavigationService
{
	NavigationNode getObjectByPath(String path, long objectType);

	NavigationNode getObjectById(ObjectIdentity objectIdentity);
}
