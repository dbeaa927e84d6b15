/*
 * Stand-in for the report repository library's Repository: one report repository, whose entries
 * are named by path URLs.
 */
package com.ralnoro.report.repository;

import com.ralnoro.services.information.metadata.PathUrl;

public interface Repository
{
    String getName();

    String getRepositoryId() throws RepositoryException;

    EntryInterface getEntry(PathUrl pathUrl) throws RepositoryException;

    /** The entry at the path URL, seen as a directory. */
    DirectoryInterface getDirectory(PathUrl pathUrl) throws RepositoryException;

    /** The directory at the path relative to the root, e.g. "Shared Data/Reports". */
    DirectoryInterface getDirectory(String name) throws RepositoryException;

    /** Creates the directories of the path URL that are missing. */
    DirectoryInterface ensurePath(PathUrl pathUrl) throws RepositoryException;

    void refreshPathUrl(PathUrl pathUrl, UrlChangeCode changeCode) throws RepositoryException;

    void ensureRepositoryContentExists() throws RepositoryException;

    void ensureRepositoryContentExists(String rootFolderName) throws RepositoryException;

    String getHomeDirectory() throws RepositoryException;

    String getRootDirectory() throws RepositoryException;

    boolean hasReportRepositoryService() throws RepositoryException;

    void close() throws RepositoryException;
}
