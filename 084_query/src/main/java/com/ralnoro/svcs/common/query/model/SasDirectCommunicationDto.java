/*
 * Holds host name, port, user name and password for reaching a workspace server directly, adding
 * these to what WorkspaceCommunicationDto carries. All four are plain fields with no checks and no
 * defaults beyond those of Java.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Communication with a workspace server given directly by host and port.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class SasDirectCommunicationDto extends WorkspaceCommunicationDto {

    private static final long serialVersionUID = 1L;

    private String hostName;
    /**
     * An int, so it reads 0 until set; no range check is made, so any int, including negatives or
     * values over 65535, is stored.
     */
    private int hostPort;
    private String userName;
    private String userPassword;

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public int getHostPort() {
        return hostPort;
    }

    public void setHostPort(int hostPort) {
        this.hostPort = hostPort;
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

}
