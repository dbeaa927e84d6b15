/*
 * Holds the metadata server host and port, the user name and password to sign in there, and a
 * server context, adding these to WorkspaceCommunicationDto. The setters store each value as
 * given, with no checks and no defaults beyond those of Java.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Communication with a workspace server found through the metadata server.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class SasOmrCommunicationDto extends WorkspaceCommunicationDto {

    private static final long serialVersionUID = 1L;

    private String omrHost;
    /**
     * An int that reads 0 until set, with no range check.
     */
    private int omrPort;
    private String userName;
    private String userPassword;
    /**
     * Null until set; the string is stored as passed and not checked here.
     */
    private String serverContext;

    public String getOmrHost() {
        return omrHost;
    }

    public void setOmrHost(String omrHost) {
        this.omrHost = omrHost;
    }

    public int getOmrPort() {
        return omrPort;
    }

    public void setOmrPort(int omrPort) {
        this.omrPort = omrPort;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getServerContext() {
        return serverContext;
    }

    public void setServerContext(String serverContext) {
        this.serverContext = serverContext;
    }

}
