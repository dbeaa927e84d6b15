/*
 * Extends SpawnableServer with a multiuser credentials reference and four long settings: a launch
 * timeout, maximum and minimum process values, and an inactive-process shutdown value. All are
 * plain fields with unchecked accessors.
 */
package com.ralnoro.svcs.resource.platform.server.client;

import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.content.framework.client.ContentObject;

import java.io.Serializable;

public class SASPooledWorkspaceServer
    extends SpawnableServer
    implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Starts as an empty Reference, so getMultiuserCredentials is non-null until the setter is
     * given null.
     */
    protected Reference<ContentObject> multiuserCredentials = new Reference<ContentObject>();
    protected long launchTimeout;
    /**
     * The two bounds are set independently; a minimum above the maximum is stored without
     * complaint, so any check belongs to the caller.
     */
    protected long serverProcessMaximum;
    protected long serverProcessMinimum;
    protected long inactiveProcessShutdown;

    public Reference<ContentObject> getMultiuserCredentials() {
        return multiuserCredentials;
    }

    public void setMultiuserCredentials(Reference<ContentObject> value) {
        this.multiuserCredentials = value;
    }

    public long getLaunchTimeout() {
        return launchTimeout;
    }

    public void setLaunchTimeout(long value) {
        this.launchTimeout = value;
    }

    public long getServerProcessMaximum() {
        return serverProcessMaximum;
    }

    public void setServerProcessMaximum(long value) {
        this.serverProcessMaximum = value;
    }

    public long getServerProcessMinimum() {
        return serverProcessMinimum;
    }

    public void setServerProcessMinimum(long value) {
        this.serverProcessMinimum = value;
    }

    public long getInactiveProcessShutdown() {
        return inactiveProcessShutdown;
    }

    public void setInactiveProcessShutdown(long value) {
        this.inactiveProcessShutdown = value;
    }

}
