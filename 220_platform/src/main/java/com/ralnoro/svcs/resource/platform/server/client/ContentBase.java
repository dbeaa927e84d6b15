/*
 * Extends Node with a content path string and two boolean flags, each kept in a field with a plain
 * getter and setter and no checks.
 */
package com.ralnoro.svcs.resource.platform.server.client;

import com.ralnoro.svcs.content.framework.client.Node;

import java.io.Serializable;

public class ContentBase
    extends Node
    implements Serializable {

    private static final long serialVersionUID = 1L;
    protected String contentPath;
    /**
     * Primitive booleans default to false and cannot be null, unlike contentPath, which stays null
     * until set.
     */
    protected boolean supportsDAV;
    protected boolean httpServerBasePath;

    public String getContentPath() {
        return contentPath;
    }

    public void setContentPath(String value) {
        this.contentPath = value;
    }

    public boolean isSupportsDAV() {
        return supportsDAV;
    }

    public void setSupportsDAV(boolean value) {
        this.supportsDAV = value;
    }

    public boolean isHttpServerBasePath() {
        return httpServerBasePath;
    }

    public void setHttpServerBasePath(boolean value) {
        this.httpServerBasePath = value;
    }

}
