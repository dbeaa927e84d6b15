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
@XmlType(name = "", propOrder = { "requestedName", "memberName", "accessMethodOrDevice",
        "hostOptions" })
@XmlRootElement(name = "AssignMember")
public class AssignMember implements Serializable {

    // Fixed version id. Changing it makes previously serialized instances unreadable.
    private final static long serialVersionUID = 1L;
    // Marshalled as a root AssignMember document, with elements written in propOrder order. A
    // field missing from propOrder makes JAXB context creation fail.
    @XmlElement(name = "RequestedName", required = true)
    protected String requestedName;
    @XmlElement(name = "MemberName", required = true)
    protected String memberName;
    // required only shapes the schema. On marshalling a null string is dropped rather than
    // rejected, and on unmarshalling a missing element leaves null.
    @XmlElement(name = "AccessMethodOrDevice", required = true)
    protected String accessMethodOrDevice;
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
        this.requestedName = value;
    }

    /**
     * Gets the value of the memberName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMemberName() {
        return memberName;
    }

    /**
     * Sets the value of the memberName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMemberName(String value) {
        this.memberName = value;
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
        // Fields are bound directly under FIELD access, so unmarshalling bypasses these setters.
        this.accessMethodOrDevice = value;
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
