/*
 * Extends SasServer with grid settings: four strings for command, workload, module name and server
 * options, plus one boolean flag. All are protected fields whose accessors store and return values
 * unchecked.
 */
package com.ralnoro.svcs.resource.platform.server.client;

import java.io.Serializable;

public class GridServer
    extends SasServer
    implements Serializable {

    /**
     * Fixed version id: Java serialization rejects a stream whose id differs, so keep it unless
     * old serialized forms should stop loading.
     */
    private static final long serialVersionUID = 1L;
    protected String gridCommand;
    protected String workload;
    protected String gridModuleName;
    protected String gridServerOptions;
    /**
     * Primitive, so it reads false until set to true; the four strings above stay null until set.
     */
    protected boolean requireApplicationServer;

    public String getGridCommand() {
        return gridCommand;
    }

    public void setGridCommand(String value) {
        this.gridCommand = value;
    }

    public String getWorkload() {
        return workload;
    }

    public void setWorkload(String value) {
        this.workload = value;
    }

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

    public boolean isRequireApplicationServer() {
        return requireApplicationServer;
    }

    public void setRequireApplicationServer(boolean value) {
        this.requireApplicationServer = value;
    }

}
