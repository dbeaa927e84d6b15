/*
 * Declares operations on items and folders, each addressed by an objectPath string: items carry
 * byte-array content, and folders can be sized, tested and renamed. Only the create and exists
 * methods declare no DAVExceptionHolder.
 */
package com.ralnoro.svcs.dav.webservice.client;

public interface DAVServiceInterface {
  void createItem(String objectPath, byte[] content);

  byte[] getItem(String objectPath) throws DAVExceptionHolder;

  byte[] getItemForceRefresh(String objectPath) throws DAVExceptionHolder;

  boolean itemExists(String objectPath);

  void updateItem(String objectPath, byte[] content) throws DAVExceptionHolder;

  void renameItem(String objectPath, String newName) throws DAVExceptionHolder;

  void deleteItem(java.lang.String objectPath) throws DAVExceptionHolder;

  void createFolder(String objectPath);

  /**
   * Returns a long, so a size past the int range still fits.
   */
  long getFolderSize(String objectPath) throws DAVExceptionHolder;

  boolean folderExists(String objectPath);

  boolean folderEmpty(String objectPath) throws DAVExceptionHolder;

  void renameFolder(String objectPath, String newName) throws DAVExceptionHolder;

  void deleteFolder(String objectPath) throws DAVExceptionHolder;
}
