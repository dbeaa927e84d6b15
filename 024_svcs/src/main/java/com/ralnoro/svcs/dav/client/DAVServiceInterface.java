/*
 * Declares the item and folder operations of the DAV store, each addressed by an object path
 * string, with item content passed and returned as whole byte arrays. Every operation has a plain
 * form and a form ending in WithContext that takes an extra destroyContext flag, and the two forms
 * of a pair take the same other arguments. Only the create calls and the exists checks are
 * declared without the checked DAVContentException, so callers of those have no checked failure to
 * handle.
 */
package com.ralnoro.svcs.dav.client;

/**
 * Items (files with content) and folders of the DAV content store, addressed by their path. The
 * WithContext forms say whether the session used for the call is destroyed after it.
 */
public interface DAVServiceInterface
{
	void createItemWithContext(String objectPath, byte[] content, boolean destroyContext);

	void createItem(String objectPath, byte[] content);

	void updateItem(String objectPath, byte[] content) throws DAVContentException;

	void updateItemWithContext(String objectPath, byte[] content, boolean destroyContext) throws DAVContentException;

	void renameItem(String objectPath, String newName) throws DAVContentException;

	void renameItemWithContext(String objectPath, String newName, boolean destroyContext) throws DAVContentException;

	void deleteItem(String objectPath) throws DAVContentException;

	void deleteItemWithContext(String objectPath, boolean destroyContext) throws DAVContentException;

	/**
	 * Returns the whole content in one array, so the full item is held in memory by the caller.
	 */
	byte[] getItem(String objectPath) throws DAVContentException;

	byte[] getItemWithContext(String objectPath, boolean destroyContext) throws DAVContentException;

	/**
	 * Has the same signature as getItem, so nothing in the declared types sets the two apart; a
	 * caller chooses between them by name only.
	 */
	byte[] getItemForceRefresh(String objectPath) throws DAVContentException;

	byte[] getItemForceRefreshWithContext(String objectPath, boolean destroyContext) throws DAVContentException;

	void createFolder(String objectPath);

	void createFolderWithContext(String objectPath, boolean destroyContext);

	void renameFolder(String objectPath, String newName) throws DAVContentException;

	void renameFolderWithContext(String objectPath, String newName, boolean destroyContext) throws DAVContentException;

	void deleteFolder(String objectPath) throws DAVContentException;

	void deleteFolderWithContext(String objectPath, boolean destroyContext) throws DAVContentException;

	/**
	 * Returns the size as a long.
	 */
	long getFolderSize(String objectPath) throws DAVContentException;

	long getFolderSizeWithContext(String objectPath, boolean destroyContext) throws DAVContentException;

	boolean itemExistsWithContext(String objectPath, boolean destroyContext);

	boolean itemExists(String objectPath);

	boolean folderExists(String objectPath);

	boolean folderExistsWithContext(String objectPath, boolean destroyContext);

	/**
	 * Unlike folderExists, this check declares DAVContentException, so a caller must handle a
	 * failure as well as the true or false answer.
	 */
	boolean folderEmpty(String objectPath) throws DAVContentException;

	boolean folderEmptyWithContext(String objectPath, boolean destroyContext) throws DAVContentException;
}
