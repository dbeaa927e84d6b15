package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for GetCacheStatusRepositoryFactoryServiceInterfaceResponseType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="GetCacheStatusRepositoryFactoryServiceInterfaceResponseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cacheStatus" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetCacheStatusRepositoryFactoryServiceInterfaceResponseType", propOrder = {"cacheStatus"})
public class GetCacheStatusRepositoryFactoryServiceInterfaceResponseType implements Serializable {
    // Kept fixed so Java-serialized instances stay readable across builds.
    private static final long serialVersionUID = 1L;

    // Declared as a plain string with no enumeration, so whatever status text the service sends is
    // passed through unchecked. required affects only the schema; a missing element leaves this
    // null, and callers must allow for that.
    @XmlElement(required = true)
    protected String cacheStatus;

    /**
     * Gets the value of the cacheStatus property.
     *
     * @return possible object is {@link String }
     * 
     */
    public String getCacheStatus()
    {
        return cacheStatus;
    }

    /**
     * Sets the value of the cacheStatus property.
     *
     * @param value allowed object is {@link String }
     * 
     */
    public void setCacheStatus(String value)
    {
        // Null is accepted; a null value is omitted from the marshalled XML.
        this.cacheStatus = value;
    }

}
