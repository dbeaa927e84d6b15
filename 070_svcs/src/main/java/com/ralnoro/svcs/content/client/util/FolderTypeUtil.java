package com.ralnoro.svcs.content.client.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The object types that are folders: the folders of the metadata server (folder, system folder,
 * user folder) and of the content repository.
 */
public final class FolderTypeUtil
{
	private static final Map<Long, String> FOLDER_TYPES = new LinkedHashMap<Long, String>();

	static
	{
		FOLDER_TYPES.put(Long.valueOf(ObjectTypeConstants.TYPE_FOLDER), ObjectTypeConstants.TYPE_FOLDER_NAME);
		FOLDER_TYPES.put(Long.valueOf(ObjectTypeConstants.TYPE_SYSTEM_FOLDER), ObjectTypeConstants.TYPE_SYSTEM_FOLDER_NAME);
		FOLDER_TYPES.put(Long.valueOf(ObjectTypeConstants.TYPE_USER_FOLDER), ObjectTypeConstants.TYPE_USER_FOLDER_NAME);
		FOLDER_TYPES.put(Long.valueOf(ObjectTypeConstants.TYPE_JCR_FOLDER), ObjectTypeConstants.TYPE_JCR_FOLDER_NAME);
	}

	private FolderTypeUtil()
	{
	}

	public static boolean isFolderType(final long objectType)
	{
		return FOLDER_TYPES.containsKey(Long.valueOf(objectType));
	}

	public static boolean isFolderType(final String objectTypeName)
	{
		return null != objectTypeName && FOLDER_TYPES.containsValue(objectTypeName);
	}

	/** @return the name of the folder type, or null where the type is no folder */
	public static String getFolderTypeName(final long objectType)
	{
		return FOLDER_TYPES.get(Long.valueOf(objectType));
	}
}
