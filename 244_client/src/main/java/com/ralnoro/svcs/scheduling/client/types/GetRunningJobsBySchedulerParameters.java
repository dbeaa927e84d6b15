package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for GetRunningJobsBySchedulerParameters complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetRunningJobsBySchedulerParameters")
public class GetRunningJobsBySchedulerParameters implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Both elements are unqualified. With no propOrder, their order is up to the JAXB provider.
     */
    @XmlElement(name = "SchId")
    protected String schId;
    /**
     * A null User is omitted from the XML rather than written as an empty element.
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
        // Stored as given, with no trimming or validation here.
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
