/*
 * Holds the element and attribute names of the favorites transport XML, which FavoritesImportDAO
 * matches case-insensitively when replaying favorites and groups.
 */
package com.ralnoro.svcs.content.favorites.dao.omr;

/**
 * Utility class to handle various transport import / export.
 */
public class FavoritesTransportUtil {

    protected static final String TAG_FAVORITES = "Favorites";

    protected static final String TAG_FAVORITE = "Favorite";

    protected static final String TAG_GROUP = "Group";

    protected static final String ATTRIBUTE_NAME = "Name";

    protected static final String ATTRIBUTE_PATH = "Path";

}
