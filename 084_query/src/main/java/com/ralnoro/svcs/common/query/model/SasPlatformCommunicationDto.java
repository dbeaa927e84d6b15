/*
 * Holds a server context and a logical server name, adding them to WorkspaceCommunicationDto. Both
 * are plain strings, stored as given and null until set, with no lookup done here.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Communication with a workspace server through the platform's connection services.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class SasPlatformCommunicationDto extends WorkspaceCommunicationDto {

    private static final long serialVersionUID = 1L;

    private String serverContext;
    /**
     * Unlike the direct and metadata variants, this class carries no host, port or credentials of
     * its own.
     */
    private String logicalServerName;

    public String getServerContext() {
        return serverContext;
    }

    public void setServerContext(String serverContext) {
        this.serverContext = serverContext;
    }

    public String getLogicalServerName() {
        return logicalServerName;
    }

    public void setLogicalServerName(String logicalServerName) {
        this.logicalServerName = logicalServerName;
    }

}
