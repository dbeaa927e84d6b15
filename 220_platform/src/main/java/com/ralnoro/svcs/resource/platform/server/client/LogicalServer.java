/*
 * Extends SoftwareResourceBase with what its subclasses share: a ServerContext reference, a list
 * of SasServer components, public and private Properties, and a list of service type names. Most
 * accessors store and return fields as given; getServiceTypes instead creates its list on first
 * use.
 */
package com.ralnoro.svcs.resource.platform.server.client;

import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class LogicalServer
    extends SoftwareResourceBase
    implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Both reference fields start as empty instances, so their getters return non-null until a
     * setter replaces them.
     */
    protected Reference<ServerContext> serverContext = new Reference<ServerContext>();
    protected ReferenceList<SasServer> serverComponents = new ReferenceList<SasServer>();
    /**
     * No default: both Properties fields are null until set, so callers must check before reading
     * keys.
     */
    protected Properties publicConfiguration;
    protected Properties privateConfiguration;
    protected List<String> serviceTypes;

    public Reference<ServerContext> getServerContext() {
        return serverContext;
    }

    public void setServerContext(Reference<ServerContext> value) {
        this.serverContext = value;
    }

    public ReferenceList<SasServer> getServerComponents() {
        return serverComponents;
    }

    public Properties getPublicConfiguration() {
        return publicConfiguration;
    }

    public void setPublicConfiguration(Properties value) {
        this.publicConfiguration = value;
    }

    public Properties getPrivateConfiguration() {
        return privateConfiguration;
    }

    public void setPrivateConfiguration(Properties value) {
        this.privateConfiguration = value;
    }

    public List<String> getServiceTypes() {
        // Lazy creation means this never returns null, even after setServiceTypes(null); callers
        // get the live list, so adding to it changes this object.
        if (serviceTypes == null) {
            serviceTypes = new ArrayList<String>();
        }
        return serviceTypes;
    }

    public void setServerComponents(ReferenceList<SasServer> serverComponents) {
        this.serverComponents = serverComponents;
    }

    public void setServiceTypes(List<String> serviceTypes) {
        this.serviceTypes = serviceTypes;
    }

}
