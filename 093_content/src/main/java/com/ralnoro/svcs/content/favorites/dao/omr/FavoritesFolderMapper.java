/*
 * Maps repository favorites folders into client FavoritesFolder nodes, skipping the reserved
 * History folder. mapSmartObject returns null for that folder and for any other metadata type, so
 * callers must handle null. The History test walks two parents up and compares that ancestor's
 * absolute path with the server's application-data home folder. Common node fields are copied by
 * the shared MetadataContentUtils, which the setter can replace before mapping.
 */
package com.ralnoro.svcs.content.favorites.dao.omr;

import com.ralnoro.services.information.UserFolderType;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataContentUtils;
import com.ralnoro.svcs.common.client.dao.omr.SmartObjectMapper;
import com.ralnoro.svcs.content.favorites.client.FavoritesFolder;

import org.apache.log4j.Logger;

/**
 * A mapper that translates an OMR FavoritesFolder into a FavoritesFolder.
 */
public class FavoritesFolderMapper implements
        SmartObjectMapper<FavoritesFolder> {

    private static final Logger log = Logger.getLogger(FavoritesFolderMapper.class);

    /**
     * Defaults to a new instance so the mapper works unwired; the setter replaces it for all later
     * mappings.
     */
    private MetadataContentUtils metadataUtils = new MetadataContentUtils();

    public FavoritesFolderMapper() {

    }

    public void setMetadataContentUtils(MetadataContentUtils metadataUtils) {
        this.metadataUtils = metadataUtils;
    }

    /**
     * Maps the metadata object associated with this dao into the given content
     * node class.
     */
    @Override
    public FavoritesFolder mapSmartObject(MetadataInterface mi) {
        // Null also fails instanceof, so it returns null rather than throwing.
        if (!(mi instanceof com.ralnoro.services.information.metadata.favorites.FavoritesFolder)) {
            return null;
        }
        com.ralnoro.services.information.metadata.favorites.FavoritesFolder omrFavFolder = (com.ralnoro.services.information.metadata.favorites.FavoritesFolder) mi;
        if (isHistoryFolder(omrFavFolder)) {
            return null;
        }

        FavoritesFolder ret = new FavoritesFolder();

        metadataUtils.populateContentNodeFromMetadata(ret, mi);

        return ret;
    }

    /**
     * Detect a folder is in this reserved "History" location: User Folder
     * Application Data Folder (go one up) Group
     */
    private boolean isHistoryFolder(com.ralnoro.services.information.metadata.favorites.FavoritesFolder favFolder) {
        try {
            // The name match is exact and case-sensitive, so "history" in lower case is never
            // reserved.
            if (!"History".equals(favFolder.getName())) {
                return false;
            }

            // Group
            FolderInterface parent = favFolder.getParent();
            if (null == parent) {
                return false;
            }

            // User Folder Application Data Folder
            parent = parent.getParent();
            if (null == parent) {
                return false;
            }
            // Example: with the grandparent at "/A/B", the folder counts as History only if the
            // home folder's absolute path is also "/A/B".
            String path = parent.getPathUrl().getAbsolutePath();
            if (path == null) {
                return false;
            }
            FolderInterface appDataFolder = parent.getRepository().getServer().getHomeFolder(
                                                                                             null,
                                                                                             UserFolderType.APPFOLDER,
                                                                                             null);
            // A missing parent, path or home folder yields false rather than an error.
            if (appDataFolder == null) {
                return false;
            }
            return path.equals(appDataFolder.getPathUrl().getAbsolutePath());

        } catch (Exception e) {
            log.error("Exception checking whether favorites folder is a history folder : "
                              + favFolder,
                      e);
            // The stack trace is logged above; the thrown RuntimeException carries only the
            // message text, without the original exception as its cause.
            throw new RuntimeException("Exception checking whether favorites folder is a history folder : "
                                               + favFolder + " - " + e.getMessage());
        }
    }

}
