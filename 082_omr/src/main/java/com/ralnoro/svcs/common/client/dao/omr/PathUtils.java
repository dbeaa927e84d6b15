package com.ralnoro.svcs.common.client.dao.omr;

import com.ralnoro.services.information.browse.BrowseMetadata;

import java.util.List;

/**
 * Folder paths of the metadata server's objects, read from browse objects.
 */
public final class PathUtils
{
	private PathUtils()
	{
	}

	/**
	 * The path of the folder from the top of the folder tree, e.g. "/Shared Data/Sales" (the root
	 * folder itself is not named).
	 */
	@SuppressWarnings("unchecked")
	public static String pathToRoot(BrowseMetadata folder)
	{
		StringBuilder path = new StringBuilder();
		BrowseMetadata current = folder;
		while (current != null)
		{
			Object parentTree = current.get("ParentTree");
			List<BrowseMetadata> parents = parentTree instanceof List ? (List<BrowseMetadata>) parentTree
					: java.util.Collections.<BrowseMetadata> emptyList();
			if ("RootFolder".equals(current.get("PublicType")))
			{
				break;
			}
			path.insert(0, "/" + current.getName());
			current = parents.isEmpty() ? null : parents.get(0);
		}
		return path.toString();
	}
}
