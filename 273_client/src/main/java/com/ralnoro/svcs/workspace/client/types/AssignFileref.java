package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "requestedName", "accessMethodOrDevice", "externalFile",
        "hostOptions" })
@XmlRootElement(name = "AssignFileref")
public class AssignFileref implements Serializable {

    // Fixed version id. Changing it stops earlier serialized instances from deserializing.
    private final static long serialVersionUID = 1L;
    // Anonymous type with a root element, marshalled as an AssignFileref document with elements in
    // propOrder order. Every field must stay listed there or creating the JAXB context fails.
    @XmlElement(name = "RequestedName", required = true)
    protected String requestedName;
    @XmlElement(name = "AccessMethodOrDevice", required = true)
    protected String accessMethodOrDevice;
    // required affects only the schema. A null string is omitted on marshalling, not rejected, so
    // callers must set all four values themselves.
    @XmlElement(name = "ExternalFile", required = true)
    protected String externalFile;
    @XmlElement(name = "HostOptions", required = true)
    protected String hostOptions;

    /**
     * Gets the value of the requestedName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRequestedName() {
        return requestedName;
    }

    /**
     * Sets the value of the requestedName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setRequestedName(String value) {
        // FIELD access fills fields directly on unmarshalling, so code added to setters does not
        // run for incoming XML.
        this.requestedName = value;
    }

    /**
     * Gets the value of the accessMethodOrDevice property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAccessMethodOrDevice() {
        return accessMethodOrDevice;
    }

    /**
     * Sets the value of the accessMethodOrDevice property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAccessMethodOrDevice(String value) {
        this.accessMethodOrDevice = value;
    }

    /**
     * Gets the value of the externalFile property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getExternalFile() {
        return externalFile;
    }

    /**
     * Sets the value of the externalFile property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setExternalFile(String value) {
        this.externalFile = value;
    }

    /**
     * Gets the value of the hostOptions property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getHostOptions() {
        return hostOptions;
    }

    /**
     * Sets the value of the hostOptions property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setHostOptions(String value) {
        this.hostOptions = value;
    }
}
