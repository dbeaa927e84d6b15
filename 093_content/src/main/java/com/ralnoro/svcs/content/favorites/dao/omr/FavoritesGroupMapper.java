/*
 * Maps repository favorites groups into client FavoritesGroup nodes, returning null for any other
 * metadata type. After the shared MetadataContentUtils copies the common fields, a path is derived
 * when none was set. The group's own name and each enclosing group's name are collected bottom-up,
 * then appended top-down to the owning favorites folder's path.
 */
package com.ralnoro.svcs.content.favorites.dao.omr;

import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.favorites.FavoritesContainer;
import com.ralnoro.services.information.metadata.favorites.FavoritesFolder;
import com.ralnoro.svcs.common.client.dao.omr.MetadataContentUtils;
import com.ralnoro.svcs.common.client.dao.omr.SmartObjectMapper;
import com.ralnoro.svcs.content.favorites.client.FavoritesGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A mapper that translates an OMR FavoritesGroup into a FavoritesGroup.
 */
public class FavoritesGroupMapper implements SmartObjectMapper<FavoritesGroup> {

    private MetadataContentUtils metadataUtils = new MetadataContentUtils();

    public FavoritesGroupMapper() {

    }

    public void setMetadataContentUtils(MetadataContentUtils metadataUtils) {
        this.metadataUtils = metadataUtils;
    }

    /**
     * Maps the metadata object associated with this dao into the given content
     * node class.
     */
    @Override
    public FavoritesGroup mapSmartObject(MetadataInterface mi) {
        // Null also fails instanceof, so it returns null without throwing.
        if (!(mi instanceof com.ralnoro.services.information.metadata.favorites.FavoritesGroup)) {
            return null;
        }

        FavoritesGroup ret = new FavoritesGroup();

        metadataUtils.populateContentNodeFromMetadata(ret, mi);

        // Runs after population because it only fills the path when the utility left it null.
        setFavoritesGroupPath(mi, ret);

        return ret;
    }

    private void setFavoritesGroupPath(MetadataInterface mi, FavoritesGroup ret) {
        String path = ret.getPath();
        // path already assigned
        if (path == null) {
            try { // build path by walking up the parent groups
                List<String> groupNames = new ArrayList<String>(5);
                groupNames.add(mi.getName());
                com.ralnoro.services.information.metadata.favorites.FavoritesGroup group = (com.ralnoro.services.information.metadata.favorites.FavoritesGroup) mi;
                FavoritesContainer parentContainer;
                // Climbs while the container is itself a group; the loop stops at the first
                // non-group container or at null, which is left in parentContainer.
                for (parentContainer = group.getFavoritesContainer(); parentContainer != null
                        && parentContainer instanceof com.ralnoro.services.information.metadata.favorites.FavoritesGroup; parentContainer = ((com.ralnoro.services.information.metadata.favorites.FavoritesGroup) parentContainer).getFavoritesContainer()) {
                    groupNames.add(parentContainer.getName());
                }
                // If the chain ends at null or another container type, the path stays unset.
                if (parentContainer instanceof FavoritesFolder) {
                    path = parentContainer.getPath(null);
                    if (path == null) {
                        return;
                    }
                    if (path != null && !path.startsWith("/")) {
                        path = "/" + path;
                    }
                    if (groupNames.size() > 1) {
                        // Example: mi is Inner inside Outer inside a folder with path "a/Fav". The
                        // names [Inner, Outer] reverse to [Outer, Inner], the slash is prefixed,
                        // and the path becomes "/a/Fav/Outer/Inner".
                        Collections.reverse(groupNames);
                    }
                    for (String groupName : groupNames) {
                        path += "/" + groupName;
                    }
                    ret.setPath(path);
                }

            } catch (Exception e) {
                // Any failure while walking parents surfaces unchecked, keeping the cause.
                throw new RuntimeException(e.getMessage(), e);
            }
        }
    }

}
