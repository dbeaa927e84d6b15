/*
 * Extends SasServer with two strings, a module name and server options, each null until set. Its
 * fields are private, so subclasses must go through the accessors.
 */
package com.ralnoro.svcs.resource.platform.server.client;

import java.io.Serializable;

public class GridMonitoringServer
    extends SasServer
    implements Serializable {

    private static final long serialVersionUID = 1L;
    private String gridModuleName;
    private String gridServerOptions;

    public String getGridModuleName() {
        return gridModuleName;
    }

    public void setGridModuleName(String value) {
        this.gridModuleName = value;
    }

    public String getGridServerOptions() {
        return gridServerOptions;
    }

    public void setGridServerOptions(String value) {
        this.gridServerOptions = value;
    }

}
