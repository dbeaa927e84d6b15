/*
 * Turns resource paths, which are chains of nodes linked from leaf to root through getParent, into
 * slash-separated path strings, and finds the parent of a path string. The one-argument conversion
 * keeps every node name, while the factory-based one keeps only nodes whose prototype class passes
 * the ContentFileInfo check, falling back to the one-argument form when no factory or prototype is
 * available. Both collect names leaf first and hand them to buildFilePathFromHierarchy, which
 * reverses them. The separator comes from getHierarchySeparator, so a subclass overriding it
 * changes path building and parent lookup together.
 */
package com.ralnoro.svcs.dm.shared.spi.util;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileDirectoryUtils {
    private static final Logger logger = LoggerFactory.getLogger(FileDirectoryUtils.class);
    private static final String FILE_SEPARATOR_CHARACTER = "/";
    /**
     * Keeps the root separator, so "/a" gives "/".
     */
    public String getParentPath(String path) {
        return getParentPath(path, true);
    }

    public String resourcePathToFileSystemPath(IResourcePath path) {
        List<String> hierarchy = new ArrayList<>();
        IResourcePath currentPath = path;
        while (currentPath != null) {
            hierarchy.add(currentPath.getName());
            logger.debug("adding {} to hierarchy", currentPath.getName());
            currentPath = currentPath.getParent();
        }

        return buildFilePathFromHierarchy(hierarchy);
    }

    /**
     * The factory is chosen once from the leaf's type and then asked for a prototype of each
     * ancestor's type; nodes whose prototype class is neither ContentFileInfo nor a supertype of
     * it are left out.
     */
    public String resourcePathToFileSystemPath(IResourcePath path, IObjectFactoryManager objectFactoryManager) {
        if (path == null) {
            return null;
        }

        if (objectFactoryManager == null) {
            return resourcePathToFileSystemPath(path);
        }

        IObjectFactory factory = objectFactoryManager.getFactory(path.getType());
        if (factory == null) {
            logger.debug("Unable to find a suitable object factory by type, naively using path instead.");
            return resourcePathToFileSystemPath(path);
        }

        List<String> hierarchy = new ArrayList<>();
        IResourcePath currentPath = path;
        while (currentPath != null) {
            Object prototype = factory.createObject(currentPath.getType());
            if (prototype == null) {
                logger.debug("Unable create a prototype object using the available factory, naively using path instead.");
                // Restarts from the original leaf, discarding names already gathered.
                return resourcePathToFileSystemPath(path);
            }

            if (prototype.getClass().isAssignableFrom(ContentFileInfo.class)) {
                hierarchy.add(currentPath.getName());
                logger.debug("adding {} to hierarchy", currentPath.getName());
            }

            currentPath = currentPath.getParent();
        }

        return buildFilePathFromHierarchy(hierarchy);
    }

    /**
     * Cuts at the last separator: "/a/b" gives "/a"; "/a" gives "/" or null depending on the flag;
     * "a", with no separator, gives null.
     */
    public String getParentPath(String filePath, boolean returnPathSeparatorAtRoot) {
        String parentDirectory = null;

        if (filePath == null) {
            return null;
        }

        int slashIndex = filePath.lastIndexOf(getHierarchySeparator());
        if (slashIndex > 0) {
            parentDirectory = filePath.substring(0, slashIndex);
        } else if (slashIndex == 0 && returnPathSeparatorAtRoot) {
            parentDirectory = filePath.substring(0, slashIndex + 1);
        }

        return parentDirectory;
    }

    /**
     * Example: ["b", "a", "/"] yields "/a/b", because a separator-only name is skipped unless it
     * is the sole entry, which yields "/". Null names are skipped, and an empty list yields "".
     */
    protected String buildFilePathFromHierarchy(List<String> reverseList) {
        int hierarchyLength = reverseList.size();
        StringBuilder sb = new StringBuilder();
        // The list runs from leaf to root, so walk it backwards.
        int i = hierarchyLength - 1;
        while (i >= 0) {
            String hierarchyName = reverseList.get(i);
            if (hierarchyName != null) {
                if (!getHierarchySeparator().equals(hierarchyName)) {
                    sb.append(getHierarchySeparator());
                    sb.append(hierarchyName);
                } else if (hierarchyLength == 1) {
                    sb.append(hierarchyName);
                }
            }

            i--;
        }

        return sb.toString();
    }

    protected String getHierarchySeparator() {
        return FILE_SEPARATOR_CHARACTER;
    }
}
