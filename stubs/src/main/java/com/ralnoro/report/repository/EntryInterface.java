/*
 * Stand-in for the report repository library's EntryInterface: an entry (a file or a directory)
 * of a report repository, with its content, attributes and caches.
 */
package com.ralnoro.report.repository;

import com.ralnoro.services.information.metadata.PathUrl;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;

public interface EntryInterface
{
    /** The entry's name; a deleted entry keeps the name it had. */
    String getName();

    PathUrl getLocationUrl();

    boolean isDirectory() throws RepositoryException;

    /** A directory is empty without entries, a file without content. */
    boolean isEmpty() throws RepositoryException;

    boolean entryExists(String name) throws RepositoryException;

    EntryInterface getParentEntry() throws RepositoryException;

    void renameTo(String newName) throws RepositoryException;

    void delete() throws RepositoryException;

    void deleteContent() throws RepositoryException;

    InputStream getInputStream() throws RepositoryException;

    /** Replaces the content when the stream is closed; the entry's caches are deleted with it. */
    OutputStream getOutputStream() throws RepositoryException;

    OutputStream getOutputStream(boolean deleteCaches) throws RepositoryException;

    long getSizeOfContent() throws RepositoryException;

    Object getAttribute(String name) throws RepositoryException;

    /** The attributes as Map.Entry objects. */
    Iterator getAttributes() throws RepositoryException;

    void setAttribute(String name, Object value) throws RepositoryException;

    void setAttributes(Map attributes) throws RepositoryException;

    CacheSetInterface getCacheSetInterface() throws RepositoryException;

    /** The smart object of a report entry (see OMRReportEntry); null for other entries. */
    Object getMetadataObject() throws RepositoryException;

    /** The place of the entry's directory. */
    String getParent() throws RepositoryException;

    void moveTo(DirectoryInterface directory) throws RepositoryException;

    /** Copies the entry, with its content, attributes and caches, under its name into the directory. */
    void copyTo(DirectoryInterface directory) throws RepositoryException;

    void removeAllKeywords() throws RepositoryException;
}
