/*
 * Stand-in for the platform's content mapping of a metadata folder: the folder at the metadata
 * path keeps its content in the DAV repository at the root URL. Part of the metadata-server
 * stand-in (com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information;

import java.io.Serializable;

public class ContentInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String root;
    private final String path;

    public ContentInfo(String root, String path)
    {
        this.root = root;
        this.path = path;
    }

    /** The URL of the DAV folder, e.g. http://localhost:8300/sasdav. */
    public String getRoot()
    {
        return root;
    }

    /** The metadata path of the mapped folder, e.g. "/". */
    public String getPath()
    {
        return path;
    }
}
