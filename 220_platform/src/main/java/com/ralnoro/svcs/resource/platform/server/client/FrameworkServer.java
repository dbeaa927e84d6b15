/*
 * Extends SasServer with one boolean flag, autoMetaCache, which defaults to false and is read
 * through isAutoMetaCache.
 */
package com.ralnoro.svcs.resource.platform.server.client;

import java.io.Serializable;

public class FrameworkServer
    extends SasServer
    implements Serializable {

    private static final long serialVersionUID = 1L;
    protected boolean autoMetaCache;

    public boolean isAutoMetaCache() {
        return autoMetaCache;
    }

    public void setAutoMetaCache(boolean value) {
        this.autoMetaCache = value;
    }

}
