package com.ralnoro.svcs.content.navigation.spi;

import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import java.util.List;

/**
 * The top nodes of the navigation tree that its store holds.
 */
public interface TopLevelContainerNavigationSupportService
{
	List<NavigationNode> getTopLevelNodes();

	List<NavigationNode> getTopLevelNodes(ContentFilterCriteria filter);

	List<NavigationNode> getTopLevelNodes(String... objectTypes);
}
