package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for GetScheduledFlowsBySchedulerParameters complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetScheduledFlowsBySchedulerParameters")
public class GetScheduledFlowsBySchedulerParameters implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * SchId and User are unqualified. Without a propOrder, their element order is left to the JAXB
     * provider.
     */
    @XmlElement(name = "SchId")
    protected String schId;
    /**
     * Null values are left out of the marshalled request.
     */
    @XmlElement(name = "User")
    protected String user;

    /**
     * Gets the value of the schId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSchId() {
        return schId;
    }

    /**
     * Sets the value of the schId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSchId(String value) {
        // Kept as given, since this class does no trimming or validation.
        this.schId = value;
    }

    /**
     * Gets the value of the user property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUser() {
        return user;
    }

    /**
     * Sets the value of the user property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUser(String value) {
        this.user = value;
    }

}
