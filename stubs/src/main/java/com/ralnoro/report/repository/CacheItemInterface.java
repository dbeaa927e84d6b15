/*
 * Stand-in for the report repository library's CacheItemInterface: one item of a cache, with its
 * content and attributes, that a session can lock against other sessions.
 */
package com.ralnoro.report.repository;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;

public interface CacheItemInterface
{
    String getName();

    InputStream getInputStream() throws RepositoryException;

    OutputStream getOutputStream() throws RepositoryException;

    long getSizeOfContent() throws RepositoryException;

    Object getAttribute(String name) throws RepositoryException;

    Iterator getAttributes() throws RepositoryException;

    void setAttribute(String name, Object value) throws RepositoryException;

    void setAttributes(Map attributes) throws RepositoryException;

    void delete() throws RepositoryException;

    void lock() throws RepositoryException;

    void unlock() throws RepositoryException;
}
