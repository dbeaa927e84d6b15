/*
 * Holds one federation server's details for REST responses: id, host name, port, connection
 * parameters, description, and authentication type and domain, plus a name set through the
 * inherited _name field. JAXB reads and writes the private fields directly, so the XML element
 * names come from the field annotations. The getters and setters are plain accessors with no
 * checks or defaults.
 */
package com.ralnoro.svcs.federation.rest.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A REST resource for a FederationServer.
 */
@XmlRootElement(name="server")
@XmlAccessorType(XmlAccessType.FIELD)
public class FederationServer extends AbstractRestResource {
    /** serial version UID */
    private static final long serialVersionUID = 100L;

    @XmlElement(name="id", required=false)
    private String _id;

    @XmlElement(name="hostname", required=false)
    private String _hostname;

    /**
     * A primitive, so an unset port, or one absent from the XML, reads back as 0 rather than null.
     */
    @XmlElement(name="port", required=false)
    private int _port;

    @XmlElement(name="connection", required=false)
    private String _connectionParams;
     
    @XmlElement(name="description", required=false)
    private String _description;

    @XmlElement(name="authenticationType", required=false)
    private String _authenticationType;

    @XmlElement(name="authenticationDomain", required=false)
    private String _authenticationDomain;

    /**
     * JAXB needs this no-arg constructor to build an instance before filling its fields; all
     * strings start null and the port starts at 0.
     */
    public FederationServer() {
        // JAXB
    }

    /**
     * Sets only the name; every other field keeps its default until its setter is called.
     */
    public FederationServer(String name) {
        _name = name;
    }

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        this._id = id;
    }

    public String getHostname() {
        return _hostname;
    }

    public void setHostname(String hostname) {
        _hostname = hostname;
    }

    public int getPort() {
        return _port;
    }

    public void setPort(int port) {
        _port = port;
    }

    @XmlAttribute(required = false)
    public String getConnectionParams() {
        return _connectionParams;
    }

    public void setConnectionParams(String connectionParams) {
        this._connectionParams = connectionParams;
    }

    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        this._description = description;
    }

    public String getAuthenticationType() {
        return _authenticationType;
    }

    public void setAuthenticationType(String authenticationType) {
        this._authenticationType = authenticationType;
    }

    public String getAuthenticationDomain() {
        return _authenticationDomain;
    }

    public void setAuthenticationDomain(String authenticationDomain) {
        this._authenticationDomain = authenticationDomain;
    }

}
