/*
 * Stand-in for the platform WebDAV client's search of the resources below a resource.
 */
package com.ralnoro.services.webdav;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ResourceFinder
{
    private ResourceFinder()
    {
    }

    /**
     * Adds to the results, for each resource below the resource's path (the whole tree, or its
     * first level only when oneLevel is true) that the filter accepts, a map of its path to its
     * properties.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static void getResources(DAVResource resource, ResourceFilter filter, List results, boolean oneLevel) throws DAVException
    {
        find(resource, resource.file(resource.getPath()), filter, results, oneLevel);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private static void find(DAVResource resource, File dir, ResourceFilter filter, List results, boolean oneLevel) throws DAVException
    {
        File[] children = dir.listFiles();
        if (children == null)
        {
            return;
        }
        java.util.Arrays.sort(children);
        for (File child : children)
        {
            if (DAVResource.isPropertyFile(child))
            {
                continue;
            }
            String path = resource.pathOf(child);
            Map props = resource.properties(child);
            if (filter.accept(props))
            {
                results.add(Collections.singletonMap(path, props));
            }
            if (child.isDirectory() && !oneLevel)
            {
                find(resource, child, filter, results, false);
            }
        }
    }
}
