/*
 * Carries one machine entry as a ContentObject: a list of SasServer entries and a memory size,
 * each read and replaced through plain accessors.
 */
package com.ralnoro.svcs.resource.platform.machine.client;

import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.resource.platform.server.client.SasServer;

import java.io.Serializable;

public class Machine
    extends ContentObject
    implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Created empty with the object; getServers hands back this same instance, not a copy, until
     * setServers replaces it with whatever it is given, null included.
     */
    protected ReferenceList<SasServer> servers = new ReferenceList<SasServer>();
    /**
     * Boxed Long, so it stays null until setMemorySize is called.
     */
    protected Long memorySize;

    public ReferenceList<SasServer> getServers() {
        return servers;
    }

    public Long getMemorySize() {
        return memorySize;
    }

    public void setMemorySize(Long value) {
        this.memorySize = value;
    }

    public void setServers(ReferenceList<SasServer> servers) {
        this.servers = servers;
    }

}
