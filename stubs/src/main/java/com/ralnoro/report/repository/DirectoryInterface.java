/*
 * Stand-in for the report repository library's DirectoryInterface: an entry of a report
 * repository seen as a directory. The calls that need a directory fail on other entries.
 */
package com.ralnoro.report.repository;

import java.io.FileFilter;

public interface DirectoryInterface extends EntryInterface
{
    DirectoryInterface createDirectory(String name) throws RepositoryException;

    EntryInterface createEntry(String name) throws RepositoryException;

    EntryInterface createEntry(String name, OMRGeneralEntry instantiator) throws RepositoryException;

    EntryInterface getEntry(String name) throws RepositoryException;

    EntryInterface getEntry(String name, OMRGeneralEntry instantiator) throws RepositoryException;

    DirectoryInterface getDirectory(String name) throws RepositoryException;

    boolean entryExists(String name, OMRGeneralEntry instantiator) throws RepositoryException;

    /**
     * Deletes the entries that the filter accepts (all of them for null), then the directory once
     * it is empty.
     */
    void delete(FileFilter filter) throws RepositoryException;
}
