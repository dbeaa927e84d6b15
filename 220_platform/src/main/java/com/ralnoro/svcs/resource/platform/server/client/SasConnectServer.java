/*
 * Links a SasServer to its SASConnectSpawner and to a LogicalServer through two Reference fields.
 * The nested SasConnectServerRefs holds the same two links as the objects themselves and maps them
 * to XML through JAXB annotations.
 */
package com.ralnoro.svcs.resource.platform.server.client;

import com.ralnoro.svcs.common.client.Reference;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A SAS Connect server.
 */
public class SasConnectServer
    extends SasServer
    implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Both Reference fields start empty, so their getters return non-null until a setter is passed
     * null.
     */
    protected Reference<SASConnectSpawner> connectSpawner = new Reference<SASConnectSpawner>();
    protected Reference<LogicalServer> logicalServer = new Reference<LogicalServer>();

    public Reference<SASConnectSpawner> getConnectSpawner() {
        return connectSpawner;
    }

    public void setConnectSpawner(Reference<SASConnectSpawner> value) {
        this.connectSpawner = value;
    }

    public Reference<LogicalServer> getLogicalServer() {
        return logicalServer;
    }

    public void setLogicalServer(Reference<LogicalServer> value) {
        this.logicalServer = value;
    }
    
    /**
     * FIELD access makes JAXB bind the fields directly, not the getters; propOrder must name each
     * mapped field exactly, or creating the JAXBContext fails.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "connectSpawner",
        "logicalServer"
    })
    public static class SasConnectServerRefs implements Serializable {
        private static final long serialVersionUID = 1L;
    	
        // Sets the XML element names, which differ from the field names by their capital first
        // letter.
        @XmlElement(name = "ConnectSpawner")
        protected SASConnectSpawner connectSpawner;
        @XmlElement(name = "LogicalServer")
        protected LogicalServer logicalServer;

        public SASConnectSpawner getConnectSpawner() {
            return connectSpawner;
        }

        public void setConnectSpawner(SASConnectSpawner value) {
            this.connectSpawner = value;
        }

        public LogicalServer getLogicalServer() {
            return logicalServer;
        }

        public void setLogicalServer(LogicalServer value) {
            this.logicalServer = value;
        }

    }

}
