/*
 * Stand-in for the platform WebDAV client's bound resource: written, made a collection, given
 * properties.
 */
package com.ralnoro.services.webdav;

import java.io.InputStream;

public interface ResourceInterface
{
    void setContents(InputStream in) throws DAVException;

    void makeCollection() throws DAVException;

    void setProperty(String name, String value) throws DAVException;

    void close() throws DAVException;
}
